/*
 * Holds typed references to the nearby_dialog_fragment views: a ScrollView root, eleven buttons
 * that ask for every place of a kind, eleven that ask for the single nearest one, and a cancel
 * icon. Instances come from inflate, which inflates the layout and hands the root to bind, or from
 * bind alone on a view inflated elsewhere. bind looks up all twenty-three ids once, in a fixed
 * order, and stops with an exception at the first one absent, so a constructed binding never holds
 * a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of nearby_dialog_fragment: buttons that show the nearest or all places of each kind
 * (vehicles, fuel, CNG, charging, police, hospitals, ATMs, parking, restaurants, malls, service
 * points) around the vehicle.
 */
public final class NearbyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First of eleven btnAll buttons, one per kind of place; each kind also has a btnNearest button,
   * paired by kind rather than by exact spelling, as btnAllPetrolPumps with btnNearestPetrolPump
   * and btnAllShoppingMalls with btnNearestShappingMall.
   */
  @NonNull
  public final Button btnAllAtms;

  @NonNull
  public final Button btnAllChargingStation;

  @NonNull
  public final Button btnAllCngStations;

  @NonNull
  public final Button btnAllHospitals;

  @NonNull
  public final Button btnAllParking;

  @NonNull
  public final Button btnAllPetrolPumps;

  @NonNull
  public final Button btnAllPoliceStations;

  @NonNull
  public final Button btnAllRestaurants;

  @NonNull
  public final Button btnAllServicePoints;

  @NonNull
  public final Button btnAllShoppingMalls;

  @NonNull
  public final Button btnAllVehicles;

  /**
   * First of the eleven btnNearest buttons, in the same kind order as the btnAll group.
   */
  @NonNull
  public final Button btnNearestAtm;

  @NonNull
  public final Button btnNearestChargingStation;

  @NonNull
  public final Button btnNearestCngStations;

  @NonNull
  public final Button btnNearestHospital;

  @NonNull
  public final Button btnNearestParking;

  @NonNull
  public final Button btnNearestPetrolPump;

  @NonNull
  public final Button btnNearestPoliceStation;

  @NonNull
  public final Button btnNearestRestaurant;

  @NonNull
  public final Button btnNearestServicePoint;

  @NonNull
  public final Button btnNearestShappingMall;

  @NonNull
  public final Button btnNearestVehicle;

  /**
   * The only reference that is not a Button; setting a click listener on it makes it clickable.
   */
  @NonNull
  public final ImageView cancelIcon;

  /**
   * Private: only bind creates instances, after checking all twenty-three views for null.
   */
  private NearbyBinding(@NonNull ScrollView rootView, @NonNull Button btnAllAtms, @NonNull Button btnAllChargingStation, @NonNull Button btnAllCngStations, @NonNull Button btnAllHospitals, @NonNull Button btnAllParking, @NonNull Button btnAllPetrolPumps, @NonNull Button btnAllPoliceStations, @NonNull Button btnAllRestaurants, @NonNull Button btnAllServicePoints, @NonNull Button btnAllShoppingMalls, @NonNull Button btnAllVehicles, @NonNull Button btnNearestAtm, @NonNull Button btnNearestChargingStation, @NonNull Button btnNearestCngStations, @NonNull Button btnNearestHospital, @NonNull Button btnNearestParking, @NonNull Button btnNearestPetrolPump, @NonNull Button btnNearestPoliceStation, @NonNull Button btnNearestRestaurant, @NonNull Button btnNearestServicePoint, @NonNull Button btnNearestShappingMall, @NonNull Button btnNearestVehicle, @NonNull ImageView cancelIcon) {
    this.rootView = rootView;
    this.btnAllAtms = btnAllAtms;
    this.btnAllChargingStation = btnAllChargingStation;
    this.btnAllCngStations = btnAllCngStations;
    this.btnAllHospitals = btnAllHospitals;
    this.btnAllParking = btnAllParking;
    this.btnAllPetrolPumps = btnAllPetrolPumps;
    this.btnAllPoliceStations = btnAllPoliceStations;
    this.btnAllRestaurants = btnAllRestaurants;
    this.btnAllServicePoints = btnAllServicePoints;
    this.btnAllShoppingMalls = btnAllShoppingMalls;
    this.btnAllVehicles = btnAllVehicles;
    this.btnNearestAtm = btnNearestAtm;
    this.btnNearestChargingStation = btnNearestChargingStation;
    this.btnNearestCngStations = btnNearestCngStations;
    this.btnNearestHospital = btnNearestHospital;
    this.btnNearestParking = btnNearestParking;
    this.btnNearestPetrolPump = btnNearestPetrolPump;
    this.btnNearestPoliceStation = btnNearestPoliceStation;
    this.btnNearestRestaurant = btnNearestRestaurant;
    this.btnNearestServicePoint = btnNearestServicePoint;
    this.btnNearestShappingMall = btnNearestShappingMall;
    this.btnNearestVehicle = btnNearestVehicle;
    this.cancelIcon = cancelIcon;
  }

  /**
   * Returns the same root on every call; bind never replaces it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The result is unattached and has no layout params from a parent; a caller that puts it in a
   * container must add it there itself.
   */
  @NonNull
  public static NearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the layout's root, not the parent; the parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.nearby_dialog_fragment, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it still holds the id that failed.
    int id;
    // A break from this labelled block skips the constructor and falls through to the throw below;
    // the block ends normally only by the return, once every lookup has succeeded.
    missingId: {
      id = R.id.btn_all_atms;
      // Lookups search the root's descendants and skip the root itself.
      Button btnAllAtms = ViewBindings.findChildViewById(rootView, id);
      if (btnAllAtms == null) {
        break missingId;
      }

      id = R.id.btn_all_charging_station;
      Button btnAllChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (btnAllChargingStation == null) {
        break missingId;
      }

      id = R.id.btn_all_cng_stations;
      Button btnAllCngStations = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCngStations == null) {
        break missingId;
      }

      id = R.id.btn_all_hospitals;
      Button btnAllHospitals = ViewBindings.findChildViewById(rootView, id);
      if (btnAllHospitals == null) {
        break missingId;
      }

      id = R.id.btn_all_parking;
      Button btnAllParking = ViewBindings.findChildViewById(rootView, id);
      if (btnAllParking == null) {
        break missingId;
      }

      id = R.id.btn_all_petrol_pumps;
      Button btnAllPetrolPumps = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPetrolPumps == null) {
        break missingId;
      }

      id = R.id.btn_all_police_stations;
      Button btnAllPoliceStations = ViewBindings.findChildViewById(rootView, id);
      if (btnAllPoliceStations == null) {
        break missingId;
      }

      id = R.id.btn_all_restaurants;
      Button btnAllRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (btnAllRestaurants == null) {
        break missingId;
      }

      id = R.id.btn_all_service_points;
      Button btnAllServicePoints = ViewBindings.findChildViewById(rootView, id);
      if (btnAllServicePoints == null) {
        break missingId;
      }

      id = R.id.btn_all_shopping_malls;
      Button btnAllShoppingMalls = ViewBindings.findChildViewById(rootView, id);
      if (btnAllShoppingMalls == null) {
        break missingId;
      }

      // Last of the btnAll lookups; the btnNearest group follows, then cancel_icon, so the ids are
      // checked in alphabetical order.
      id = R.id.btn_all_vehicles;
      Button btnAllVehicles = ViewBindings.findChildViewById(rootView, id);
      if (btnAllVehicles == null) {
        break missingId;
      }

      id = R.id.btn_nearest_atm;
      Button btnNearestAtm = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestAtm == null) {
        break missingId;
      }

      id = R.id.btn_nearest_charging_station;
      Button btnNearestChargingStation = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestChargingStation == null) {
        break missingId;
      }

      id = R.id.btn_nearest_cng_stations;
      Button btnNearestCngStations = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestCngStations == null) {
        break missingId;
      }

      id = R.id.btn_nearest_hospital;
      Button btnNearestHospital = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestHospital == null) {
        break missingId;
      }

      id = R.id.btn_nearest_parking;
      Button btnNearestParking = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestParking == null) {
        break missingId;
      }

      id = R.id.btn_nearest_petrol_pump;
      Button btnNearestPetrolPump = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestPetrolPump == null) {
        break missingId;
      }

      id = R.id.btn_nearest_police_station;
      Button btnNearestPoliceStation = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestPoliceStation == null) {
        break missingId;
      }

      id = R.id.btn_nearest_restaurant;
      Button btnNearestRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestRestaurant == null) {
        break missingId;
      }

      id = R.id.btn_nearest_service_point;
      Button btnNearestServicePoint = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestServicePoint == null) {
        break missingId;
      }

      id = R.id.btn_nearest_shapping_mall;
      Button btnNearestShappingMall = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestShappingMall == null) {
        break missingId;
      }

      id = R.id.btn_nearest_vehicle;
      Button btnNearestVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestVehicle == null) {
        break missingId;
      }

      // Checked last, so a layout missing both a button and this icon reports the button.
      id = R.id.cancel_icon;
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; most of them are Buttons, so
      // a swap would still compile and wire the wrong view.
      return new NearbyBinding((ScrollView) rootView, btnAllAtms, btnAllChargingStation, btnAllCngStations, btnAllHospitals, btnAllParking, btnAllPetrolPumps, btnAllPoliceStations, btnAllRestaurants, btnAllServicePoints, btnAllShoppingMalls, btnAllVehicles, btnNearestAtm, btnNearestChargingStation, btnNearestCngStations, btnNearestHospital, btnNearestParking, btnNearestPetrolPump, btnNearestPoliceStation, btnNearestRestaurant, btnNearestServicePoint, btnNearestShappingMall, btnNearestVehicle, cancelIcon);
    }
    // For example, if btn_all_parking is absent the message names it, even when later ids are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
