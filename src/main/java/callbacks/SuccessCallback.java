/*
 * Generic callback for a successful result carrying the response plus an optional message, string
 * list and mapped-vehicle list.
 */
package callbacks;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface SuccessCallback<T> {
    void onSuccess(@NonNull T apiResponse, @Nullable String message, @Nullable List<String> data, @Nullable ArrayList<String> mappedVehicle);

    static abstract class SuccessCallbackDefaults {
        // Default arguments: bits 2, 4 and 8 of mask replace message, data and mappedVehicle with null.
        public static void onSuccess$default(SuccessCallback callback, Object apiResponse, @Nullable String message, @Nullable List<?> data, @Nullable ArrayList<?> mappedVehicle, int mask, Object marker) {
            // A non-null marker signals a super call with defaults, which this target rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onSuccess");
            }
            // For example, mask 6 sets bits 2 and 4, so message and data become null while
            // mappedVehicle passes through unchanged.
            callback.onSuccess(apiResponse, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : (List) data, (mask & 8) != 0 ? null : (ArrayList) mappedVehicle);
        }
    }
}
