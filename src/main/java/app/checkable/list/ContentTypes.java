package app.checkable.list;

import com.renlavel.gps.tracker.geofence.GeofenceActivity;

/**
 * Injector of GeofenceActivity (Hilt's GeofenceActivity_GeneratedInjector): the activity
 * component implements it, and GeofenceBaseActivity casts the component to it.
 */
public interface ContentTypes {
    void injectGeofenceActivity(GeofenceActivity geofenceActivity);
}
