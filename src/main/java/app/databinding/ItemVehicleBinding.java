/*
 * Holds direct references to the ten child views of one vehicle card and shows the vehicle number
 * with the search match in bold. A binding comes from inflate, which builds the view tree and
 * passes its root to bind, or from bind on a root that already exists. bind looks up every
 * required child and throws a NullPointerException naming the first one it cannot find. The
 * setters only store the vehicle and the search text, so callers set both and then call
 * executePendingBindings, the one method that reads them.
 */
package app.databinding;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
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
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.Locale;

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

  @NonNull
  public final TextView tvVehicleNo;

  /*
   * The layout's data-binding variables (technician.jobsheet.VehicleListAdapter sets them): the
   * row's vehicle and the search text; executePendingBindings writes them into the views.
   */
  @Nullable
  private VehicleData vehicleData;

  /**
   * Raw search text as given; executePendingBindings trims it and treats null, empty and
   * whitespace-only text alike as no search.
   */
  @Nullable
  private String searchString;

  /**
   * Private, so every instance comes from bind after each view has been found non-null.
   */
  private ItemVehicleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull CardView cardVehicle, @NonNull ImageView ivBtry, @NonNull ImageView ivGsmSignal, @NonNull ImageView ivVehicleAc, @NonNull ImageView ivVehicleIcon, @NonNull TextView tvBtry, @NonNull TextView tvSatelliteText, @NonNull TextView tvVehicleAddress, @NonNull TextView tvVehicleInfo) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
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

  /**
   * Stores the vehicle without touching any view; the number view changes only on the next
   * executePendingBindings.
   */
  public void setVehicleData(@Nullable VehicleData vehicleData) {
    this.vehicleData = vehicleData;
  }

  /**
   * A new search text does not restyle the number by itself; executePendingBindings must run
   * afterwards.
   */
  public void setSearchString(@Nullable String searchString) {
    this.searchString = searchString;
  }

  /** Shows the vehicle number, the part matching the search text (any case) in bold. */
  public void executePendingBindings() {
    // With no vehicle, number stays null and the method ends in setText(null) below, which a
    // TextView shows as empty.
    String number = vehicleData == null ? null : vehicleData.getVehicleNo();
    String query = searchString == null ? "" : searchString.trim();
    // Both sides are lowered with Locale.ROOT, so case is ignored the same way on every device
    // language, and indexOf finds only the first match. Example: number KA01AB1234 and search text
    // " ab1 " become ka01ab1234 and ab1, giving start 4.
    int start = number == null || query.isEmpty() ? -1
        : number.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
    // A start of -1 covers three cases: no number, an empty query and no match; each shows the
    // number without styling.
    if (start < 0) {
      tvVehicleNo.setText(number);
      return;
    }
    // A fresh SpannableString on each call means bold from an earlier search never stays on the
    // new text.
    SpannableString text = new SpannableString(number);
    // The span starts at the match and is as long as the trimmed query, so in the example it
    // covers indexes 4 to 6, the characters AB1; exclusive ends keep text inserted at either edge
    // out of the bold.
    text.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvVehicleNo.setText(text);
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
    // A given parent only supplies layout parameters here; attaching is done separately on the
    // next lines.
    View root = inflater.inflate(R.layout.item_vehicle, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id holding
    // the view that was not found, and the lines after the block report it.
    missingId: {
      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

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

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemVehicleBinding((LinearLayout) rootView, tvVehicleNo, cardVehicle, ivBtry, ivGsmSignal, ivVehicleAc, ivVehicleIcon, tvBtry, tvSatelliteText, tvVehicleAddress, tvVehicleInfo);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
