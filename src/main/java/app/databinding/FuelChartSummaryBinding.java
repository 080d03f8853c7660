/*
 * Fills a fuel summary layout of seven text views from the report held in mSummaryReport, using
 * data binding's dirty-flag scheme. The constructor maps the inflated views, clears their tags and
 * calls invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then
 * snapshots and clears the flags and reads six Double values from the report. It turns each into
 * text, derives an average as distance divided by consumption, and writes all seven texts. No
 * variables or observable fields are handled, so in this class the flags change only through
 * invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FuelChartSummaryBinding extends BaseViewBinding {

    /**
     * mapBindings collects the layout's eight bound views into an array, in binding order, which
     * the private constructor reads at indexes 0 to 7.
     */
    public FuelChartSummaryBinding(DataBindingComponent component, View view){
        this(component, view, ViewDataBinding.mapBindings(component, view, 8,
                sIncludes, sViewsWithIds));
    }
    /**
     * Bit set of pending changes; it starts with every bit set, and the constructor's
     * invalidateAll replaces it with 0x4. It is read and written only while holding this object's
     * lock.
     */
    private long mDirtyFlags = -1;
    /**
     * No included layouts and no views bound only by id are declared, so both tables passed to
     * mapBindings are null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    private final TextView initialFuelText;
    private final TextView finalFuelText;
    private final TextView totalDistanceText;
    private final TextView totalFuelFillText;
    private final TextView totalFuelTheftText;
    private final TextView totalFuelConsumptionText;
    private final TextView averageFuelText;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; an invalidateAll that runs after this
        // point sets bits again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String initialFuelTextToString = null;
        java.lang.String finalFuelTextToString = null;
        java.lang.String totalDistanceTextToString = null;
        java.lang.String totalFuelFillTextToString = null;
        java.lang.String totalFuelTheftTextToString = null;
        java.lang.String totalFuelConsumptionTextToString = null;
        java.lang.String averageFuelTextJavaLangStringReportAverageFueltext = null;
        java.lang.String reportFinalFuel = null;
        java.lang.String reportInitialFuel = null;
        java.lang.String reportTotalDistance = null;
        java.lang.String reportTotalFuelFill = null;
        java.lang.Double reportFinalFuelJavaLangDoubleReportFinalFuel = null;
        java.lang.Double reportTotalFuelTheftDouble = null;
        java.lang.Double reportTotalFuelFillDouble = null;
        // Read once into a local so every value below comes from the same report, even if
        // mSummaryReport is replaced during the pass.
        com.renlavel.gps.tracker.model.FuelChartSummaryReport report = mSummaryReport;
        java.lang.String reportTotalFuelTheft = null;
        java.lang.Double reportTotalDistanceDouble = null;
        java.lang.Double reportInitialFuelDouble = null;
        java.lang.String reportTotalFuelConsumption = null;
        java.lang.Double reportTotalFuelConsumptionDouble = null;

        // 0x6 covers bits 0x2 and 0x4; invalidateAll sets 0x4, so after construction or any
        // invalidation this whole block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null report all six Doubles stay null.
                if (report != null) {
                    // read report.getTotalFuelConsumption()
                    reportTotalFuelConsumptionDouble = report.getTotalFuelConsumption();
                    // read report.getTotalFuelTheft()
                    reportTotalFuelTheftDouble = report.getTotalFuelTheft();
                    // read report.getTotalFuelFill()
                    reportTotalFuelFillDouble = report.getTotalFuelFill();
                    // read report.getFinalFuel()
                    reportFinalFuelJavaLangDoubleReportFinalFuel = report.getFinalFuel();
                    // read report.getInitialFuel()
                    reportInitialFuelDouble = report.getInitialFuel();
                    // read report.getTotalDistance()
                    reportTotalDistanceDouble = report.getTotalDistance();
                }


                // Each conversion sits under the same mask as the outer block, so all six run
                // together; safeUnbox turns a null Double into 0, so a missing value shows as 0.0,
                // while 12.5 shows as 12.5.
                if((dirtyFlags & 0x6L) != 0) {
                    reportTotalFuelConsumption = String.valueOf(ViewDataBinding.safeUnbox(reportTotalFuelConsumptionDouble));

                    totalFuelConsumptionTextToString = reportTotalFuelConsumption;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    reportTotalFuelTheft = String.valueOf(ViewDataBinding.safeUnbox(reportTotalFuelTheftDouble));

                    totalFuelTheftTextToString = reportTotalFuelTheft;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    reportTotalFuelFill = String.valueOf(ViewDataBinding.safeUnbox(reportTotalFuelFillDouble));

                    totalFuelFillTextToString = reportTotalFuelFill;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    reportFinalFuel = String.valueOf(ViewDataBinding.safeUnbox(reportFinalFuelJavaLangDoubleReportFinalFuel));

                    finalFuelTextToString = reportFinalFuel;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    reportInitialFuel = String.valueOf(ViewDataBinding.safeUnbox(reportInitialFuelDouble));

                    initialFuelTextToString = reportInitialFuel;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    reportTotalDistance = String.valueOf(ViewDataBinding.safeUnbox(reportTotalDistanceDouble));

                    totalDistanceTextToString = reportTotalDistance;
                }

            // The average is distance over consumption in double arithmetic: 120.0 and 10.0 give
            // 12.0. A consumption of 0 yields Infinity, or NaN when distance is also 0 (as with a
            // null report), rather than an exception.
            averageFuelTextJavaLangStringReportAverageFueltext = String.valueOf(ViewDataBinding.safeUnbox(reportTotalDistanceDouble)/ViewDataBinding.safeUnbox(reportTotalFuelConsumptionDouble));
        }
        // Views are written only when these bits were dirty, so a pass with nothing pending leaves
        // the texts unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.averageFuelText, averageFuelTextJavaLangStringReportAverageFueltext);
            TextViewBindingAdapter.setText(this.finalFuelText, finalFuelTextToString);
            TextViewBindingAdapter.setText(this.initialFuelText, initialFuelTextToString);
            TextViewBindingAdapter.setText(this.totalDistanceText, totalDistanceTextToString);
            TextViewBindingAdapter.setText(this.totalFuelConsumptionText, totalFuelConsumptionTextToString);
            TextViewBindingAdapter.setText(this.totalFuelFillText, totalFuelFillTextToString);
            TextViewBindingAdapter.setText(this.totalFuelTheftText, totalFuelTheftTextToString);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private FuelChartSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the binding observes nothing, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                );
        // Indexes follow the order mapBindings assigned; each view's tag is cleared once the view
        // is captured in its field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.initialFuelText = (TextView) bindings[1];
        this.initialFuelText.setTag(null);
        this.finalFuelText = (TextView) bindings[2];
        this.finalFuelText.setTag(null);
        this.totalDistanceText = (TextView) bindings[3];
        this.totalDistanceText.setTag(null);
        this.totalFuelFillText = (TextView) bindings[4];
        this.totalFuelFillText.setTag(null);
        this.totalFuelTheftText = (TextView) bindings[5];
        this.totalFuelTheftText.setTag(null);
        this.totalFuelConsumptionText = (TextView) bindings[6];
        this.totalFuelConsumptionText.setTag(null);
        this.averageFuelText = (TextView) bindings[7];
        this.averageFuelText.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first pass fills
        // every text.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
