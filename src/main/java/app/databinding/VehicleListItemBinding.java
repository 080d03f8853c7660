/*
 * Holds direct references to the child views of an already-inflated vehicle card, so list code can
 * fill the card without searching the tree each time. Only bind is offered, so the caller inflates
 * the layout and passes in its root, which must be a CardView. bind looks up each child in a fixed
 * order. It either returns a binding with all of them or throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of vehicle_list_item, one vehicle card of the vehicle list: status icon, number and
 * alias, alert icons, address, speed and times, signal and battery, today's distance, and the
 * fuel and temperature sensor rows. The card itself is the root.
 */
public final class VehicleListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private root, kept as a public field so callers can use the card directly
   * as well as through getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivVehicleStatus;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvVehicleAlias;

  /**
   * ivParked, ivPanic, ivLock and ivELock are separate required images; bind fails if any one of
   * them is absent from the layout.
   */
  @NonNull
  public final ImageView ivParked;

  @NonNull
  public final ImageView ivPanic;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivELock;

  @NonNull
  public final TextView tvVehicleAddress;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSince;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final ImageView ivVehicleAc;

  @NonNull
  public final ImageView ivGsmSignal;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final ImageView ivBtry;

  @NonNull
  public final TextView tvBtry;

  @NonNull
  public final TextView tvTodayLabel;

  @NonNull
  public final TextView tvTodayKm;

  /**
   * Typed as LinearLayout: the view with id fuel_consumed_lnl must be that class or a subclass,
   * because the generic lookup result is cast on assignment.
   */
  @NonNull
  public final LinearLayout fuelConsumedLnl;

  @NonNull
  public final TextView tvFuelConsumed;

  @NonNull
  public final LinearLayout fuelViewsLnl;

  @NonNull
  public final TextView tvVehicleFuel;

  @NonNull
  public final LinearLayout tempViewsLnl;

  @NonNull
  public final TextView tvUsedTemp;

  /**
   * Typed as plain View, so a widget of any class with id view_inactive satisfies bind.
   */
  @NonNull
  public final View viewInactive;

  /**
   * Receives the root once and stores it in both rootView and cardView; the parameters follow the
   * lookup order in bind.
   */
  private VehicleListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivVehicleStatus, @NonNull TextView tvVehicleNumber, @NonNull TextView tvVehicleAlias, @NonNull ImageView ivParked, @NonNull ImageView ivPanic, @NonNull ImageView ivLock, @NonNull ImageView ivELock, @NonNull TextView tvVehicleAddress, @NonNull TextView tvSpeed, @NonNull TextView tvSince, @NonNull TextView tvLastUpdated, @NonNull ImageView ivVehicleAc, @NonNull ImageView ivGsmSignal, @NonNull TextView tvSatellite, @NonNull ImageView ivBtry, @NonNull TextView tvBtry, @NonNull TextView tvTodayLabel, @NonNull TextView tvTodayKm, @NonNull LinearLayout fuelConsumedLnl, @NonNull TextView tvFuelConsumed, @NonNull LinearLayout fuelViewsLnl, @NonNull TextView tvVehicleFuel, @NonNull LinearLayout tempViewsLnl, @NonNull TextView tvUsedTemp, @NonNull View viewInactive) {
    this.rootView = rootView;
    this.cardView = rootView;
    this.ivVehicleStatus = ivVehicleStatus;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvVehicleAlias = tvVehicleAlias;
    this.ivParked = ivParked;
    this.ivPanic = ivPanic;
    this.ivLock = ivLock;
    this.ivELock = ivELock;
    this.tvVehicleAddress = tvVehicleAddress;
    this.tvSpeed = tvSpeed;
    this.tvSince = tvSince;
    this.tvLastUpdated = tvLastUpdated;
    this.ivVehicleAc = ivVehicleAc;
    this.ivGsmSignal = ivGsmSignal;
    this.tvSatellite = tvSatellite;
    this.ivBtry = ivBtry;
    this.tvBtry = tvBtry;
    this.tvTodayLabel = tvTodayLabel;
    this.tvTodayKm = tvTodayKm;
    this.fuelConsumedLnl = fuelConsumedLnl;
    this.tvFuelConsumed = tvFuelConsumed;
    this.fuelViewsLnl = fuelViewsLnl;
    this.tvVehicleFuel = tvVehicleFuel;
    this.tempViewsLnl = tempViewsLnl;
    this.tvUsedTemp = tvUsedTemp;
    this.viewInactive = viewInactive;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Does not inflate anything; rootView must already hold the vehicle_list_item tree.
   */
  @NonNull
  public static VehicleListItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the labeled block is left by a break it still holds the id
    // of the view that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and reaching the
    // return means every required child was found.
    missingId: {
      id = R.id.iv_vehicle_status;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      ImageView ivVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_alias;
      TextView tvVehicleAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAlias == null) {
        break missingId;
      }

      id = R.id.iv_parked;
      ImageView ivParked = ViewBindings.findChildViewById(rootView, id);
      if (ivParked == null) {
        break missingId;
      }

      id = R.id.iv_panic;
      ImageView ivPanic = ViewBindings.findChildViewById(rootView, id);
      if (ivPanic == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // Lookups run top to bottom, so when several views are missing the exception names only the
      // earliest. For example, with both iv_e_lock and tv_speed absent, it reports iv_e_lock.
      id = R.id.iv_e_lock;
      ImageView ivELock = ViewBindings.findChildViewById(rootView, id);
      if (ivELock == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_address;
      TextView tvVehicleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAddress == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_since;
      TextView tvSince = ViewBindings.findChildViewById(rootView, id);
      if (tvSince == null) {
        break missingId;
      }

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_ac;
      ImageView ivVehicleAc = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleAc == null) {
        break missingId;
      }

      id = R.id.iv_gsm_signal;
      ImageView ivGsmSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivGsmSignal == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      ImageView ivBtry = ViewBindings.findChildViewById(rootView, id);
      if (ivBtry == null) {
        break missingId;
      }

      id = R.id.tv_btry;
      TextView tvBtry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtry == null) {
        break missingId;
      }

      id = R.id.tv_today_label;
      TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_km;
      TextView tvTodayKm = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayKm == null) {
        break missingId;
      }

      id = R.id.fuel_consumed_lnl;
      LinearLayout fuelConsumedLnl = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumedLnl == null) {
        break missingId;
      }

      id = R.id.tv_fuel_consumed;
      TextView tvFuelConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumed == null) {
        break missingId;
      }

      id = R.id.fuel_views_lnl;
      LinearLayout fuelViewsLnl = ViewBindings.findChildViewById(rootView, id);
      if (fuelViewsLnl == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_fuel;
      TextView tvVehicleFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleFuel == null) {
        break missingId;
      }

      id = R.id.temp_views_lnl;
      LinearLayout tempViewsLnl = ViewBindings.findChildViewById(rootView, id);
      if (tempViewsLnl == null) {
        break missingId;
      }

      id = R.id.tv_used_temp;
      TextView tvUsedTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedTemp == null) {
        break missingId;
      }

      // Last required lookup; a layout lacking view_inactive still fails here, after all earlier
      // children were found.
      id = R.id.view_inactive;
      View viewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewInactive == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root class throws
      // ClassCastException rather than the missing-view error.
      return new VehicleListItemBinding((CardView) rootView, ivVehicleStatus, tvVehicleNumber, tvVehicleAlias, ivParked, ivPanic, ivLock, ivELock, tvVehicleAddress, tvSpeed, tvSince, tvLastUpdated, ivVehicleAc, ivGsmSignal, tvSatellite, ivBtry, tvBtry, tvTodayLabel, tvTodayKm, fuelConsumedLnl, tvFuelConsumed, fuelViewsLnl, tvVehicleFuel, tempViewsLnl, tvUsedTemp, viewInactive);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing outright means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
