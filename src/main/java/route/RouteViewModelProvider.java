package route;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel;

/** Creates RouteViewModel for the view model component (Hilt's RouteViewModel_Factory). */
public final class RouteViewModelProvider {
    private RouteViewModelProvider() {
    }

    public static RouteViewModel newInstance() {
        return new RouteViewModel();
    }
}
