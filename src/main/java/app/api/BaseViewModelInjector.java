package app.api;

import app.network.TrackerApiRepository;
import retrofit2.Retrofit;

/**
 * Members injector of ApiViewModel (Hilt's ApiViewModel_MembersInjector): sets the two members every
 * view model of the app gets from the component.
 */
public final class BaseViewModelInjector {
    private BaseViewModelInjector() {
    }

    public static void injectApiBuilder(ApiViewModel instance, Retrofit.Builder retrofitBuilder) {
        instance.setRetrofitBuilder(retrofitBuilder);
    }

    public static void injectRepository(ApiViewModel instance, TrackerApiRepository apiHandler) {
        instance.setApiHandler(apiHandler);
    }
}
