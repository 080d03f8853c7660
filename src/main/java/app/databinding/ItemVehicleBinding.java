package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of item_vehicle, one vehicle card of the technician job-sheet vehicle list.
 */
public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVehicle;

  @NonNull
  public final ImageView ivBtry;

  @NonNull
  public final ImageView ivGsmSignal;

  @NonNull
  public final ImageView ivVehicleAc;

  @NonNull
  public final ImageView ivVehicleIcon;

  @NonNull
  public final TextView tvBtry;

  @NonNull
  public final TextView tvSatelliteText;

  @NonNull
  public final TextView tvVehicleAddress;

  @NonNull
  public final TextView tvVehicleInfo;

  private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVehicle, @NonNull ImageView ivBtry, @NonNull ImageView ivGsmSignal, @NonNull ImageView ivVehicleAc, @NonNull ImageView ivVehicleIcon, @NonNull TextView tvBtry, @NonNull TextView tvSatelliteText, @NonNull TextView tvVehicleAddress, @NonNull TextView tvVehicleInfo) {
    this.rootView = rootView;
    this.cardVehicle = cardVehicle;
    this.ivBtry = ivBtry;
    this.ivGsmSignal = ivGsmSignal;
    this.ivVehicleAc = ivVehicleAc;
    this.ivVehicleIcon = ivVehicleIcon;
    this.tvBtry = tvBtry;
    this.tvSatelliteText = tvSatelliteText;
    this.tvVehicleAddress = tvVehicleAddress;
    this.tvVehicleInfo = tvVehicleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_vehicle;
      CardView cardVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicle == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      ImageView ivBtry = ViewBindings.findChildViewById(rootView, id);
      if (ivBtry == null) {
        break missingId;
      }

      id = R.id.iv_gsm_signal;
      ImageView ivGsmSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivGsmSignal == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_ac;
      ImageView ivVehicleAc = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleAc == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_icon;
      ImageView ivVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      id = R.id.tv_btry;
      TextView tvBtry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtry == null) {
        break missingId;
      }

      id = R.id.tv_satellite_text;
      TextView tvSatelliteText = ViewBindings.findChildViewById(rootView, id);
      if (tvSatelliteText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_address;
      TextView tvVehicleAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAddress == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_info;
      TextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      return new ItemVehicleBinding((LinearLayout) rootView, cardVehicle, ivBtry, ivGsmSignal, ivVehicleAc, ivVehicleIcon, tvBtry, tvSatelliteText, tvVehicleAddress, tvVehicleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
