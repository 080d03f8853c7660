/*
 * Binds a vehicle status row whose RelativeLayout root holds six TextViews: address, last update,
 * since, speed, status and vehicle number. bind checks the six ids one after another and builds
 * the binding only when all are present. Otherwise it throws with the resource name of the first
 * missing one. The root is exposed both as statusRow and through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class VehicleStatusItemBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout statusRow;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView lastUpdateText;
    @NonNull
    public final TextView sinceText;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView vehicleNoText;

    /**
     * All eight arguments are stored as given; rootView and statusRow receive the same view from
     * bind.
     */
    private VehicleStatusItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout statusRow,
            @NonNull TextView addressText,
            @NonNull TextView lastUpdateText,
            @NonNull TextView sinceText,
            @NonNull TextView speedText,
            @NonNull TextView statusText,
            @NonNull TextView vehicleNoText
    ) {
        this.rootView = rootView;
        this.statusRow = statusRow;
        this.addressText = addressText;
        this.lastUpdateText = lastUpdateText;
        this.sinceText = sinceText;
        this.speedText = speedText;
        this.statusText = statusText;
        this.vehicleNoText = vehicleNoText;
    }

    @NonNull
    public static VehicleStatusItemBinding bind(
            @NonNull View rootView
    ) {
        // The root itself is the status row; the cast throws ClassCastException if it isn't a
        // RelativeLayout.
        RelativeLayout statusRow = (RelativeLayout) rootView;
        // Lookups go tv_address, tv_lu, tv_since, tv_speed, tv_status, tv_vehicle_no, with id
        // reassigned before each. If tv_speed is absent, the walk stops there and the message
        // names tv_speed even when later views are missing too.
        int id = R.id.tv_address;
        TextView addressText = (TextView) ViewBindings.findChildViewById(
                rootView, id
        );
        if (addressText != null) {
            id = R.id.tv_lu;
            TextView lastUpdateText = (TextView) ViewBindings.findChildViewById(
                    rootView, id
            );
            if (lastUpdateText != null) {
                id = R.id.tv_since;
                TextView sinceText = (TextView) ViewBindings.findChildViewById(
                        rootView, id
                );
                if (sinceText != null) {
                    id = R.id.tv_speed;
                    TextView speedText = (TextView) ViewBindings.findChildViewById(
                            rootView, id
                    );
                    if (speedText != null) {
                        id = R.id.tv_status;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(
                                rootView, id
                        );
                        if (statusText != null) {
                            id = R.id.tv_vehicle_no;
                            TextView vehicleNoText = (TextView) ViewBindings.findChildViewById(
                                    rootView, id
                            );
                            if (vehicleNoText != null) {
                                // Reached only after all six lookups returned non-null, so every
                                // public field is set.
                                return new VehicleStatusItemBinding(
                                        (RelativeLayout) rootView, statusRow, addressText,
                                        lastUpdateText, sinceText, speedText, statusText,
                                        vehicleNoText
                                );
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for every null lookup; id still holds the id that failed.
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
