package route;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.route.RouteViewModel;

/**
 * Key of RouteViewModel in the component's view model map (Hilt's
 * RouteViewModel_HiltModules_KeyModule_ProvideFactory): its class name.
 */
public final class RouteViewModelResolver {
    private RouteViewModelResolver() {
    }

    public static String provideKey() {
        return RouteViewModel.class.getName();
    }
}
