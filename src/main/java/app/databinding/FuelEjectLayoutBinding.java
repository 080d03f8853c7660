/*
 * Fills FuelConsumeLayoutBinding's chart and list fields from an inflated fuel_eject_layout and
 * keeps its data-binding dirty state. The public constructor lets mapBindings gather four views,
 * with the root at slot 0 and the three id views at slots 1 to 3. It then passes them up, clears
 * the root tag and marks everything dirty. With no variables or observed fields, each rebind only
 * resets mDirtyFlags to zero.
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
 * The data-binding implementation of FuelConsumeLayoutBinding for fuel_eject_layout (the class
 * the data binding compiler would generate). The layout binds no variables, so a pass only clears
 * the dirty flags; AnalyticsDashboardActivity fills the chart and the lists.
 */
public class FuelEjectLayoutBinding extends FuelConsumeLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are slots in the bindings array. They must match the casts in the private
        // constructor: slot 1 is the chart, and slots 2 and 3 are the lists.
        sViewsWithIds.put(R.id.fuel_eject_chart, 1);
        sViewsWithIds.put(R.id.least_layout, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts nonzero, so the binding counts as pending until the first executeBindings, which
     * follows the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FuelEjectLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FuelEjectLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
