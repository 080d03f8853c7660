/*
 * Rewrites each outgoing OkHttp request before it is sent: intercept builds a new request through
 * addAuthHeaders, proceeds along the chain with it, and keeps the response in a public mutable
 * field that callers read through getMainResponse. Which headers go on depends on the URL text,
 * the HTTP method and the host, with tokens read from PrefUtils.companion on each call.
 */
package app.network;

import android.util.Log;

import com.renlavel.gps.tracker.util.PrefUtils;

import java.io.IOException;
import java.util.TimeZone;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Retrofit;

/**
 * Interceptor that adds JSON headers to every request and, outside sign-in calls, the authorization and timezone headers.
 */
public final class AuthInterceptor implements Interceptor {

    private final Retrofit.Builder retrofitBuilder;
    /**
     * Holds the latest response passed through intercept; each intercepted call replaces it.
     */
    public Response mainResponse;

    public AuthInterceptor(Retrofit.Builder retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }

    private Request addAuthHeaders(Interceptor.Chain chain) {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().addHeader("Content-Type", "application/json").addHeader("Accept", "application/json");
        String url = request.url().toString();
        String timeZoneId;
        // Howen's GET sign-in still needs the access token; other sign-in calls go out without it.
        if (StringsKt.contains(url, "howen/signin/v1", false) && Intrinsics.areEqual(request.method(), "GET") && !Intrinsics.areEqual(request.url().host(), "203.0.113.10")) {
            builder.addHeader("Authorization", PrefUtils.companion.getAccessToken());
            // The zone ID is the device default at request time, such as Europe/Berlin, so it
            // follows changes to the device setting.
            timeZoneId = TimeZone.getDefault().getID();
            builder.addHeader("x-timezone", timeZoneId);
        } else {
            // Starts true and is cleared only when the saved token is null or empty, which makes
            // the access token the fallback.
            boolean hasSaveToken = true;
            // The match is case-sensitive, so a URL containing "/auth/signin" gets only the JSON
            // headers, while one containing "/auth/SignIn" still gets Authorization and
            // x-timezone.
            if (!StringsKt.contains(url, "signin", false) && !Intrinsics.areEqual(request.url().host(), "203.0.113.10")) {
                PrefUtils.Companion prefs = PrefUtils.companion;
                Log.d("TimeZone-------", "" + TimeZone.getDefault().getID());
                String saveToken = prefs.getSaveToken();
                if (saveToken == null || saveToken.length() == 0) {
                    hasSaveToken = false;
                }
                if (hasSaveToken) {
                    // The saved token is read a second time here, so it is null-checked again
                    // before use.
                    String saveToken2 = prefs.getSaveToken();
                    if (saveToken2 != null) {
                        builder.addHeader("Authorization", saveToken2);
                    }
                } else {
                    builder.addHeader("Authorization", prefs.getAccessToken());
                }
                timeZoneId = TimeZone.getDefault().getID();
                builder.addHeader("x-timezone", timeZoneId);
            }
        }
        return builder.build();
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Headers must be added before proceed, since the next interceptor or the network only
        // sees the rebuilt request.
        Response response = chain.proceed(addAuthHeaders(chain));
        setMainResponse(response);
        return response;
    }

    /**
     * Before any response has been stored, this passes "mainResponse" to
     * Intrinsics.throwUninitializedPropertyAccessException, which throws.
     */
    public final Response getMainResponse() {
        Response response = this.mainResponse;
        if (response != null) {
            return response;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainResponse");
        return null;
    }

    public final void setMainResponse(Response response) {
        this.mainResponse = response;
    }

}
