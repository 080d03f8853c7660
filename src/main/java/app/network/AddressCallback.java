/*
 * Receives the reverse-geocoding result: when the response is non-null, passes response.e() and
 * carries an AddressResponseModel whose items are non-null, the listener gets that model, and
 * otherwise it gets null. A failure is only logged, so the listener is not called then.
 */
package app.network;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.util.AppLogger;

import listeners.ApiResponseListener;

import xl.z_2;

public final class AddressCallback implements xl.d_2 {
    final ApiResponseListener listener;
        AddressCallback(ApiResponseListener cb) {
            listener = cb;

        }

        @Override
        public void a(xl.b_2 call, Throwable t) {
            AppLogger.INSTANCE.info("ttt---" + t);
        }

        @Override
        public void b(xl.b_2 call, z_2 response) {
            if (response != null &&

                response.e() &&
                ((AddressResponseModel) response.a() != null &&
                ( ((AddressResponseModel) response.a()).getItems() != null))
            ) {
                if(listener != null)
                    listener.onApiResponse ((AddressResponseModel) response.a(), null);
            }else {
                if(listener != null)
                listener.onApiResponse (null, null);
            }
        }


}
