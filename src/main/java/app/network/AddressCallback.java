/*
 * Receives the reverse-geocoding result: when the response is non-null, is successful and
 * carries an AddressResponseModel whose items are non-null, the listener gets that model, and
 * otherwise it gets null. A failure is logged and the listener then gets null as well.
 */
package app.network;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.util.AppLogger;

import listeners.ApiResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddressCallback implements Callback {
    final ApiResponseListener listener;
        AddressCallback(ApiResponseListener cb) {
            listener = cb;

        }

        @Override
        public void onFailure(Call call, Throwable t) {
            AppLogger.INSTANCE.info("ttt---" + t);
            if(listener != null)
                listener.onApiResponse (null, null);
        }

        @Override
        public void onResponse(Call call, Response response) {
            if (response != null &&

                response.isSuccessful() &&
                ((AddressResponseModel) response.body() != null &&
                ( ((AddressResponseModel) response.body()).getItems() != null))
            ) {
                if(listener != null)
                    listener.onApiResponse ((AddressResponseModel) response.body(), null);
            }else {
                if(listener != null)
                listener.onApiResponse (null, null);
            }
        }


}
