/*
 * Receives the refK result: when response.e() holds and the body is an ApiResponseModel with
 * non-null data, that model goes to onRefKApiResponse, and otherwise null does, so a set listener
 * hears back on every response. A failure makes no listener call.
 */
package app.network;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import listeners.ApiResponseListener;

import app.util.m;

import xl.z_2;

public final class RefKCallback implements xl.d_2 {
    final ApiResponseListener listener;

    RefKCallback(ApiResponseListener listener) {
        this.listener = listener;
    }
    @Override
    public void a(xl.b_2 call, Throwable t) {
        m.i(call, "call");
        m.i(t, "t");
    }

    @Override
    public void b(xl.b_2 call, z_2 response) {
        m.i(call, "call");
        m.i(response, "response");
        if ((response.e()
                && ((ApiResponseModel)response.a() != null)
                && (((ApiResponseModel)response.a()).getData() != null)
        )) {
            if(this.listener != null ){
                this.listener.onRefKApiResponse((ApiResponseModel)response.a(), null);
            }
        } else if (this.listener != null)
            this.listener.onRefKApiResponse(null, null);
    }
}
