package modules;

import app.network.TrackerApi;
import app.network.TrackerApiRepository;

/** Provides the repository the view models call, over the given TrackerApi service. */
public final class ProvideRepositoryFactory {

    private ProvideRepositoryFactory() {
    }

    public static TrackerApiRepository provideRepository(TrackerApi apiService) {
        return new TrackerApiRepository(apiService);
    }
}
