package modules;

import app.network.TrackerApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** Provides the TrackerApi service built on the given builder and client. */
public final class ProvideApiServiceFactory {

    private ProvideApiServiceFactory() {
    }

    public static TrackerApi provideApiService(Retrofit.Builder builder, OkHttpClient client) {
        return builder.client(client).build().create(TrackerApi.class);
    }
}
