package modules;

import app.network.TrackerApi;
import app.network.TrackerApiRepository;

/** Provides the repository every view model calls the backend through. */
public final class ProvideRepositoryFactory {
    private ProvideRepositoryFactory() {
    }

    public static TrackerApiRepository provideRepository(TrackerApi apiService) {
        return new TrackerApiRepository(apiService);
    }
}
