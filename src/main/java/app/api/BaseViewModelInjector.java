/*
 * Each static method passes one dependency to the matching ApiViewModel setter and does nothing
 * more.
 */
package app.api;

import app.network.TrackerApiRepository;

import retrofit2.Retrofit;

/** Sets the two injected members of every ApiViewModel. */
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
