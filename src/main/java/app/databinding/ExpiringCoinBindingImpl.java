/*
 * Copies five string fields of an ExpiringCoinReportDto into five TextViews under a LinearLayout
 * root. The constructor takes the views out of the array built by mapBindings, and invalidateAll()
 * then schedules a full pass. setDto() stores the report, sets bit 0x2 and requests a rebind.
 * executeBindings() later snapshots and clears the bits and, when 0x2 or 0x4 is set, reads the
 * getters and writes the texts. dirtyFlags is shared between the setters and the binding pass, and
 * after construction it is read and written only under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;

public class ExpiringCoinBindingImpl extends AbstractExpiringCoinBinding  {

    /**
     * Both values are null: there are no included layouts and no views located by id, so
     * mapBindings finds the six views through their binding tags only.
     */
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
    private final TextView vehicleNoView;
    @NonNull
    private final TextView coinNoView;
    @NonNull
    private final TextView expiringOnView;
    @NonNull
    private final TextView addedOnView;
    @NonNull
    private final TextView clientUsernameView;

    public ExpiringCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the returned array; the private constructor reads indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ExpiringCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange() has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view; each view
        // below gets the same treatment.
        this.rootLayout.setTag(null);
        this.vehicleNoView = (TextView) bindings[1];
        this.vehicleNoView.setTag(null);
        this.coinNoView = (TextView) bindings[2];
        this.coinNoView.setTag(null);
        this.expiringOnView = (TextView) bindings[3];
        this.expiringOnView.setTag(null);
        this.addedOnView = (TextView) bindings[4];
        this.addedOnView.setTag(null);
        this.clientUsernameView = (TextView) bindings[5];
        this.clientUsernameView.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll() then schedules the
        // first pass that fills all five texts.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work before the
     * first pass.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which is inside the 0x6 mask, so the next
            // executeBindings() rewrites all five views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, such as 0x2 from setDto() or 0x4 from
        // invalidateAll(), until executeBindings() clears them.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDto(ExpiringCoinReportDto report) {
        this.report = report;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Id 1 is the same id that setVariable() routes to setDto(), so property observers are
        // notified before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIndex(String label) {
        // Only stores the label: no dirty bit is set and executeBindings() never reads it, so this
        // call alone changes no view.
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a report set while
            // executeBindings() runs is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // report
        ExpiringCoinReportDto report = this.report;
        // (report).getAddedOn()
        java.lang.String reportGetAddedOn = null;
        // report != null
        boolean reportJavaLangObjectNull = false;
        // (report).getExpiringOn()
        java.lang.String reportGetExpiringOn = null;
        // (report).getCoinNo()
        java.lang.String reportGetCoinNo = null;
        // (report).getClientUsername()
        java.lang.String reportGetClientUsername = null;
        // (report).getVehicleNo()
        java.lang.String reportGetVehicleNo = null;

        // 0x6 covers both 0x2 (setDto) and 0x4 (invalidateAll). For example, after setDto(r) from
        // a clean state dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so all five getters are read.
        if ((dirtyFlags & 0x6L) != 0) {
                // read report != null
                reportJavaLangObjectNull = (report) != null;
            // With a null report every local stays null, and all five views are then given null
            // text.
            if (reportJavaLangObjectNull) {

                    // read (report).getAddedOn()
                    reportGetAddedOn = report.getAddedOn();
                    // read (report).getExpiringOn()
                    reportGetExpiringOn = report.getExpiringOn();
                    // read (report).getCoinNo()
                    reportGetCoinNo = report.getCoinNo();
                    // read (report).getClientUsername()
                    reportGetClientUsername = report.getClientUsername();
                    // read (report).getVehicleNo()
                    reportGetVehicleNo = report.getVehicleNo();
            }
        }
        // Same mask as above, so views are written exactly on the passes where the values were
        // just read; a pass with neither bit set writes nothing.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.vehicleNoView, reportGetVehicleNo);
            TextViewBindingAdapter.setText(this.coinNoView, reportGetCoinNo);
            TextViewBindingAdapter.setText(this.expiringOnView, reportGetExpiringOn);
            TextViewBindingAdapter.setText(this.addedOnView, reportGetAddedOn);
            TextViewBindingAdapter.setText(this.clientUsernameView, reportGetClientUsername);
        }
    }

            @Override
            public boolean setVariable(int variableId, Object variable) {
                        // Variable ids as this class notifies them (notifyPropertyChanged).
                        boolean variableSet = true;
                        if (1 == variableId) {
                                    // The cast throws ClassCastException if something other than
                                    // an ExpiringCoinReportDto arrives under id 1; the same holds
                                    // for a non-String under id 2.
                                    setDto((ExpiringCoinReportDto) variable);
                        } else if (2 == variableId) {
                                    setIndex((String) variable);
                        } else {
                                    // Unknown ids return false so the caller knows this binding
                                    // did not take the variable.
                                    variableSet = false;
                        }
                        return variableSet;
            }

            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                        // No observable fields were registered (count 0 in the constructor), so no
                        // field change ever needs a rebind.
                        return false;
            }
}
