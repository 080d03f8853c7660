/*
 * Sends address lookups through two HTTP service objects built from the ApiService interface: one
 * for reverse geocoding, made by Factory, and one for the refK endpoint, made by ApiClient. Both
 * are built once, in the static initializers, and Factory stores the client, builder and built
 * instance in static fields that the getters expose. fetchAddress and fetchRefKAddress create a
 * call and pass it to a helper that attaches a callback reporting the result to the
 * ApiResponseListener.
 */
package app.network;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LocationRequestData;
import com.renlavel.gps.tracker.util.AnalyticsLogger;
import com.renlavel.gps.tracker.util.AppLogger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import listeners.ApiResponseListener;

import sj.x_2;

import app.util.g_2;
import app.util.m;

import xl.a0_2;

import app.annotations.a_2;
import app.annotations.f_2;
import app.annotations.o_2;
import app.annotations.t_2;

public final class AddressService {

    private static x_2.a_2 httpClient;
    private static a0_2 retrofit;

    private static final gk.a_2 loggingInterceptor = new gk.a_2(null, 1,null).e(gk.a_2.a_3.BODY);
    private static a0_2.b_2 retrofitBuilder;

    public static final x_2.a_2 getHttpClient() {
       return httpClient;
    }

    public static final a0_2.b_2 getRetrofitBuilder() {
       return retrofitBuilder;
    }

    public static final gk.a_2 getLoggingInterceptor() {
        return loggingInterceptor;
    }

    public static final void setRetrofitBuilder(a0_2.b_2 instance) {
        AddressService.retrofitBuilder = instance;
    }

    public static final void setHttpClient(x_2.a_2 instance) {
        AddressService.httpClient = instance;
    }

    public static final a0_2 getRetrofit() {
        return retrofit;
    }

    public static final void setRetrofit(a0_2 instance) {
        AddressService.retrofit = instance;
    }

    public static final class Factory {

        /**
         * Static entry point used by the addressApi initializer; it forwards to the private
         * buildService on the given instance.
         */
        public static final Object createService(Factory instance, Class serviceClass) {
            return instance.buildService(serviceClass);
        }

        // Builds the HTTP client and Retrofit instance for the reverse-geocoding API.
        private final Object buildService(Class serviceClass) {

            // Each build replaces the shared client, builder and built instance, so the getters
            // return whatever the latest build produced.
            setHttpClient(new x_2.a_2()
            .L(60, TimeUnit.SECONDS)
            .d(60, TimeUnit.SECONDS)
            );

                    setRetrofitBuilder(
                     (new a0_2.b_2()
                    .b("https://revgeocode.search.hereapi.com/v1/")
                    .a(yl.a_2.f())
                ));

                // The logging interceptor is one shared static object, so this check keeps it from
                // being added to the client twice.
                if (!getHttpClient().J().contains(getLoggingInterceptor())) {
                    getHttpClient().a(getLoggingInterceptor());

                }
            getRetrofitBuilder().f(getHttpClient().b());


               setRetrofit(getRetrofitBuilder().d());

            return getRetrofit().b(serviceClass);
        }

        private Factory() {
        }

        public Factory(g_2 marker) {
           this();
        }
    }

    public interface ApiService {
        @o_2("rest/v4/tpr/fetch/refks/address/list")
        xl.b_2<ApiResponseModel<HashMap<String, String>>> fetchRefKs(@a_2 LocationRequestData locationRequestData);

        @f_2("revgeocode?apikey=YOUR_HERE_API_KEY&format=json")
        xl.b_2<AddressResponseModel> reverseGeocode(
                @t_2("at") String latlng
        );
    }

    /**
     * Must stay declared before addressApi: static fields initialize in text order, and
     * createService would otherwise receive a null factory.
     */
    public static final Factory factory = new Factory(null);

    private static ApiService addressApi = (ApiService) Factory.createService(factory, ApiService.class);

    private static ApiService refKApi = (ApiService) ApiClient.createService(ApiService.class);

    public final void enqueueAddressCall(xl.b_2 addressCall,
     ApiResponseListener listener,
      Double lat,
       Double lng,
        Integer zoom) {
        // A null call, which happens when addressApi is null, sends no request, so the listener
        // never hears back.
        if (addressCall != null)
            addressCall.D((xl.d_2)(new AddressCallback(listener)));
    }

    private final void enqueueRefKCall(xl.b_2 call, ApiResponseListener listener, double zoom, double lat, LocationRequestData requestData) {
        if (call != null) {
            call.D(new RefKCallback(listener));
        }
    }

    public final void fetchAddress(Double lat, Double lng, ApiResponseListener listener) {
       AppLogger.INSTANCE.info("get address form addres api----");
       AnalyticsLogger.INSTANCE.logAddressMapQuest();
        // Coordinates are joined as lat,lng using Double's text form, e.g. 12.5 and 77.25 give
        // 12.5,77.25; a null Double becomes the word null.
        final xl.b_2 addressCall = addressApi != null ?
        addressApi.reverseGeocode(lat + "," + lng):
        null;
            enqueueAddressCall(addressCall, listener, lat, lng, 0);
    }

    public final void fetchRefKAddress(LocationRequestData locationRequestData, ApiResponseListener listener) {
        m.i(locationRequestData, "locationRequestData");
        AppLogger.INSTANCE.info("get address form refK api----");
        AnalyticsLogger.INSTANCE.logAddressMapQuest();
        // The request data becomes the call's argument; the call is then handed to D together with
        // a RefKCallback.
        final xl.b_2 refKCall = refKApi.fetchRefKs(locationRequestData);
            this.enqueueRefKCall(refKCall, listener, 0, 0.0, locationRequestData);
    }

}
