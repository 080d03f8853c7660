package app.api;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import app.devices.add.FragmentInjector;
import app.dialog.ShareDialogComponent;
import app.fuel.CityFuelPriceInjector;
import app.fuel.ComponentInjector;

/**
 * The per-fragment component (Hilt's generated FragmentC). Each Hilt fragment base casts it to its
 * own injector interface; DefaultViewModelFactories takes the fragment's view model factory from it.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ShareDialogComponent, FragmentInjector, ComponentInjector, CityFuelPriceInjector,
        app.devices.add.OnAssignmentListener, app.devices.add.OnDeviceAddedListener, app.devices.add.OnDeviceSelectedListener, app.devices.add.OnRoleChangedListener, app.devices.add.OnTrackerUpdatedListener, app.devices.add.OnVehicleDeletedListener, app.devices.add.OnVehicleSelectedListener, app.dialog.ViolationDataCallback, app.driver.VehicleDriversHost, app.metax.ComponentInjector, app.ticket.ui.TicketSelectListener,
        app.dialog.ParkingStateCallback,
        app.dashboard.filter.FragmentInjector,
        technician.jobsheet.DetailsFragmentInjector, technician.jobsheet.FragmentInjectorWrapper, technician.jobsheet.JobSheetFragmentInjector,
        vehiclelist.FragmentInjector, technician.jobsheet.FragmentInjector {
}
