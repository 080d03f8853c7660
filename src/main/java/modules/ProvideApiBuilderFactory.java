package modules;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the Retrofit builder for the backend. The base URL comes from the system property
 * tracker.base.url (e.g. -Dtracker.base.url=http://127.0.0.1:8080/gps/); without it the app uses
 * its portal address.
 */
public final class ProvideApiBuilderFactory {

    public static final String BASE_URL_PROPERTY = "tracker.base.url";

    public static final String DEFAULT_BASE_URL = "https://prime.gps-portal.example/gps/";

    private ProvideApiBuilderFactory() {
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        return url == null || url.isEmpty() ? DEFAULT_BASE_URL : url;
    }

    public static Retrofit.Builder provideApiBuilder() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create());
    }
}
