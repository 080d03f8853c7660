package modules;

import java.util.concurrent.TimeUnit;

import app.network.AuthInterceptor;
import app.network.LocalHostInterceptor;

import okhttp3.OkHttpClient;

/**
 * Provides the backend HTTP client: the auth headers first, then the redirect of fixed hosts to
 * the configured backend.
 */
public final class ProvideHttpClientFactory {

    private ProvideHttpClientFactory() {
    }

    public static OkHttpClient provideHttpClient(AuthInterceptor authInterceptor) {
        return new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(authInterceptor)
                .addInterceptor(new LocalHostInterceptor())
                .build();
    }
}
