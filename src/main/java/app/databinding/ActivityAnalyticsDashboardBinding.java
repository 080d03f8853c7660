/*
 * Holds the dashboard's toolbar binding and seven card bindings as final fields, so screen code
 * reaches a card's views through that card's own binding. The protected constructor can only be
 * called by a subclass, which passes in bindings that are already built. This class has no inflate
 * or bind method of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for activity_analytics_dashboard: the toolbar and the dashboard's
 * seven cards, each an included data-binding layout. AnalyticsDashboardActivityBinding is its
 * implementation; AnalyticsBaseActivity gets it from DataBindingUtil.setContentView.
 */
public abstract class ActivityAnalyticsDashboardBinding extends ViewDataBinding {
    @NonNull
    public final VehicleEventBinding2 adasDmsLayout;

    @NonNull
    public final VehicleEventBinding driverLayout;

    @NonNull
    public final DurationChartBinding durationLayout;

    @NonNull
    public final FuelAnalyticsBinding fuelConsumeLayout;

    /**
     * The binding types do not follow the field names: fuelEjectLayout holds a
     * FuelConsumeLayoutBinding and fuelConsumeLayout holds a FuelAnalyticsBinding. Go by the
     * declared type when changing either one.
     */
    @NonNull
    public final FuelConsumeLayoutBinding fuelEjectLayout;

    @NonNull
    public final FuelFillLayoutBinding fuelFillLayout;

    @NonNull
    public final DistanceBinding mileageLayout;

    /**
     * This is the only field annotated Nullable, so code that uses the toolbar should check it for
     * null. The seven card fields are all NonNull.
     */
    @Nullable
    public final ToolbarBinding toolbarLayout;

    protected ActivityAnalyticsDashboardBinding(Object bindingComponent, View root,
            int localFieldCount, VehicleEventBinding2 adasDmsLayout, VehicleEventBinding driverLayout,
            DurationChartBinding durationLayout, FuelAnalyticsBinding fuelConsumeLayout,
            FuelConsumeLayoutBinding fuelEjectLayout, FuelFillLayoutBinding fuelFillLayout,
            DistanceBinding mileageLayout, ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adasDmsLayout = adasDmsLayout;
        this.driverLayout = driverLayout;
        this.durationLayout = durationLayout;
        this.fuelConsumeLayout = fuelConsumeLayout;
        this.fuelEjectLayout = fuelEjectLayout;
        this.fuelFillLayout = fuelFillLayout;
        this.mileageLayout = mileageLayout;
        this.toolbarLayout = toolbarLayout;
    }
}
