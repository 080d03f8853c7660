package app.network;

import modules.ProvideApiBuilderFactory;
import modules.ProvideHttpClientFactory;

import retrofit2.Retrofit;

/**
 * Builds Retrofit services on the backend base URL with the app's authorised HTTP client; used by
 * AddressService for the refK address endpoint.
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static <T> T createService(Class<T> serviceClass) {
        Retrofit.Builder builder = ProvideApiBuilderFactory.provideApiBuilder();
        return builder.client(ProvideHttpClientFactory.provideHttpClient(new AuthInterceptor(builder)))
                .build()
                .create(serviceClass);
    }
}
