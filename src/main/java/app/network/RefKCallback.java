/*
 * Receives the refK result: when the response is successful and the body is an ApiResponseModel with
 * non-null data, that model goes to onRefKApiResponse, and otherwise null does, so a set listener
 * hears back on every response. A failure passes null as well.
 */
package app.network;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import listeners.ApiResponseListener;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RefKCallback implements Callback {
    final ApiResponseListener listener;

    RefKCallback(ApiResponseListener listener) {
        this.listener = listener;
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        if (this.listener != null)
            this.listener.onRefKApiResponse(null, null);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if ((response.isSuccessful()
                && ((ApiResponseModel)response.body() != null)
                && (((ApiResponseModel)response.body()).getData() != null)
        )) {
            if(this.listener != null ){
                this.listener.onRefKApiResponse((ApiResponseModel)response.body(), null);
            }
        } else if (this.listener != null)
            this.listener.onRefKApiResponse(null, null);
    }
}
