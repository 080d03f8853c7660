/*
 * Shows one button for each place category (ATMs, fuel, hospitals, police, parking and others), in
 * "all" and "nearest" variants, around a point given through newInstance. Place buttons open the
 * Google Maps app: either a geo search around the point or a directions URL from the point to the
 * category. The vehicle buttons and the close icon call the optional listeners instead. The
 * coordinates come from the arguments in onCreate, and every handled button closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.AppLogger;

import app.databinding.NearbyBinding;
import app.listener.CancelListener;

public final class NearbyDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final Companion Companion = new Companion();

    /**
     * Read from the "lat" and "lng" arguments. Bundle.getDouble yields 0.0 for a missing key.
     */
    private double latitude;
    private double longitude;
    public NearbyBinding binding;
    /**
     * Optional listeners kept only in fields, not in the arguments. A re-created instance
     * therefore has none until the setters are called again.
     */
    private VehicleListener vehicleListener;
    private CancelListener dismissListener;

    public NearbyBinding getBinding() {
        return this.binding;
    }

    public void setBinding(NearbyBinding binding) {
        this.binding = binding;
    }

    // region Lifecycle

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when there are no arguments, so instances must come from
        // newInstance.
        this.latitude = this.requireArguments().getDouble("lat");
        this.longitude = this.requireArguments().getDouble("lng");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NearbyBinding bindingVar  =NearbyBinding.bind(inflater.inflate(R.layout.nearby_dialog_fragment, container, false));
        this.setBinding(bindingVar);
        return this.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The transparent window lets the layout's own rounded or framed background show.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        // Every button routes to this fragment's onClick, which branches on the view id.
        getBinding().btnAllAtms.setOnClickListener(this);
        getBinding().cancelIcon.setOnClickListener(this);
        getBinding().btnNearestAtm.setOnClickListener(this);
        getBinding().btnAllPetrolPumps.setOnClickListener(this);
        getBinding().btnNearestPetrolPump.setOnClickListener(this);
        getBinding().btnAllHospitals.setOnClickListener(this);
        getBinding().btnNearestHospital.setOnClickListener(this);
        getBinding().btnAllPoliceStations.setOnClickListener(this);
        getBinding().btnNearestPoliceStation.setOnClickListener(this);
        getBinding().btnAllServicePoints.setOnClickListener(this);
        getBinding().btnNearestServicePoint.setOnClickListener(this);
        getBinding().btnAllShoppingMalls.setOnClickListener(this);
        getBinding().btnNearestShappingMall.setOnClickListener(this);
        getBinding().btnAllRestaurants.setOnClickListener(this);
        getBinding().btnNearestRestaurant.setOnClickListener(this);
        getBinding().btnAllVehicles.setOnClickListener(this);
        getBinding().btnNearestVehicle.setOnClickListener(this);
        getBinding().btnNearestCngStations.setOnClickListener(this);
        getBinding().btnAllCngStations.setOnClickListener(this);
        getBinding().btnAllChargingStation.setOnClickListener(this);
        getBinding().btnAllParking.setOnClickListener(this);
        getBinding().btnNearestParking.setOnClickListener(this);
        getBinding().btnNearestChargingStation.setOnClickListener(this);
    }

    // endregion

    // region Clicks

    @Override
    public void onClick(View view) {
        int viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            // A null view maps to id 0, which matches no button, so nothing happens.
            viewId = 0;
        }

        int id = viewId;
        // Each place button passes a fixed query text and the nearest flag. Some queries use '+'
        // in place of spaces because they go straight into the URI.
        if (id == R.id.btn_all_atms) {
            launchMapSearch("atm", false);
            return;
        }
        if (id == R.id.btn_nearest_atm) {
            launchMapSearch("atm", true);
            return;
        }
        if (id == R.id.btn_all_petrol_pumps) {
            launchMapSearch("petrol pump", false);
            return;
        }
        if (id == R.id.btn_nearest_petrol_pump) {
            launchMapSearch("gas+station", true);
            return;
        }
        if (id == R.id.btn_nearest_cng_stations) {
            launchMapSearch("cng pump", true);
            return;
        }
        if (id == R.id.btn_all_cng_stations) {
            launchMapSearch("CompressedNaturalGas+Station", false);
            return;
        }
        if (id == R.id.btn_all_service_points) {
            launchMapSearch("car+repair", false);
            return;
        }
        if (id == R.id.btn_nearest_service_point) {
            launchMapSearch("car+repair", true);
            return;
        }
        if (id == R.id.btn_all_hospitals) {
            launchMapSearch("hospital", false);
            return;
        }
        if (id == R.id.btn_nearest_hospital) {
            launchMapSearch("hospital", true);
            return;
        }
        if (id == R.id.btn_all_police_stations) {
            launchMapSearch("police", false);
            return;
        }
        if (id == R.id.btn_nearest_police_station) {
            launchMapSearch("police", true);
            return;
        }
        if (id == R.id.btn_all_restaurants) {
            launchMapSearch("restaurant", false);
            return;
        }
        if (id == R.id.btn_nearest_restaurant) {
            launchMapSearch("restaurant", true);
            return;
        }
        if (id == R.id.btn_all_shopping_malls) {
            launchMapSearch("shopping+mall", false);
            return;
        }
        if (id == R.id.btn_nearest_shapping_mall) {
            launchMapSearch("shopping+mall", true);
            return;
        }
        if (id == R.id.btn_all_vehicles) {
            // The vehicle buttons open no map. The listener learns whether "nearest" was tapped,
            // and the dialog closes even when no listener is set.
            if (this.vehicleListener != null) {
                this.vehicleListener.onVehicleSelected(false);
            }
            this.dismiss();

        } else if (id == R.id.btn_nearest_vehicle) {
            if (this.vehicleListener != null) {
                this.vehicleListener.onVehicleSelected(true);
            }
            this.dismiss();

        }else if(id==R.id.btn_all_charging_station){
            launchMapSearch("EV+charging+station",false);
        }else if(id==R.id.btn_nearest_charging_station){
            launchMapSearch("EV+charging+station",true);
        }else if(id==R.id.btn_all_parking){
            launchMapSearch("nearby+parking",false);
        }else if(id==R.id.btn_nearest_parking){
            launchMapSearch("nearby+parking",true);
        }else if(id==R.id.cancel_icon){
            // The close icon notifies the cancel listener before dismissing.
            if(dismissListener!=null)dismissListener.onDismiss();
            this.dismiss();
        }

    }

    private void launchMapSearch(String query, boolean nearest) {
        String queryUri;
        Uri uri;
        if (nearest) {
            queryUri = this.latitude + "," + this.longitude;
            uri = Uri.parse("https://www.google.com/maps/dir/" + queryUri + "/" + query + "/@" + queryUri + ",15z");
            AppLogger.INSTANCE.error("nearest=========" + uri);
        } else {
            queryUri = "geo:" + this.latitude + "," + this.longitude;
            uri = Uri.parse(queryUri + "?z=16&q=" + query);
        }

        AppLogger.INSTANCE.info("uri--" + queryUri);
        Intent findPlace = new Intent("android.intent.action.VIEW", uri);
        // The VIEW intent is limited to the Google Maps package. If no activity resolves, a toast
        // is shown instead of starting anything.
        findPlace.setPackage("com.google.android.apps.maps");
        if (findPlace.resolveActivity(this.requireContext().getPackageManager()) != null) {
            this.startActivity(findPlace);
        } else {
            Toast.makeText(this.getActivity(), this.getResources().getString(R.string.Google_Map_application_not_found), Toast.LENGTH_LONG).show();
        }

        // The dialog closes whether or not the map opened.
        this.dismiss();
    }

    // endregion

    // region Public helpers

    public void setVehicleListener(VehicleListener listener) {
        // When this was never set, the vehicle buttons only dismiss.
        this.vehicleListener = listener;
    }

    public void setDismissListener(CancelListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Holds the factory. The private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {

        /**
         * The coordinates are stored under "lat" and "lng", the keys onCreate reads back.
         */
        public static NearbyDialogFragment newInstance(double latitude, double longitude) {
            // The coordinates go in as arguments, so onCreate can read them again after the
            // framework re-creates the fragment.
            NearbyDialogFragment dialog = new NearbyDialogFragment();
            Bundle args = new Bundle();
            args.putDouble("lat", latitude);
            args.putDouble("lng", longitude);
            dialog.setArguments(args);
            return dialog;
        }

        private Companion() {}
    }

    public interface VehicleListener {
        /**
         * nearest is true from the "nearest vehicle" button and false from the "all vehicles"
         * button.
         */
        void onVehicleSelected(boolean nearest);
    }

}
