/*
 * Holds the chart and two list views of an inflated fuel_fill_layout and keeps its data-binding
 * dirty state. mapBindings collects four views: the root at slot 0 and three id views at slots 1
 * to 3. The private constructor casts them to its fields, clears the root tag and marks everything
 * dirty. Nothing is bound from data, so setVariable refuses every id and a pass only zeroes
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.rytmap.gps.R;

/**
 * Data binding of fuel_fill_layout, the fuel fill card of the analytics dashboard: its bar chart
 * and the top and least vehicle lists. The layout binds no variables, so a pass only clears the
 * dirty flags; AnalyticsDashboardActivity fills the chart and the lists.
 */
public class FuelFillLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fuel_fill_chart, 1);
        sViewsWithIds.put(R.id.least_layout, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
    }

    @NonNull
    public final BarChart fuelFillChart;

    @NonNull
    public final LinearLayout leastLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FuelFillLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FuelFillLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no object is observed, so onFieldChange has nothing to react to
        // and returns false.
        super(bindingComponent, root, 0);
        this.fuelFillChart = (BarChart) bindings[1];
        this.leastLayout = (LinearLayout) bindings[2];
        this.topLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it. setRootTag then tags the root
        // with this binding.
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
        // Only the flags change here, so hasPendingBindings returns false until invalidateAll sets
        // bit 0x1 again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
