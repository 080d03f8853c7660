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

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public final class AddressService {

    private static OkHttpClient.Builder httpClient;
    private static Retrofit retrofit;

    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
    private static Retrofit.Builder retrofitBuilder;

    public static final OkHttpClient.Builder getHttpClient() {
       return httpClient;
    }

    public static final Retrofit.Builder getRetrofitBuilder() {
       return retrofitBuilder;
    }

    public static final HttpLoggingInterceptor getLoggingInterceptor() {
        return loggingInterceptor;
    }

    public static final void setRetrofitBuilder(Retrofit.Builder instance) {
        AddressService.retrofitBuilder = instance;
    }

    public static final void setHttpClient(OkHttpClient.Builder instance) {
        AddressService.httpClient = instance;
    }

    public static final Retrofit getRetrofit() {
        return retrofit;
    }

    public static final void setRetrofit(Retrofit instance) {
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
            setHttpClient(new OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new LocalHostInterceptor())
            );

                    setRetrofitBuilder(
                     (new Retrofit.Builder()
                    .baseUrl("https://revgeocode.search.hereapi.com/v1/")
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers reach the listeners on the main thread, as Retrofit does on a device
                    .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                ));

                // The logging interceptor is one shared static object, so this check keeps it from
                // being added to the client twice.
                if (!getHttpClient().interceptors().contains(getLoggingInterceptor())) {
                    getHttpClient().addInterceptor(getLoggingInterceptor());

                }
            getRetrofitBuilder().client(getHttpClient().build());


               setRetrofit(getRetrofitBuilder().build());

            return getRetrofit().create(serviceClass);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
           this();
        }
    }

    public interface ApiService {
        @POST("rest/v4/tpr/fetch/refks/address/list")
        Call<ApiResponseModel<HashMap<String, String>>> fetchRefKs(@Body LocationRequestData locationRequestData);

        @GET("revgeocode?apikey=YOUR_HERE_API_KEY&format=json")
        Call<AddressResponseModel> reverseGeocode(
                @Query("at") String latlng
        );
    }

    /**
     * Must stay declared before addressApi: static fields initialize in text order, and
     * createService would otherwise receive a null factory.
     */
    public static final Factory factory = new Factory(null);

    private static ApiService addressApi = (ApiService) Factory.createService(factory, ApiService.class);

    private static ApiService refKApi = (ApiService) ApiClient.createService(ApiService.class);

    public final void enqueueAddressCall(Call addressCall,
     ApiResponseListener listener,
      Double lat,
       Double lng,
        Integer zoom) {
        // A null call, which happens when addressApi is null, sends no request, so the listener
        // never hears back.
        if (addressCall != null)
            addressCall.enqueue((Callback)(new AddressCallback(listener)));
    }

    private final void enqueueRefKCall(Call call, ApiResponseListener listener, double zoom, double lat, LocationRequestData requestData) {
        if (call != null) {
            call.enqueue(new RefKCallback(listener));
        }
    }

    public final void fetchAddress(Double lat, Double lng, ApiResponseListener listener) {
       AppLogger.INSTANCE.info("get address form addres api----");
       AnalyticsLogger.INSTANCE.logAddressMapQuest();
        // Coordinates are joined as lat,lng using Double's text form, e.g. 12.5 and 77.25 give
        // 12.5,77.25; a null Double becomes the word null.
        final Call addressCall = addressApi != null ?
        addressApi.reverseGeocode(lat + "," + lng):
        null;
            enqueueAddressCall(addressCall, listener, lat, lng, 0);
    }

    public final void fetchRefKAddress(LocationRequestData locationRequestData, ApiResponseListener listener) {
        Intrinsics.checkNotNullParameter(locationRequestData, "locationRequestData");
        AppLogger.INSTANCE.info("get address form refK api----");
        AnalyticsLogger.INSTANCE.logAddressMapQuest();
        // The request data becomes the call's argument; the call is then handed to enqueue together
        // with a RefKCallback.
        final Call refKCall = refKApi.fetchRefKs(locationRequestData);
            this.enqueueRefKCall(refKCall, listener, 0, 0.0, locationRequestData);
    }

}
