package app.network;

import android.util.Log;

import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.TimeZone;

import sj.b0_2;
import sj.u_2;
import sj.z_2;

import app.util.m;

import xl.a0_2;

/**
 * Interceptor that adds JSON headers to every request and, outside sign-in calls, the authorization and timezone headers.
 */
public final class AuthInterceptor implements u_2 {

    private final a0_2.b_2 retrofitBuilder;
    public b0_2 mainResponse;

    public AuthInterceptor(a0_2.b_2 retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
    }

    private z_2 addAuthHeaders(u_2.a_2 chain) {
        z_2 request = chain.a();
        z_2.a_2 builder = request.i().a("Content-Type", "application/json").a("Accept", "application/json");
        String url = request.k().toString();
        String timeZoneId;
        // Howen's GET sign-in still needs the access token; other sign-in calls go out without it.
        if (ej.m.K(url, "howen/signin/v1", false, 2, null) && m.d(request.h(), "GET") && !m.d(request.k().i(), "203.0.113.10")) {
            // This branch uses getAccessToken directly and never consults the saved token.
            builder.a("Authorization", PrefUtils.companion.getAccessToken());
            timeZoneId = TimeZone.getDefault().getID();
            builder.a("x-timezone", timeZoneId);
        } else {
            // Starts true and is cleared for a null or zero-length saved token. In that case the
            // access token is sent instead.
            boolean hasSaveToken = true;
            if (!ej.m.K(url, "signin", false, 2, null) && !m.d(request.k().i(), "203.0.113.10")) {
                PrefUtils.Companion prefs = PrefUtils.companion;
                Log.d("TimeZone-------", "" + TimeZone.getDefault().getID());
                String saveToken = prefs.getSaveToken();
                if (saveToken == null || saveToken.length() == 0) {
                    hasSaveToken = false;
                }
                if (hasSaveToken) {
                    String saveToken2 = prefs.getSaveToken();
                    if (saveToken2 != null) {
                        builder.a("Authorization", saveToken2);
                    }
                } else {
                    builder.a("Authorization", prefs.getAccessToken());
                }
                timeZoneId = TimeZone.getDefault().getID();
                builder.a("x-timezone", timeZoneId);
            }
        }
        return builder.b();
    }


    @Override
    public b0_2 a(u_2.a_2 chain) {
        // The response is stored before it is returned, so mainResponse holds the latest response
        // seen by this interceptor. Each call replaces it.
        setMainResponse(chain.b(addAuthHeaders(chain)));
        return getMainResponse();
    }

    /**
     * Before any response has been stored, this passes "mainResponse" to m.w and returns null only
     * if that call returns.
     */
    public final b0_2 getMainResponse() {
        b0_2 response = this.mainResponse;
        if (response != null) {
            return response;
        }
        m.w("mainResponse");
        return null;
    }

    public final void setMainResponse(b0_2 response) {
        this.mainResponse = response;
    }

}
