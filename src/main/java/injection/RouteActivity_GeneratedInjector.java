package injection;

import com.renlavel.gps.tracker.route.RouteActivity;

/**
 * Injector of RouteActivity (Hilt's RouteActivity_GeneratedInjector): the activity component
 * implements it, and RouteHiltActivity casts the component to it.
 */
public interface RouteActivity_GeneratedInjector {
    void injectRouteActivity(RouteActivity routeActivity);
}
