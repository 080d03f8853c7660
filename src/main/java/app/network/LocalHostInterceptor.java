package app.network;

import java.io.IOException;

import modules.ProvideApiBuilderFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the fixed outside hosts the app names (the Streamax/Howen media server 203.0.113.10, the
 * MettaX cloud india.mettaxiot.com, HERE's revgeocode.search.hereapi.com, the licence and RC check
 * sites under parivahan.gov.in and vahan.nic.in, and the *.example hosts)
 * to the backend named by the tracker.base.url setting, keeping path and query. Without the setting
 * every request goes out unchanged. Added after AuthInterceptor, so that one still sees the
 * original host.
 */
public final class LocalHostInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl target = redirect(request.url());
        if (target != request.url()) {
            request = request.newBuilder().url(target).build();
        }
        return chain.proceed(request);
    }

    /** The URL to use for url: the same URL unless the setting is present and its host is fixed. */
    public static HttpUrl redirect(HttpUrl url) {
        String base = System.getProperty(ProvideApiBuilderFactory.BASE_URL_PROPERTY);
        if (base == null || base.isEmpty() || !isFixedHost(url.host())) {
            return url;
        }
        HttpUrl local = HttpUrl.get(base);
        return url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }

    /** The same for a URL in text form, for code that loads URLs without OkHttp. */
    public static String redirect(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    private static boolean isFixedHost(String host) {
        return host.equals("203.0.113.10")
                || host.equals("india.mettaxiot.com")
                || host.equals("revgeocode.search.hereapi.com")
                || host.endsWith("parivahan.gov.in") || host.equals("vahan.nic.in")
                || host.endsWith(".example");
    }
}
