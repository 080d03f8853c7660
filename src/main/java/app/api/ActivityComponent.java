package app.api;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.fuel.FuelPriceInjector;
import app.injection.HistoryLocationInjector;
import app.report.ELockReportListener;
import com.renlavel.gps.tracker.notifications.NotificationsActivityInjector;
import injection.ProfileActivityInjector;
import injection.VehicleProfileActivityInjector;
import lannolix.DayWiseKmActivityVisitor;
import lockbase.LockHistoryInjector;
import lockbase.LockInjector;
import settingsinjection.Hilt_BaseActivity_GeneratedInjector;
import simtracking.SimTrackingReportComponent;
import simtrackinjection.Hilt_SimDetailBaseActivity_GeneratedInjector;
import simtrackinjection.Hilt_SimTrackBaseActivity_GeneratedInjector;

/**
 * The per-activity component (Hilt's generated ActivityC). Each Hilt_* activity base casts it to
 * its own injector interface, so it implements one injector per activity; DefaultViewModelFactories
 * takes the view model factory from it, and FragmentComponentManager the fragment builder.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FuelPriceInjector, HistoryLocationInjector, ELockReportListener, NotificationsActivityInjector,
        ProfileActivityInjector, VehicleProfileActivityInjector, DayWiseKmActivityVisitor,
        LockInjector, LockHistoryInjector, Hilt_BaseActivity_GeneratedInjector, SimTrackingReportComponent,
        Hilt_SimDetailBaseActivity_GeneratedInjector, Hilt_SimTrackBaseActivity_GeneratedInjector,
        app.checkable.list.ContentTypes, app.checkable.list.GeofenceNameListComponent, app.report.DriverAssignmentListener, app.report.GeofenceReportListener, app.report.SpeedVsDistanceListener, app.report.StatusReportListener, di.StoppageActivityComponent, lannolix.GroupSummaryKmActivityVisitor, summaryinjection.TravelSummaryComponent, trips.TripSummaryInjector,
        app.dashboard.filter.DashboardInjector, app.devices.add.OnNewVehicleActivityListener, app.driver.DriverDetailHost, app.driver.DriverListHost, app.metax.AlarmActivityInjector, app.metax.DownloadCenterActivityInjector, app.metax.MetaXActivityInjector, app.metax.PlaybackActivityInjector, app.report.AdasReportListener, app.report.DmsReportListener, app.report.FillAndEjectReportListener, app.report.FuelConsumedReportListener, app.report.SensorReportCallback, app.report.VehicleLogReportListener, app.ticket.ui.RaisedTicketsActivityBinder, app.ticket.ui.TicketChatActivityBinder, canbus.CanDataComponent, maintenance.MaintenanceAlertActivityCallback, report.SubscriptionActivityInjector, report.SubscriptionChangedReportInjector, report.SubscriptionExpiredReportInjector, vault.VaultActivityInjector, vault.VaultImageUploadActivityInjector,
        app.fuel.FuelChartReportInjector, app.media.ReportCallback, app.report.CoinAttachmentReportListener, app.report.CoinDistributionReportListener, com.renlavel.gps.tracker.fuelsummary.FuelSummaryInjector, drivinginjection.DrivingBehaviourComponent, reports.TemperatureReportListener,
        technician.jobsheet.JobSheetActivityInjector,
        injection.HowenActivityInjector, livemapbase.LiveMapComponent, app.base.HomeNavigationListener, login.LoginActivityComponent, injection.RouteActivity_GeneratedInjector, app.dialog.ViolationActivityCallback {
}
