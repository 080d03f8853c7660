/*
 * Binds a FuelChartReportData into a LinearLayout of seven text views: the y value, status, added
 * amount, speed, mileage, duration and address. setData stores the object, sets dirty bit 2 and
 * requests a rebind. setLabel only stores the label. executeBindings copies and clears the flags
 * under the lock and, when bit 2 or 4 is set, formats the numbers and writes all seven views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.util.BindingUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FuelChartBinding extends FuelChartReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID map, every bound view is found through its layout tag and lands in slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView addedText;
    @NonNull
    private final android.widget.TextView addressText;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final android.widget.TextView mileageText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView speedText;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView yText;

    private long dirtyFlags = -1;

    public FuelChartBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root layout plus the seven text views assigned below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FuelChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.yText = (android.widget.TextView) bindings[1];
        this.yText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.addedText = (android.widget.TextView) bindings[3];
        this.addedText.setTag(null);
        this.speedText = (android.widget.TextView) bindings[4];
        this.speedText.setTag(null);
        this.mileageText = (android.widget.TextView) bindings[5];
        this.mileageText.setTag(null);
        this.durationText = (android.widget.TextView) bindings[6];
        this.durationText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[7];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.FuelChartReportBinding
    public void setData(@Nullable FuelChartReportData data) {
        this.data = data;
        synchronized (this) {
            // Bit 2 marks new data; invalidateAll uses bit 4, and executeBindings tests mask 6 so
            // that either one rebinds.
            this.dirtyFlags |= 2L;
        }
        // Property id 1 is the same id setVariable maps to setData.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // app.databinding.FuelChartReportBinding
    public void setLabel(@Nullable String label) {
        // Sets no dirty bit and requests no rebind, so changing only the label does not refresh
        // the views.
        this.label = label;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String mileageString;
        String yString;
        String speedString;
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setData arriving mid-bind
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FuelChartReportData fuelChartReportData = this.data;
        String status = null;
        String added = null;
        String address = null;
        // These defaults apply when data is null: speed "0", mileage "0.0000", y "0.00", duration
        // 0, and null for status, added and address.
        long duration = 0;
        double mileage = 0.0d;
        double y = 0.0d;
        int speed = 0;
        if ((dirtyFlags & 6) != 0) {
            if (fuelChartReportData != null) {
                speed = fuelChartReportData.getSpeed();
                status = fuelChartReportData.getStatus();
                mileage = fuelChartReportData.getMileage();
                added = fuelChartReportData.getAdded();
                y = fuelChartReportData.getY();
                address = fuelChartReportData.getAddress();
                duration = fuelChartReportData.getDuration();
            }
            speedString = String.valueOf(speed);
            // String.format uses the default locale, so the decimal separator follows the device;
            // for example, mileage 12.3 gives "12.3000" and y 45.678 gives "45.68".
            mileageString = String.format("%.4f", Double.valueOf(mileage));
            yString = String.format("%.2f", Double.valueOf(y));
        } else {
            speedString = null;
            mileageString = null;
            yString = null;
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.yText, yString);
            TextViewBindingAdapter.setText(this.statusText, status);
            TextViewBindingAdapter.setText(this.addedText, added);
            TextViewBindingAdapter.setText(this.speedText, speedString);
            TextViewBindingAdapter.setText(this.mileageText, mileageString);
            // The raw duration goes to BindingUtils.setTimeText, which decides its display format.
            BindingUtils.setTimeText(this.durationText, duration);
            TextViewBindingAdapter.setText(this.addressText, address);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits; 4 is inside mask 6, so all seven views
            // rebind.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        // Id 1 takes the data and id 2 takes the label; a value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            setData((FuelChartReportData) variable);
        } else if (2 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
}
