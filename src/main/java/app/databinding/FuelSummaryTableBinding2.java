/*
 * Builds the fuel summary table binding through the data binding runtime. mapBindings walks the
 * inflated tree once and places the root and each tagged view into an array slot. The constructor
 * casts slots 1 to 17 and hands them to FuelSummaryTableBinding. All of its pending state is the
 * mDirtyFlags field, read and written under a lock on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * The data-binding implementation of FuelSummaryTableBinding for fuel_summary_table (the class the data
 * binding compiler would generate). The layout binds no variables, so a pass only clears the
 * dirty flags.
 */
public class FuelSummaryTableBinding2 extends FuelSummaryTableBinding {
    /**
     * The value is null, so mapBindings resolves no included layouts for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots run from 1 to 17. Each number must match the cast that reads it in the
        // private constructor; for example, slot 1 is read as a HorizontalScrollView and slot 2 is
        // tv_amount's TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_discount, 5);
        sViewsWithIds.put(R.id.tv_driver, 6);
        sViewsWithIds.put(R.id.tv_fuel_quantity, 7);
        sViewsWithIds.put(R.id.tv_fuel_rate, 8);
        sViewsWithIds.put(R.id.tv_net, 9);
        sViewsWithIds.put(R.id.tv_odometer, 10);
        sViewsWithIds.put(R.id.tv_remarks, 11);
        sViewsWithIds.put(R.id.tv_station, 12);
        sViewsWithIds.put(R.id.tv_tax, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        sViewsWithIds.put(R.id.tv_unit, 16);
        sViewsWithIds.put(R.id.tv_vehicle, 17);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit starts set, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FuelSummaryTableBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root in slot 0 plus the 17 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FuelSummaryTableBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange can never report a change.
        super(bindingComponent, root, 0
                , (android.widget.HorizontalScrollView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag the root carried from the layout file once mapBindings has used it.
        // setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used. Setting it and then calling requestRebind schedules a pass that
            // ends in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so the value is current across threads; it
            // is true from invalidateAll until executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every call is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
