/*
 * Implements FuelChartReportBinding2 by mapping the layout's five views by index, then copying
 * four values from a FuelChartReportData into TextViews on each rebind. Setting report data or
 * invalidating sets bits in dirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock and writes text only when one of them is set. The label variable is
 * stored, but no binding reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.FuelChartReportData;

public class FuelChartReportBindingImpl
        extends FuelChartReportBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView addedText;
    @NonNull
    private final TextView temperatureText;
    @NonNull
    private final TextView addressText;
    /**
     * Bit 0x2 means reportData changed and 0x4 means rebind everything; the initial -1 is replaced
     * by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public FuelChartReportBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the root and returns an array of five views indexed by the positions
        // the layout gave them; no included layouts or id-only views are mapped, since both tables
        // are null.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 5, sIncludes,
                        sViewsWithIds
                )
        );
    }

    private FuelChartReportBindingImpl(
            DataBindingComponent _bindingComponent,
            View _root,
            Object[] _bindings
    ) {
        super(
                _bindingComponent, _root, 0,
                (android.widget.TextView) _bindings[3]
        );
        // Clearing each tag after mapping removes the binding markers the layout placed on the
        // views, so they don't show up through getTag.
        this.summaryView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.addedText = (android.widget.TextView) _bindings[1];
        this.addedText.setTag(null);
        this.temperatureText = (android.widget.TextView) _bindings[2];
        this.temperatureText.setTag(null);
        this.addressText = (android.widget.TextView) _bindings[4];
        this.addressText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setReportData(@Nullable FuelChartReportData reportData) {
        this.reportData = reportData;
        synchronized (this) {
            // The flag is set under the same lock executeBindings uses, so a change made during a
            // rebind survives into the next pass instead of being cleared.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        // Only the field changes here: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads label.
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting together under the lock gives this pass its own snapshot,
            // while setters keep adding bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String reportDataTempString = null;
        String reportDataAdded = null;
        double reportDataTemp = 0.0;
        java.lang.String reportDataLoc = null;
        String reportDataAddress = null;
        com.renlavel.gps.tracker.model.FuelChartReportData reportData = this.reportData;

        // Mask 0x6 covers both the reportData bit and the invalidate-all bit, so either cause
        // refreshes all four texts.
        if ((dirtyFlags & 0x6L) != 0) {
            if (reportData != null) {
                // read reportData.loc
                reportDataLoc = reportData.getLoc();
                // read reportData.temp
                reportDataTemp = reportData.getTemp();
                // read reportData.address
                reportDataAddress = reportData.getAddress();
                // read reportData.added
                reportDataAdded = reportData.getAdded();
            }


            // read String.valueOf(reportData.loc)
            reportDataLoc = String.valueOf(reportDataLoc);
            // read String.valueOf(reportData.temp)
            reportDataTempString = String.valueOf(reportDataTemp);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.summaryView, reportDataLoc);
            TextViewBindingAdapter.setText(this.addedText, reportDataAdded);
            // temp is a double turned into text by String.valueOf, so a reading of 36.6 shows as
            // "36.6", and a null reportData leaves it at 0.0, shown as "0.0".
            TextViewBindingAdapter.setText(this.temperatureText, reportDataTempString);
            TextViewBindingAdapter.setText(this.addressText, reportDataAddress);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        // Ids 1 and 2 return true; any other id returns false, telling the caller the variable
        // isn't part of this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setReportData((FuelChartReportData) variable);
        } else if (2 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so no field change ever
        // calls for a rebind.
        return false;
    }
}
