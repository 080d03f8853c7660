package app.checkable.list;

import com.renlavel.gps.tracker.geofence.GeofenceNameListActivity;

/**
 * Injector of GeofenceNameListActivity (Hilt's GeofenceNameListActivity_GeneratedInjector): the
 * activity component implements it, and GeofenceNameListBaseActivity casts the component to it.
 */
public interface GeofenceNameListComponent {
    void injectGeofenceNameListActivity(GeofenceNameListActivity geofenceNameListActivity);
}
