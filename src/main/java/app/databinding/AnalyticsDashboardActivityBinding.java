/*
 * Wires a layout whose right-hand panel includes seven sub-layouts, each with its own binding, and
 * keeps those child bindings in step with this parent. The static tables tell
 * ViewDataBinding.mapBindings where each of the twelve views or included bindings lands in the
 * bindings array. The private constructor hands those slots to the superclass and to its own
 * fields. The parent has no expressions of its own: invalidating, checking for pending work and
 * executing all forward to the seven children, and a lock on this object guards the parent's dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public class AnalyticsDashboardActivityBinding extends ActivityAnalyticsDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots in all. The includes inside view slot 2 go to slots 5 through 11, in the
        // same order as the layout names and layout ids that follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
                new String[] {"mileage_layout", "duration_layout", "adas_dms_layout", "driver_layout", "fuel_consume_layout", "fuel_fill_layout", "fuel_eject_layout"},
                new int[] {5, 6, 7, 8, 9, 10, 11},
                new int[] {R.layout.mileage_layout, R.layout.duration_layout, R.layout.adas_dms_layout, R.layout.driver_layout, R.layout.fuel_consume_layout, R.layout.fuel_fill_layout, R.layout.fuel_eject_layout});
        // Views found by plain id rather than by tag. The toolbar id maps to slot 3, which the
        // constructor wraps with ToolbarBinding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final ChartHeaderBinding includedLayout;
    @NonNull
    private final android.widget.LinearLayout leftPanel;
    @NonNull
    private final android.widget.LinearLayout rightPanel;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces it with the
     * single bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public AnalyticsDashboardActivityBinding(@NonNull final DataBindingComponent bindingComponent,
                                             @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private AnalyticsDashboardActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the included bindings by slot number, in its own parameter
        // order, so every index here must match the static include table.
        super(bindingComponent, root, 7
                , (VehicleEventBinding2) bindings[7]
                , (VehicleEventBinding) bindings[8]
                , (DurationChartBinding) bindings[6]
                , (FuelAnalyticsBinding) bindings[9]
                , (FuelConsumeLayoutBinding) bindings[11]
                , (FuelFillLayoutBinding) bindings[10]
                , (DistanceBinding) bindings[5]
                , bindings[3] != null ? ToolbarBinding.bind((android.view.View) bindings[3]) : null
        );
        // Marks each included binding as contained, so a rebind that a child requests is routed
        // through this parent and runs in the parent's pass.
        setContainedBinding(this.adasDmsLayout);
        setContainedBinding(this.driverLayout);
        setContainedBinding(this.durationLayout);
        setContainedBinding(this.fuelConsumeLayout);
        setContainedBinding(this.fuelEjectLayout);
        setContainedBinding(this.fuelFillLayout);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.includedLayout = bindings[4] != null ? ChartHeaderBinding.bind((android.view.View) bindings[4]) : null;
        this.leftPanel = (android.widget.LinearLayout) bindings[1];
        this.leftPanel.setTag(null);
        this.rightPanel = (android.widget.LinearLayout) bindings[2];
        this.rightPanel.setTag(null);
        // The mileage include is registered after the parent's own views are assigned and before
        // invalidateAll, which calls into every child.
        setContainedBinding(this.mileageLayout);
        setRootTag(root);
        // Schedules the first binding pass. All seven included bindings must already be non-null
        // here, because invalidateAll calls into each one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the flag assignment is locked. The calls to the children below run outside the
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        mileageLayout.invalidateAll();
        durationLayout.invalidateAll();
        adasDmsLayout.invalidateAll();
        driverLayout.invalidateAll();
        fuelConsumeLayout.invalidateAll();
        fuelFillLayout.invalidateAll();
        fuelEjectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when the parent itself is clean, and the first child that
        // has work ends the search.
        if (mileageLayout.hasPendingBindings()) {
            return true;
        }
        if (durationLayout.hasPendingBindings()) {
            return true;
        }
        if (adasDmsLayout.hasPendingBindings()) {
            return true;
        }
        if (driverLayout.hasPendingBindings()) {
            return true;
        }
        if (fuelConsumeLayout.hasPendingBindings()) {
            return true;
        }
        if (fuelFillLayout.hasPendingBindings()) {
            return true;
        }
        if (fuelEjectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The parent's flags are cleared first. executeBindingsOn then runs any pending work
            // in each child, in a fixed order.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(mileageLayout);
        ViewDataBinding.executeBindingsOn(durationLayout);
        ViewDataBinding.executeBindingsOn(adasDmsLayout);
        ViewDataBinding.executeBindingsOn(driverLayout);
        ViewDataBinding.executeBindingsOn(fuelConsumeLayout);
        ViewDataBinding.executeBindingsOn(fuelFillLayout);
        ViewDataBinding.executeBindingsOn(fuelEjectLayout);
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
