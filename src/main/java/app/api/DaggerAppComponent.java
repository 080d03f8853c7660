/*
 * Wires the app's dependencies by hand, using Dagger and Hilt runtime types. The root component
 * keeps four memoized providers: one for the AppDatabase, one for a DAO read from that database,
 * one for a Retrofit.Builder, and one for the TrackerApi built from that builder plus an
 * OkHttpClient that carries an AuthInterceptor. Every provider is a SwitchingProvider whose
 * integer id picks one branch of a switch, so the ids set in each initialize method must line up
 * with the cases in the matching get(). View models are built fresh on each request and receive
 * the shared Retrofit.Builder and a repository over the shared TrackerApi. Only SettingsActivity,
 * VehicleListFragment3 and JobSheetFragment receive a member, which is the shared DAO, and each
 * builder needs its one input set before build() or Dagger's builder check throws.
 */
package app.api;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.renlavel.gps.tracker.BaseApplication;
import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel;
import com.renlavel.gps.tracker.analyticsdashboard.AnalyticsDashboardActivity;
import com.renlavel.gps.tracker.candata.CanDataActivity;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.report.ExpiringCoinReportActivity;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel;
import com.renlavel.gps.tracker.driver.DriverDetailActivity;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.fuel.FuelPriceActivity;
import com.renlavel.gps.tracker.fuel.FuelViewModel;
import com.renlavel.gps.tracker.fuelsummary.DayWiseFuelSummaryReportActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryActivity;
import com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel;
import com.renlavel.gps.tracker.geofence.GeofenceActivity;
import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;
import com.renlavel.gps.tracker.geofence.GeofenceViewModel;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.howen.HowenActivity;
import com.renlavel.gps.tracker.lannoLix.DayWiseKmActivity;
import com.renlavel.gps.tracker.lannoLix.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.lannoLix.LannoLixViewModel;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.lock.LockHistoryActivity;
import com.renlavel.gps.tracker.lock.LockViewModel;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.login.LoginViewModel;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.maintenance.MaintenanceViewModel;
import com.renlavel.gps.tracker.metax.MetaXActivity;
import com.renlavel.gps.tracker.metax.MetaXAlarmActivity;
import com.renlavel.gps.tracker.metax.MetaXDownloadCenterActivity;
import com.renlavel.gps.tracker.metax.MetaXPlaybackActivity;
import com.renlavel.gps.tracker.metax.MetaXViewModel;
import com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel;
import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity;
import com.renlavel.gps.tracker.notifications.NotificationViewModel;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.payment.PaymentActivity;
import com.renlavel.gps.tracker.payment.PaymentViewModel;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.renlavel.gps.tracker.profile.ProfileViewModel;
import com.renlavel.gps.tracker.profile.VehicleProfileActivity;
import com.renlavel.gps.tracker.report.AdasReportActivity;
import com.renlavel.gps.tracker.report.CoinAttachmentReportActivity;
import com.renlavel.gps.tracker.report.CoinDistributionReportActivity;
import com.renlavel.gps.tracker.report.DMSReportActivity;
import com.renlavel.gps.tracker.report.DriverAssignmentReport;
import com.renlavel.gps.tracker.report.ELockReportActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.FuelConsumedReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.ReportViewModel;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.report.VehicleLogReportActivity;
import com.renlavel.gps.tracker.roomDB.AppDatabase;
import com.renlavel.gps.tracker.route.RouteActivity;
import com.renlavel.gps.tracker.settings.SettingsActivity;
import com.renlavel.gps.tracker.settings.SettingsViewModel;
import com.renlavel.gps.tracker.simtrack.SimDetailAddActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackScheduleActivity;
import com.renlavel.gps.tracker.simtrack.SimTrackViewModel;
import com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel;
import com.renlavel.gps.tracker.simtrackingreport.SimTrackingReportActivity;
import com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionActivity;
import com.renlavel.gps.tracker.subscription.SubscriptionChangedReport;
import com.renlavel.gps.tracker.subscription.SubscriptionExpiredReport;
import com.renlavel.gps.tracker.subscription.SubscriptionViewModel;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;
import com.renlavel.gps.tracker.support.SupportViewModel;
import com.renlavel.gps.tracker.support.TicketChatActivity;
import com.renlavel.gps.tracker.technician.TechnicianJobSheetActivity;
import com.renlavel.gps.tracker.technician.TechnicianViewModel;
import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.vault.VaultImageUploadActivity;
import com.renlavel.gps.tracker.vault.VaultViewModel;
import com.renlavel.gps.tracker.view.ParkingVoilationActivity;

import technician.jobsheet.TechnicianDetailsDialog;
import technician.jobsheet.JobSheetFragment;
import technician.jobsheet.TechnicianJobSheetFragment;
import technician.jobsheet.TechnicianViewModelFactory;
import technician.jobsheet.ViewModelClassResolver;

import java.util.Map;
import java.util.Set;

import app.dialog.ShareCallback;
import app.dialog.MaintenanceAlertDialog;

import app.metax.VideoPreviewDialogFragment;
import app.metax.MetaXViewModelFactory;
import app.metax.MetaXViewModelClassResolver;

import app.devices.add.VehicleDetailFragment;
import app.devices.add.TransporterAccessFragment;
import app.devices.add.VehicleAddFragment;

import app.report.ReportViewModelFactory;
import app.report.ReportViewModelLoader;

import retrofit2.Retrofit;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.fuel.FuelViewModelLookup;

/**
 * This is the entry point for the object graph. builder() returns a Builder that needs an ApplicationContextModule
 * module, and build() returns the singleton component. The components nest as singleton, activity
 * retained, activity, fragment and view model. Each child holds references to the parents it was
 * built from.
 */
public abstract class DaggerAppComponent {
    /**
     * Every call returns a new, empty Builder. Two roots built from separate builders each get
     * their own memoized database, DAO, Retrofit builder and API service, so code that expects one
     * shared database must build the root only once.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required ApplicationContextModule. Because the constructor is private,
     * builder() is the only way to obtain one.
     */
    public static final class Builder {
        private ApplicationContextModule appModule;

        private Builder() {
        }

        /**
         * Returns the same builder so the call can be chained straight into build(). Calling it
         * twice keeps only the module from the last call.
         */
        public Builder appModule(ApplicationContextModule appModule) {
            // The module is passed through Preconditions.checkNotNull before it is stored. build() later
            // hands the field to Preconditions.checkBuilderRequirement with its class. If appModule was never called, that check receives
            // null.
            this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Nothing caches the result here. Two build() calls on one builder give two
         * SingletonComponentImpl objects that share the module but hold separate providers, and so
         * separate databases and API services.
         */
        public SingletonComponent build() {
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            return new SingletonComponentImpl(appModule);
        }
    }

    /**
     * Root of the graph. It owns the four memoized providers and the helpers that assemble the
     * HTTP client, the auth interceptor and the repository. Every child component calls back into
     * this object for those values, because children keep a reference to it.
     */
    private static final class SingletonComponentImpl extends SingletonComponent {
        /**
         * Read later, not during construction. The database branch takes the application context
         * from it, and ActivityComponentImpl.getHiltInternalFactoryFactory takes the Application
         * from it.
         */
        private final ApplicationContextModule appModule;

        /**
         * Self reference handed to each SwitchingProvider and to each retained-component builder.
         * Holders read this component's provider fields only when get() runs.
         */
        private final SingletonComponentImpl singletonComponent = this;

        /**
         * Memoized AppDatabase built from the application context by switch case 1. Its first
         * get() may come indirectly, through the DAO provider.
         */
        private Provider appDatabaseProvider;

        /**
         * Memoized DAO from switch case 0. Its first get() calls appDatabaseProvider.get(), so
         * asking for the DAO first also creates the database.
         */
        private Provider appDaoProvider;

        /**
         * Memoized Retrofit.Builder from switch case 2. This single object goes to the
         * AuthInterceptor, to provideApiService, and to every view model through injectApiBuilder.
         */
        private Provider apiBuilderProvider;

        /**
         * Memoized TrackerApi from switch case 3. Its first get() fetches the Retrofit builder and
         * builds one OkHttpClient, and later gets return the same TrackerApi without running the
         * branch again.
         */
        private Provider apiServiceProvider;

        /**
         * The module is stored before initialize runs. Nothing reads it until a provider's get()
         * is first called, so construction itself builds no database or network objects.
         */
        private SingletonComponentImpl(ApplicationContextModule appModuleParam) {
            this.appModule = appModuleParam;
            initialize(appModuleParam);
        }

        /**
         * Builds a new OkHttpClient around a new AuthInterceptor on every call. Its only caller is
         * switch case 3, and DoubleCheck runs that branch at most once, so in practice one client
         * exists per root component, made on the first TrackerApi request.
         */
        private okhttp3.OkHttpClient createOkHttpClient() {
            return modules.ProvideHttpClientFactory.provideHttpClient(createAuthInterceptor());
        }

        /**
         * The interceptor receives the shared Retrofit.Builder from apiBuilderProvider. If nothing
         * has asked for the builder before, this call creates it.
         */
        private app.network.AuthInterceptor createAuthInterceptor() {
            return new app.network.AuthInterceptor((Retrofit.Builder) apiBuilderProvider.get());
        }

        /**
         * Not memoized. Each call runs provideRepository again with the one memoized TrackerApi.
         * Every view model inject method calls it, so creating three view models means three
         * provideRepository calls, all given the same TrackerApi object.
         */
        private app.network.TrackerApiRepository createMainRepository() {
            return modules.ProvideRepositoryFactory.provideRepository((app.network.TrackerApi) apiServiceProvider.get());
        }

        /**
         * Only wraps providers and creates nothing. Each DoubleCheck wrapper runs its
         * SwitchingProvider at most once and then returns the stored result to every caller,
         * including callers on other threads.
         */
        private void initialize(final ApplicationContextModule appModuleParam) {
            // The assignment order of these four does not affect results, because
            // SwitchingProvider reads the sibling fields only inside get(). All four must be
            // assigned before any get() runs, and the constructor guarantees this by calling
            // initialize before returning.
            this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 1));
            this.appDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 0));
            this.apiBuilderProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 2));
            // The service depends on the builder twice. apiServiceProvider.get() first calls
            // apiBuilderProvider.get(), which creates the builder. Then createOkHttpClient runs
            // createAuthInterceptor, whose apiBuilderProvider.get() returns that same builder.
            // Finally provideHttpClient and provideApiService(builder, client) complete the
            // TrackerApi.
            this.apiServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, 3));
        }

        /**
         * The application receives no members from this component. The method returns at once.
         */
        @Override
        public void injectApplication(BaseApplication baseApplication) {
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            return com.google.common.collect.ImmutableSet.of();
        }

        /**
         * Each call makes a new builder, and each build() on that builder makes a new
         * ActivityRetainedComponentImpl. All of them share this root, and through it the same
         * database, DAO, Retrofit builder and API service.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(singletonComponent);
        }

        /**
         * One class serves all four root providers. The id passed in initialize picks the switch
         * branch, so ids 0 to 3 must stay paired with the fields they are stored in.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;

            /**
             * Set once at construction. It must equal a case number below, or get() throws.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent, int id) {
                this.singletonComponent = singletonComponent;
                this.id = id;
            }

            /**
             * Not memoized itself. Callers see single instances only because initialize wraps each
             * SwitchingProvider in DoubleCheck. Branches reach each other through the root's
             * provider fields, never by calling one another directly, so each dependency is still
             * created once.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                    // Goes through appDatabaseProvider rather than building a database, so the DAO
                    // and any other user of the database share one AppDatabase.
                    return modules.ProvideDaoFactory.provideDao((AppDatabase) singletonComponent.appDatabaseProvider.get());

                    case 1:
                    // The application context from the stored module is the only input given to
                    // provideDatabase.
                    return modules.ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));

                    case 2:
                    // Takes no dependencies. This is the first object created in the network chain
                    // traced in initialize.
                    return modules.ProvideApiBuilderFactory.provideApiBuilder();

                    case 3:
                    // Java evaluates arguments left to right. The builder is fetched (and created
                    // if needed) first, then createOkHttpClient fetches it again from the memoized
                    // provider, so both arguments and the interceptor use one Retrofit.Builder.
                    return modules.ProvideApiServiceFactory.provideApiService((Retrofit.Builder) singletonComponent.apiBuilderProvider.get(), singletonComponent.createOkHttpClient());

                    // Only ids 0 to 3 are handed out in initialize. Any other id throws an
                    // AssertionError carrying that id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds only the root. build() takes no further input, so unlike the other builders here it
     * has no builder check that could fail.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        /**
         * Returns a new retained component on every call. Its lifecycle object is separate from
         * that of any other retained component.
         */
        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(singletonComponent);
        }
    }

    /**
     * Retained scope between the root and activities. It owns just the lifecycle provider, and it
     * passes itself and the root into every activity builder and, through them, into view model
     * builders.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

        /**
         * Memoized per retained component, so repeated lifecycle lookups on one component see one
         * object.
         */
        private Provider lifecycleProvider;

        private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
            initialize();
        }

        private void initialize() {
            // This provider is wrapped through DoubleCheck.provider like the singleton providers.
            // getActivityRetainedLifecycle casts whatever case 0 returns to ActivityRetainedLifecycle.
            this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, 0));
        }

        /**
         * The first call creates the lifecycle through case 0. Every later call on this component
         * returns that same object.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();
        }

        /**
         * Activity components built here share this retained component. ActivityComponentImpl
         * passes it on to each ViewModelComponentBuilder, so view models created for those
         * activities use the same retained scope.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder(singletonComponent, activityRetainedComponentImpl);
        }

        /**
         * Same id-switching scheme as the root's provider, but with a single branch. It keeps both
         * component references, though branch 0 reads neither.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                    // The lifecycle factory takes no arguments, so no provider from the graph is
                    // read here.
                    return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Collects the Activity that the activity component requires. It also carries the root and the
     * retained component given to it by activityComponentBuilder().
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private android.app.Activity activity;

        private ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * A second call replaces the stored activity, and checkNotNull throws NullPointerException
         * on null, so the field only ever holds a non-null value once set.
         */
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // activity() must be called before build(). build() hands the stored activity to
            // Preconditions.checkBuilderRequirement, and a
            // fresh builder holds null until activity() runs.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * Each build() makes a new ActivityComponentImpl. The activity passes the builder check
         * and is handed to the constructor, but the component does not keep it, so nothing in this
         * graph can reach the activity afterwards.
         */
        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
            return new ActivityComponentImpl(singletonComponent, activityRetainedComponentImpl, activity);
        }
    }

    /**
     * Builder for fragment components. It carries all three parent components, so the fragment
     * inject methods can reach the root's DAO provider and the activity's view model factory.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        /**
         * Starts as null and is set only through fragment().
         */
        private androidx.fragment.app.Fragment fragment;

        private FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        @Override
        public FragmentComponent build() {
            // The fragment must have been set through fragment() first. Otherwise this check is given a
            // null fragment.
            Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
            return new FragmentComponentImpl(singletonComponent, activityRetainedComponentImpl, activityComponentImpl, fragment);
        }

        /**
         * checkNotNull throws NullPointerException for a null fragment, so null is never stored. A
         * repeated call replaces the earlier fragment.
         */
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * A new one is made each time ActivityComponentImpl.getHiltInternalFactoryFactory runs. Every
     * build() on it returns a separate ViewModelComponentImpl with its own 29 providers.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        /**
         * Null until savedStateHandle() stores a non-null handle.
         */
        private SavedStateHandle savedStateHandle;

        private ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * checkNotNull throws NullPointerException on null. Because of that, build()'s check can
         * fail only when this method was never called.
         */
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // The handle must have been set through savedStateHandle() first. Otherwise this check is given null.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponentImpl(singletonComponent, activityRetainedComponentImpl, savedStateHandle);
        }
    }

    /**
     * This is the view model component, created once per ViewModelComponentBuilder.build() call. It
     * maps the class names of 29 view models to their providers.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ViewModelComponentImpl viewModelComponentImpl = this;

        /**
         * Each provider field here is assigned once in initialize, with the id whose switch case
         * builds the matching view model. Each is read only by getHiltViewModelMap, which pairs it
         * with that view model's class name.
         */
        private Provider addVehicleViewModelProvider;

        private Provider analyticsViewModelProvider;

        private Provider announcementViewModelProvider;

        private Provider driverViewModelProvider;

        private Provider enquiryViewModelProvider;

        private Provider fuelSummaryViewModelProvider;

        private Provider fuelViewModelProvider;

        private Provider geofenceViewModelProvider;

        private Provider lannoLixViewModelProvider;

        private Provider lockViewModelProvider;

        private Provider loginViewModelProvider;

        private Provider maintenanceViewModelProvider;

        private Provider metaXViewModelProvider;

        private Provider notificationViewModelProvider;

        private Provider paymentViewModelProvider;

        private Provider profileViewModelProvider;

        private Provider reportViewModelProvider;

        private Provider routeViewModelProvider;

        private Provider settingsViewModelProvider;

        private Provider simTackingReportViewModelProvider;

        private Provider simTrackViewModelProvider;

        private Provider stoppageViewModelProvider;

        private Provider subscriptionViewModelProvider;

        private Provider supportViewModelProvider;

        private Provider technicianViewModelProvider;

        private Provider travelSummaryViewModelProvider;

        private Provider tripSummaryViewModelProvider;

        private Provider vaultViewModelProvider;

        private Provider vehicleViewModelProvider;

        /**
         * The parents are stored before initialize, but the providers read them only when a view
         * model is requested. Building this component therefore creates no view model and touches
         * no root provider.
         */
        private ViewModelComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                SavedStateHandle savedStateHandleParam) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;

            initialize(savedStateHandleParam);

        }

        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // These providers are stored as they are and are not passed through DoubleCheck.provider as the
            // singleton ones are. Every get() therefore runs newInstance and the matching inject
            // method again. Nothing in this class keeps a view model it has already returned.
            this.addVehicleViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 0);
            this.analyticsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 1);
            this.announcementViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 2);
            this.driverViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 3);
            this.enquiryViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 4);
            this.fuelSummaryViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 5);
            this.fuelViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 6);
            this.geofenceViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 7);
            this.lannoLixViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 8);
            this.lockViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 9);
            this.loginViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 10);
            this.maintenanceViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 11);
            this.metaXViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 12);
            this.notificationViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 13);
            this.paymentViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 14);
            this.profileViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 15);
            this.reportViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 16);
            this.routeViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 17);
            this.settingsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 18);
            this.simTackingReportViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 19);
            this.simTrackViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 20);
            this.stoppageViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 21);
            this.subscriptionViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 22);
            this.supportViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 23);
            this.technicianViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 24);
            this.travelSummaryViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 25);
            this.tripSummaryViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 26);
            this.vaultViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 27);
            this.vehicleViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponentImpl, viewModelComponentImpl, 28);
        }

        /**
         * Every inject method from here on follows the same two steps. The view model first
         * receives the root's single Retrofit.Builder, then the result of createMainRepository,
         * which runs provideRepository anew each time while passing the one TrackerApi. The method
         * returns the same instance it was given, so the switch can return the call directly. This
         * one is reached only from switch case 0.
         */
        private AddVehicleViewModel injectAddVehicleViewModel(AddVehicleViewModel instance) {
            // For the first view model the app ever requests, this get() creates the
            // Retrofit.Builder. Later calls return that same builder.
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            // createMainRepository calls apiServiceProvider.get(). The first such call builds the
            // OkHttpClient and the TrackerApi, and later calls reuse that TrackerApi while
            // provideRepository still runs each time.
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 1, with an instance from
         * analytics.AnalyticsViewModelProvider.newInstance(). It shares the Retrofit.Builder with
         * every other view model but gets its own provideRepository call.
         */
        private AnalyticsViewModel injectAnalyticsViewModel(AnalyticsViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 2. Injection order matches the other view models: the API builder
         * first, then the repository.
         */
        private AnnouncementViewModel injectAnnouncementViewModel(AnnouncementViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 3, with an instance from
         * driver.DriverViewModelProvider.newInstance(). It receives the same two members as the
         * other view models.
         */
        private DriverViewModel injectDriverViewModel(DriverViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 4. Requesting the enquiry view model twice runs this method twice
         * and calls provideRepository twice.
         */
        private EnquiryViewModel injectEnquiryViewModel(EnquiryViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 5, with an instance from
         * fuelsummary.FuelSummaryViewModelProvider.newInstance().
         */
        private FuelSummaryViewModel injectFuelSummaryViewModel(FuelSummaryViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 6. Unlike most branches, the instance comes from
         * app.fuel.FuelViewModelProvider.provideFuelViewModel(), but the injected members are the
         * same.
         */
        private FuelViewModel injectFuelViewModel(FuelViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 7, with an instance from
         * geofence.GeofenceViewModelProvider.newInstance().
         */
        private GeofenceViewModel injectGeofenceViewModel(GeofenceViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 8, with an instance from
         * lannolix.LannoLixViewModelProvider.newInstance().
         */
        private LannoLixViewModel injectLannoLixViewModel(LannoLixViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 9, with an instance from
         * lock.LockViewModelProvider.newInstance().
         */
        private LockViewModel injectLockViewModel(LockViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 10. If the login view model is the first view model requested,
         * this is where the Retrofit builder, the OkHttpClient and the TrackerApi get created.
         */
        private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 11, whose instance comes from
         * maintenance.MaintenanceViewModelFactory.createMaintenanceViewModel() rather than a
         * newInstance method.
         */
        private MaintenanceViewModel injectMaintenanceViewModel(MaintenanceViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 12, whose instance comes from
         * MetaXViewModelFactory.createViewModel().
         */
        private MetaXViewModel injectMetaXViewModel(MetaXViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 13, with an instance from
         * notifications.NotificationViewModelProvider.newInstance().
         */
        private NotificationViewModel injectNotificationViewModel(NotificationViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 14, with an instance from
         * payment.PaymentViewModelProvider.newInstance().
         */
        private PaymentViewModel injectPaymentViewModel(PaymentViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 15, with an instance from
         * profile.ProfileViewModelProvider.newInstance().
         */
        private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 16, whose instance comes from
         * ReportViewModelFactory.createViewModel().
         */
        private ReportViewModel injectReportViewModel(ReportViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 17. Its map key carries the doubled package prefix, while this
         * method sees only the RouteViewModel type.
         */
        private RouteViewModel injectRouteViewModel(RouteViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 18. The settings view model gets the API builder and a
         * repository, but not the DAO that SettingsActivity receives.
         */
        private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 19, with an instance from
         * simtrackingreport.SimTackingReportViewModelProvider.newInstance().
         */
        private SimTackingReportViewModel injectSimTackingReportViewModel(SimTackingReportViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 20, with an instance from
         * simtrack.SimTrackViewModelProvider.newInstance().
         */
        private SimTrackViewModel injectSimTrackViewModel(SimTrackViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 21, with an instance from
         * stoppage.StoppageViewModelProvider.newInstance().
         */
        private StoppageViewModel injectStoppageViewModel(StoppageViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 22, with an instance from
         * subscription.SubscriptionViewModelProvider.newInstance().
         */
        private SubscriptionViewModel injectSubscriptionViewModel(SubscriptionViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 23, whose instance comes from
         * app.ticket.ui.SupportViewModelFactory.newInstance().
         */
        private SupportViewModel injectSupportViewModel(SupportViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 24, whose instance comes from
         * TechnicianViewModelFactory.createViewModel().
         */
        private TechnicianViewModel injectTechnicianViewModel(TechnicianViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 25, with an instance from
         * travelsummary.TravelSummaryViewModelProvider.newInstance().
         */
        private TravelSummaryViewModel injectTravelSummaryViewModel(TravelSummaryViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 26, with an instance from
         * tripsummary.TripSummaryViewModelProvider.newInstance().
         */
        private TripSummaryViewModel injectTripSummaryViewModel(TripSummaryViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 27, with an instance from
         * vault.VaultViewModelProvider.newInstance().
         */
        private VaultViewModel injectVaultViewModel(VaultViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Reached only from case 28, the last id, whose instance comes from
         * vehicle.VehicleViewModelFactory.createVehicleViewModel().
         */
        private VehicleViewModel injectVehicleViewModel(VehicleViewModel instance) {
            BaseViewModelInjector.injectApiBuilder(instance, (Retrofit.Builder) singletonComponent.apiBuilderProvider.get());
            BaseViewModelInjector.injectRepository(instance, singletonComponent.createMainRepository());
            return instance;
        }

        /**
         * Builds a new ImmutableMap on each call. Its values are the provider objects made once in
         * initialize, so two calls on one component return maps that point to the same 29
         * providers. Looking up a key and calling get() on its value runs the switch. For example,
         * the LoginViewModel key maps to the provider with id 10, which returns
         * injectLoginViewModel(login.LoginViewModelProvider.newInstance()).
         */
        @Override
        public Map getHiltViewModelMap() {
            // Each key is a fully qualified class name and must match the view model's real class
            // name character for character. That includes the doubled
            // "com.renlavel.gps.tracker.com.renlavel.gps.tracker" prefix that several packages
            // carry. The expected size of 29 only presizes the builder. ImmutableMap's build
            // throws IllegalArgumentException if two entries share a key.
            return com.google.common.collect.ImmutableMap.builderWithExpectedSize(29).put("com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel", addVehicleViewModelProvider)
              .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel", analyticsViewModelProvider)
              .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel", announcementViewModelProvider)
              .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel", driverViewModelProvider)
              .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel", enquiryViewModelProvider)
              .put("com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel", fuelSummaryViewModelProvider)
              .put("com.renlavel.gps.tracker.fuel.FuelViewModel", fuelViewModelProvider)
              .put("com.renlavel.gps.tracker.geofence.GeofenceViewModel", geofenceViewModelProvider)
              .put("com.renlavel.gps.tracker.lannoLix.LannoLixViewModel", lannoLixViewModelProvider)
              .put("com.renlavel.gps.tracker.lock.LockViewModel", lockViewModelProvider)
              .put("com.renlavel.gps.tracker.login.LoginViewModel", loginViewModelProvider)
              .put("com.renlavel.gps.tracker.maintenance.MaintenanceViewModel", maintenanceViewModelProvider)
              .put("com.renlavel.gps.tracker.metax.MetaXViewModel", metaXViewModelProvider)
              .put("com.renlavel.gps.tracker.notifications.NotificationViewModel", notificationViewModelProvider)
              .put("com.renlavel.gps.tracker.payment.PaymentViewModel", paymentViewModelProvider)
              .put("com.renlavel.gps.tracker.profile.ProfileViewModel", profileViewModelProvider)
              .put("com.renlavel.gps.tracker.report.ReportViewModel", reportViewModelProvider)
              .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel", routeViewModelProvider)
              .put("com.renlavel.gps.tracker.settings.SettingsViewModel", settingsViewModelProvider)
              .put("com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel", simTackingReportViewModelProvider)
              .put("com.renlavel.gps.tracker.simtrack.SimTrackViewModel", simTrackViewModelProvider)
              .put("com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel", stoppageViewModelProvider)
              .put("com.renlavel.gps.tracker.subscription.SubscriptionViewModel", subscriptionViewModelProvider)
              .put("com.renlavel.gps.tracker.support.SupportViewModel", supportViewModelProvider)
              .put("com.renlavel.gps.tracker.technician.TechnicianViewModel", technicianViewModelProvider)
              .put("com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel", travelSummaryViewModelProvider)
              .put("com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel", tripSummaryViewModelProvider)
              .put("com.renlavel.gps.tracker.vault.VaultViewModel", vaultViewModelProvider)
              .put("com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel", vehicleViewModelProvider).build();
        }

        /**
         * Holds all three component references, but every branch below calls only
         * viewModelComponentImpl. Its inject methods reach the root through their own field.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl singletonComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

            private final ViewModelComponentImpl viewModelComponentImpl;

            /**
             * Fixed at construction. It must equal the id given in initialize to the field that
             * getHiltViewModelMap pairs with the same class as the case below. If ids shift, a key
             * would hand out a different view model.
             */
            private final int id;

            SwitchingProvider(SingletonComponentImpl singletonComponent,
                    ActivityRetainedComponentImpl activityRetainedComponentImpl,
                    ViewModelComponentImpl viewModelComponentImpl, int id) {
                this.singletonComponent = singletonComponent;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelComponentImpl = viewModelComponentImpl;
                this.id = id;
            }

            /**
             * Runs the chosen factory and inject method on every call, with no caching here or
             * around it. Two requests for the same key therefore give two separate view model
             * objects.
             */
            @Override
            public Object get() {
                switch (id) {
                    case 0: // com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel
                    return viewModelComponentImpl.injectAddVehicleViewModel(app.devices.add.AddVehicleViewModelFactory.newInstance());

                    case 1: // com.renlavel.gps.tracker.com.renlavel.gps.tracker.analyticsdashboard.AnalyticsViewModel
                    return viewModelComponentImpl.injectAnalyticsViewModel(analytics.AnalyticsViewModelProvider.newInstance());

                    case 2: // com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel
                    return viewModelComponentImpl.injectAnnouncementViewModel(announcement.AnnouncementViewModelProvider.newInstance());

                    case 3: // com.renlavel.gps.tracker.com.renlavel.gps.tracker.driver.DriverViewModel
                    return viewModelComponentImpl.injectDriverViewModel(driver.DriverViewModelProvider.newInstance());

                    case 4: // com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel
                    return viewModelComponentImpl.injectEnquiryViewModel(enquiry.EnquiryViewModelProvider.newInstance());

                    case 5: // com.renlavel.gps.tracker.fuelsummary.FuelSummaryViewModel
                    return viewModelComponentImpl.injectFuelSummaryViewModel(fuelsummary.FuelSummaryViewModelProvider.newInstance());

                    case 6: // com.renlavel.gps.tracker.fuel.FuelViewModel
                    // Calls provideFuelViewModel instead of a newInstance method. The result still
                    // goes through the same two-step injection as every other case.
                    return viewModelComponentImpl.injectFuelViewModel(app.fuel.FuelViewModelProvider.provideFuelViewModel());

                    case 7: // com.renlavel.gps.tracker.geofence.GeofenceViewModel
                    return viewModelComponentImpl.injectGeofenceViewModel(geofence.GeofenceViewModelProvider.newInstance());

                    case 8: // com.renlavel.gps.tracker.lannoLix.LannoLixViewModel
                    return viewModelComponentImpl.injectLannoLixViewModel(lannolix.LannoLixViewModelProvider.newInstance());

                    case 9: // com.renlavel.gps.tracker.lock.LockViewModel
                    return viewModelComponentImpl.injectLockViewModel(lock.LockViewModelProvider.newInstance());

                    case 10: // com.renlavel.gps.tracker.login.LoginViewModel
                    return viewModelComponentImpl.injectLoginViewModel(login.LoginViewModelProvider.newInstance());

                    case 11: // com.renlavel.gps.tracker.maintenance.MaintenanceViewModel
                    // Uses a create-style factory method rather than newInstance, as cases 12, 16,
                    // 24 and 28 also do. The injection that follows is unchanged.
                    return viewModelComponentImpl.injectMaintenanceViewModel(maintenance.MaintenanceViewModelFactory.createMaintenanceViewModel());

                    case 12: // com.renlavel.gps.tracker.metax.MetaXViewModel
                    return viewModelComponentImpl.injectMetaXViewModel(MetaXViewModelFactory.createViewModel());

                    case 13: // com.renlavel.gps.tracker.notifications.NotificationViewModel
                    return viewModelComponentImpl.injectNotificationViewModel(notifications.NotificationViewModelProvider.newInstance());

                    case 14: // com.renlavel.gps.tracker.payment.PaymentViewModel
                    return viewModelComponentImpl.injectPaymentViewModel(payment.PaymentViewModelProvider.newInstance());

                    case 15: // com.renlavel.gps.tracker.profile.ProfileViewModel
                    return viewModelComponentImpl.injectProfileViewModel(profile.ProfileViewModelProvider.newInstance());

                    case 16: // com.renlavel.gps.tracker.report.ReportViewModel
                    return viewModelComponentImpl.injectReportViewModel(ReportViewModelFactory.createViewModel());

                    case 17: // com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel
                    return viewModelComponentImpl.injectRouteViewModel(route.RouteViewModelProvider.newInstance());

                    case 18: // com.renlavel.gps.tracker.settings.SettingsViewModel
                    return viewModelComponentImpl.injectSettingsViewModel(settings.SettingsViewModelProvider.newInstance());

                    case 19: // com.renlavel.gps.tracker.simtrackingreport.SimTackingReportViewModel
                    return viewModelComponentImpl.injectSimTackingReportViewModel(simtrackingreport.SimTackingReportViewModelProvider.newInstance());

                    case 20: // com.renlavel.gps.tracker.simtrack.SimTrackViewModel
                    return viewModelComponentImpl.injectSimTrackViewModel(simtrack.SimTrackViewModelProvider.newInstance());

                    case 21: // com.renlavel.gps.tracker.stoppageSummary.StoppageViewModel
                    return viewModelComponentImpl.injectStoppageViewModel(stoppage.StoppageViewModelProvider.newInstance());

                    case 22: // com.renlavel.gps.tracker.subscription.SubscriptionViewModel
                    return viewModelComponentImpl.injectSubscriptionViewModel(subscription.SubscriptionViewModelProvider.newInstance());

                    case 23: // com.renlavel.gps.tracker.support.SupportViewModel
                    return viewModelComponentImpl.injectSupportViewModel(app.ticket.ui.SupportViewModelFactory.newInstance());

                    case 24: // com.renlavel.gps.tracker.technician.TechnicianViewModel
                    return viewModelComponentImpl.injectTechnicianViewModel(TechnicianViewModelFactory.createViewModel());

                    case 25: // com.renlavel.gps.tracker.TravelSummary.TravelSummaryViewModel
                    return viewModelComponentImpl.injectTravelSummaryViewModel(travelsummary.TravelSummaryViewModelProvider.newInstance());

                    case 26: // com.renlavel.gps.tracker.tripSummary.TripSummaryViewModel
                    return viewModelComponentImpl.injectTripSummaryViewModel(tripsummary.TripSummaryViewModelProvider.newInstance());

                    case 27: // com.renlavel.gps.tracker.vault.VaultViewModel
                    return viewModelComponentImpl.injectVaultViewModel(vault.VaultViewModelProvider.newInstance());

                    case 28: // com.renlavel.gps.tracker.com.renlavel.gps.tracker.home.VehicleViewModel
                    return viewModelComponentImpl.injectVehicleViewModel(vehicle.VehicleViewModelFactory.createVehicleViewModel());

                    // Only ids 0 to 28 are assigned in initialize. Any other id throws an
                    // AssertionError carrying that id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity scope. It does not keep the activity it was built with. injectSettings is the only
     * activity inject method that sets a member, and it also builds the view model factory that
     * activities and, by delegation, their fragments use.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl = this;

        private ActivityComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                android.app.Activity activityParam) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }

        /**
         * Leaves the activity as it is. The same holds for every activity inject method in this
         * class except injectSettings.
         */
        @Override
        public void injectStatusReportActivity(StatusReportActivity statusReportActivity) {
        }

        @Override
        public void injectMetaXAlarmActivity(MetaXAlarmActivity metaXAlarmActivity) {
        }

        @Override
        public void injectGeofenceReportActivity(GeofenceReportActivity geofenceReportActivity) {
        }

        @Override
        public void injectVaultImageUploadActivity(VaultImageUploadActivity vaultImageUploadActivity) {
        }

        @Override
        public void injectHowenActivity(HowenActivity howenActivity) {
        }

        @Override
        public void injectFuelConsumedReportActivity(FuelConsumedReportActivity fuelConsumedReportActivity) {
        }

        @Override
        public void injectFuelPriceActivity(FuelPriceActivity fuelPriceActivity) {
        }

        @Override
        public void injectTemperatureReportActivity(TemperatureReportActivity temperatureReportActivity) {
        }

        @Override
        public void inject(AnalyticsDashboardActivity analyticsDashboardActivity) {
        }

        @Override
        public void injectNotificationsActivity(NotificationsActivity notificationsActivity) {
        }

        @Override
        public void injectDriverListActivity(DriverListActivity driverListActivity) {
        }

        @Override
        public void injectProfileActivity(ProfileActivity profileActivity) {
        }

        @Override
        public void injectMetaXActivity(MetaXActivity metaXActivity) {
        }

        @Override
        public void inject(FuelChartReportActivity fuelChartReportActivity) {
        }

        @Override
        public void injectDriverAssignmentReport(DriverAssignmentReport driverAssignmentReport) {
        }

        @Override
        public void injectRaisedAnsweredTicketsActivity(RaisedAnsweredTicketsActivity raisedAnsweredTicketsActivity) {
        }

        @Override
        public void injectTripSummaryActivity(TripSummaryActivity tripSummaryActivity) {
        }

        @Override
        public void injectCoinAttachmentReportActivity(
                CoinAttachmentReportActivity coinAttachmentReportActivity) {
        }

        @Override
        public void injectHistoryLocationActivity(HistoryLocationActivity historyLocationActivity) {
        }

        @Override
        public void injectLockHistoryActivity(LockHistoryActivity lockHistoryActivity) {
        }

        @Override
        public void injectFillAndEjectReportActivity(
                FillAndEjectReportActivity fillAndEjectReportActivity) {
        }

        @Override
        public void injectGroupSummaryKMActivity(GroupSummaryKMActivity groupSummaryKMActivity) {
        }

        @Override
        public void injectSubscriptionExpiredReport(
                SubscriptionExpiredReport subscriptionExpiredReport) {
        }

        @Override
        public void injectSimTrackingReportActivity(
                SimTrackingReportActivity simTrackingReportActivity) {
        }

        @Override
        public void injectVehicleProfileActivity(VehicleProfileActivity vehicleProfileActivity) {
        }

        @Override
        public void injectSimDetailAddActivity(SimDetailAddActivity simDetailAddActivity) {
        }

        /**
         * Gives the settings activity the root's memoized DAO. If this is the first DAO request,
         * case 0 reads case 1, so the AppDatabase is created here too.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            // The explicit cast means provideDao's result must be a vehicle2.VehicleDao. Any other
            // type throws ClassCastException at this point.
            settings.SettingsMembersInjector.injectDao(instance, (vehicle2.VehicleDao) singletonComponent.appDaoProvider.get());
            return instance;
        }

        /**
         * The interface entry point. It calls injectSettingsActivity and ignores the instance that
         * method returns.
         */
        @Override
        public void injectSettings(SettingsActivity settingsActivity) {
            injectSettingsActivity(settingsActivity);
        }

        @Override
        public void injectMetaXDownloadCenterActivity(
                MetaXDownloadCenterActivity metaXDownloadCenterActivity) {
        }

        @Override
        public void injectTravelSummaryActivity(TravelSummaryActivity travelSummaryActivity) {
        }

        @Override
        public void injectLiveMapActivity(LiveMapActivity liveMapActivity) {
        }

        @Override
        public void injectSubscriptionChangedReport(
                SubscriptionChangedReport subscriptionChangedReport) {
        }

        @Override
        public void injectVehicleLogReportActivity(
                VehicleLogReportActivity vehicleLogReportActivity) {
        }

        @Override
        public void injectHomeActivity(HomeActivity homeActivity) {
        }

        @Override
        public void injectLockActivity(LockActivity lockActivity) {
        }

        @Override
        public void injectDayWiseFuelSummaryReportActivity(
                DayWiseFuelSummaryReportActivity dayWiseFuelSummaryReportActivity) {
        }

        @Override
        public void injectDriverDetailActivity(DriverDetailActivity driverDetailActivity) {
        }

        @Override
        public void injectAdasReportActivity(AdasReportActivity adasReportActivity) {
        }

        @Override
        public void injectCoinDistributionReportActivity(
                CoinDistributionReportActivity coinDistributionReportActivity) {
        }

        @Override
        public void onNewVehicleActivity(NewVehicleActivity newVehicleActivity) {
        }

        @Override
        public void injectFuelSummaryActivity(FuelSummaryActivity fuelSummaryActivity) {
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
        }

        public void injectPaymentActivity(PaymentActivity paymentActivity) {
        }

        @Override
        public void injectStopppageSummaryActivity(
                StopppageSummaryActivity stopppageSummaryActivity) {
        }

        @Override
        public void injectExpiringCoinReportActivity(
                ExpiringCoinReportActivity expiringCoinReportActivity) {
        }

        @Override
        public void injectRouteActivity(RouteActivity routeActivity) {
        }

        @Override
        public void injectDMSReportActivity(DMSReportActivity dmsReportActivity) {
        }

        @Override
        public void injectVaultActivity(VaultActivity vaultActivity) {
        }

        @Override
        public void injectTechnicianJobSheetActivity(
                TechnicianJobSheetActivity technicianJobSheetActivity) {
        }

        @Override
        public void injectMaintenanceAlertActivity(
                MaintenanceAlertActivity maintenanceAlertActivity) {
        }

        /**
         * Each call returns a new builder tied to this activity component. Fragments built through
         * it share this activity's parents and the root's DAO.
         */
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(singletonComponent, activityRetainedComponentImpl, activityComponentImpl);
        }

        @Override
        public void injectParkingVoilationActivity(ParkingVoilationActivity parkingVoilationActivity) {
        }

        @Override
        public void injectTicketChatActivity(TicketChatActivity ticketChatActivity) {
        }

        @Override
        public void injectCanData(CanDataActivity canDataActivity) {
        }

        @Override
        public void injectELockReportActivity(ELockReportActivity eLockReportActivity) {
        }

        @Override
        public void injectSpeedVsDistanceReportActivity(
                SpeedVsDistanceReportActivity speedVsDistanceReportActivity) {
        }

        @Override
        public void injectDayWiseKmActivity(DayWiseKmActivity dayWiseKmActivity) {
        }

        @Override
        public void injectMetaXPlaybackActivity(MetaXPlaybackActivity metaXPlaybackActivity) {
        }

        @Override
        public void injectDrivingBehaviourActivity(
                DrivingBehaviourActivity drivingBehaviourActivity) {
        }

        @Override
        public void injectGeofenceActivity(GeofenceActivity geofenceActivity) {
        }

        @Override
        public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
        }

        @Override
        public void injectGeofenceNameListActivity(
                GeofenceNameListActivity geofenceNameListActivity) {
        }

        @Override
        public void injectSensorReportActivity(SensorReportActivity sensorReportActivity) {
        }

        @Override
        public void injectSimTrackScheduleActivity(
                SimTrackScheduleActivity simTrackScheduleActivity) {
        }

        /**
         * The Application comes from the root's module through
         * ApplicationContextModule_ProvideApplicationFactory. Fragments reach this same method
         * through delegation, so a fragment's factory and its activity's factory use the same
         * retained component and root.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Each call passes the key set from getDependencyKeys and a new
            // ViewModelComponentBuilder to the InternalFactoryFactory factory. Every view model component made through that
            // builder gets fresh providers.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appModule), getDependencyKeys(), new ViewModelComponentBuilder(singletonComponent, activityRetainedComponentImpl));
        }

        // Keys of every view model this component can create.
        public Set getDependencyKeys() {
            // ImmutableSet.of takes six leading elements and then a String[] as varargs, so the 29
            // keys are six named arguments followed by a 23-element array. A new set is built on
            // each call. If two calls return the same string, the set keeps one copy and silently
            // holds fewer than 29 keys.
            return com.google.common.collect.ImmutableSet.of(app.devices.add.AddVehicleViewModelProvider.provide(),
                analytics.AnalyticsViewModelResolver.provideKey(), announcement.AnnouncementViewModelResolver.provideKey(),
                driver.DriverViewModelResolver.provideKey(), enquiry.EnquiryViewModelResolver.provideKey(),
                fuelsummary.FuelSummaryViewModelResolver.provideKey(),
                new String[]{FuelViewModelLookup.lookupFuelViewModel(), geofence.GeofenceViewModelResolver.provideKey(),
                lannolix.LannoLixViewModelLookup.loadViewModel(), lock.LockViewModelResolver.provideKey(), login.LoginViewModelResolver.provideKey(),
                maintenance.MaintenanceViewModelClassResolver.resolveClassName(), MetaXViewModelClassResolver.resolveClassName(), notifications.NotificationViewModelResolver.provideKey(),
                payment.PaymentViewModelResolver.provideKey(), profile.ProfileViewModelResolver.provideKey(), ReportViewModelLoader.loadClassName(),
                route.RouteViewModelResolver.provideKey(), settings.SettingsViewModelResolver.provideKey(),
                simtrackingreport.SimTackingReportViewModelResolver.provideKey(), simtrack.SimTrackViewModelResolver.provideKey(), stoppage.StoppageViewModelResolver.provideKey(),
                subscription.SubscriptionViewModelResolver.provideKey(), app.ticket.ui.SupportViewModelResolver.provideKey(), ViewModelClassResolver.resolveClassName(),
                travelsummary.TravelSummaryViewModelResolver.provideKey(), tripsummary.TripSummaryViewModelResolver.provideKey(), vault.VaultViewModelResolver.provideKey(), vehicle.VehicleViewModelClassResolver.resolveClassName()});
        }
    }

    /**
     * Fragment scope. It does not keep the fragment. Two inject methods hand the root's DAO to the
     * fragment, every other method returns without changing its argument, and view model factories
     * come from the parent activity component.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final SingletonComponentImpl singletonComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private final ActivityComponentImpl activityComponentImpl;

        private final FragmentComponentImpl fragmentComponentImpl = this;

        private FragmentComponentImpl(SingletonComponentImpl singletonComponent,
                ActivityRetainedComponentImpl activityRetainedComponentImpl,
                ActivityComponentImpl activityComponentImpl,
                androidx.fragment.app.Fragment fragmentParam) {
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.activityComponentImpl = activityComponentImpl;
        }

        /**
         * Leaves the dialog as it is, like every fragment method here except
         * injectVehicleListFragment3 and inject(JobSheetFragment).
         */
        @Override
        public void injectCoinFilterDialog(app.dialog.CoinFilterDialog coinFilterDialog) {
        }

        @Override
        public void onDeviceAdded(TransporterAccessFragment transporterAccessFragment) {
        }

        @Override
        public void injectShareCallback(ShareCallback shareCallback) {
        }

        @Override
        public void injectRaiseTicketFragment(com.renlavel.gps.tracker.support.RaiseTicketFragment raiseTicketFragment) {
        }

        @Override
        public void injectAbstractNewVehicleFragment(app.devices.add.AbstractNewVehicleFragment abstractNewVehicleFragment) {
        }

        @Override
        public void inject(TechnicianDetailsDialog jobSheetDetailFragment) {
        }

        @Override
        public void injectMaintenanceAlertDialog(MaintenanceAlertDialog maintenanceAlertDialog) {
        }

        @Override
        public void onTrackerUpdated(VehicleAddFragment vehicleAddFragment) {
        }

        /**
         * Sets the shared DAO on a VehicleListFragment3 through VehicleListFragmentInjector and
         * returns the same fragment.
         */
        private vehiclelist.VehicleListFragment3 injectSecondaryFragment(
                vehiclelist.VehicleListFragment3 instance) {
            // The DAO is the root's memoized one, so this fragment, JobSheetFragment and
            // SettingsActivity all hold the same object. As at the settings activity, the cast
            // throws if the DAO is another type.
            vehiclelist.VehicleListFragmentInjector.injectDao(instance, (vehicle2.VehicleDao) singletonComponent.appDaoProvider.get());
            return instance;
        }

        /**
         * The interface entry point. It calls injectSecondaryFragment and ignores the instance
         * that method returns.
         */
        @Override
        public void injectVehicleListFragment3(vehiclelist.VehicleListFragment3 vehicleListFragment3) {
            injectSecondaryFragment(vehicleListFragment3);
        }

        /**
         * Passes a JobSheetFragment to the same VehicleListFragmentInjector.injectDao used for the
         * vehicle list fragment, so JobSheetFragment must be a type that method accepts. The DAO
         * is again the shared root instance.
         */
        private JobSheetFragment injectPrimaryFragment(JobSheetFragment instance) {
            vehiclelist.VehicleListFragmentInjector.injectDao(instance, (vehicle2.VehicleDao) singletonComponent.appDaoProvider.get());
            return instance;
        }

        /**
         * This overload sets the DAO, while the TechnicianJobSheetFragment overload below sets
         * nothing. Java picks the overload from the argument's static type at the call site.
         */
        @Override
        public void inject(JobSheetFragment techJobSheetFragment) {
            injectPrimaryFragment(techJobSheetFragment);
        }

        /**
         * Leaves the fragment as it is. Only the JobSheetFragment overload above receives the DAO.
         */
        @Override
        public void inject(TechnicianJobSheetFragment jobSheetFragment) {
        }

        @Override
        public void onVehicleDeleted(app.devices.add.CustomFieldFragment addDocumentFragment) {
        }

        public void injectSelectionDialogFragment(hilt.SelectionDialogFragment selectionDialogFragment) {
        }

        @Override
        public void injectVideoPreviewDialogFragment(VideoPreviewDialogFragment videoPreviewDialogFragment) {
        }

        @Override
        public void inject(technician.jobsheet.TechJobSheetDialog techJobSheetDialog) {
        }

        @Override
        public void onRoleChanged(app.devices.add.TransporterAddFragment transporterAddFragment) {
        }

        @Override
        public void onVehicleSelected(VehicleDetailFragment vehicleDetailFragment) {
        }

        @Override
        public void injectDriverAssignDialogFragment(app.driver.DriverAssignDialogFragment driverAssignDialogFragment) {
        }

        @Override
        public void inject(app.dashboard.filter.AnalyticsFilterFragment analyticsFilterFragment) {
        }

        @Override
        public void onAssignmentChanged(app.devices.add.AddDeviceFragment addDeviceFragment) {
        }

        @Override
        public void onDeviceSelected(app.devices.add.PaymentDetailFragment paymentDetailFragment) {
        }

        @Override
        public void injectFuelPriceFragment(app.fuel.FuelPriceFragment fuelPriceFragment) {
        }

        @Override
        public void inject(app.fuel.CityFuelPriceFragment cityFuelPriceFragment) {
        }

        /**
         * Delegates to the activity component, so a fragment gets a factory with the same
         * Application, the same 29 keys, and a view model builder tied to the same retained
         * component and root.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponentImpl.getHiltInternalFactoryFactory();
        }
    }
}
