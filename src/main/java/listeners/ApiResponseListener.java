package listeners;

import app.network.ApiException;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.HashMap;

/**
 * Receives AddressService's answers: a reverse-geocoded address, or the refK address map. A null
 * model means the lookup gave nothing.
 */
public interface ApiResponseListener {

    void onApiResponse(AddressResponseModel model, ApiException exception);

    void onRefKApiResponse(ApiResponseModel<HashMap<String, String>> response, ApiException exception);
}
