/*
 * Holds typed references to fifteen views of a fuel-price layout whose root is a RelativeLayout.
 * The views are diesel and petrol labels and values, a date text and six LinearLayout rows. bind
 * takes an already inflated root and checks each id in a fixed order. It stops at the first one
 * absent and throws with its resource name; otherwise it passes all fifteen views to the private
 * constructor. The fields are final, so a binding keeps the views it found for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class FuelStatsBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lbl fields and the tv...Value fields are separate views, looked up under separate ids, so
   * setting one never changes the other.
   */
  @NonNull
  public final TextView lblDieselChange;

  @NonNull
  public final TextView lblDieselPrice;

  @NonNull
  public final TextView lblPetrolChange;

  @NonNull
  public final TextView lblPetrolPrice;

  @NonNull
  public final LinearLayout llAvgSpeed;

  @NonNull
  public final LinearLayout llMaxSpeed;

  @NonNull
  public final LinearLayout llStoppage2;

  @NonNull
  public final LinearLayout llStoppage3;

  @NonNull
  public final LinearLayout llStoppageArrival;

  @NonNull
  public final LinearLayout llStoppageDuration;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDieselChangeValue;

  @NonNull
  public final TextView tvDieselPriceValue;

  @NonNull
  public final TextView tvPetrolChangeValue;

  @NonNull
  public final TextView tvPetrolPriceValue;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments reaching it
   * are null.
   */
  private FuelStatsBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblDieselChange,
      @NonNull TextView lblDieselPrice, @NonNull TextView lblPetrolChange,
      @NonNull TextView lblPetrolPrice, @NonNull LinearLayout llAvgSpeed,
      @NonNull LinearLayout llMaxSpeed, @NonNull LinearLayout llStoppage2,
      @NonNull LinearLayout llStoppage3, @NonNull LinearLayout llStoppageArrival,
      @NonNull LinearLayout llStoppageDuration, @NonNull TextView tvDate,
      @NonNull TextView tvDieselChangeValue, @NonNull TextView tvDieselPriceValue,
      @NonNull TextView tvPetrolChangeValue, @NonNull TextView tvPetrolPriceValue) {
    this.rootView = rootView;
    this.lblDieselChange = lblDieselChange;
    this.lblDieselPrice = lblDieselPrice;
    this.lblPetrolChange = lblPetrolChange;
    this.lblPetrolPrice = lblPetrolPrice;
    this.llAvgSpeed = llAvgSpeed;
    this.llMaxSpeed = llMaxSpeed;
    this.llStoppage2 = llStoppage2;
    this.llStoppage3 = llStoppage3;
    this.llStoppageArrival = llStoppageArrival;
    this.llStoppageDuration = llStoppageDuration;
    this.tvDate = tvDate;
    this.tvDieselChangeValue = tvDieselChangeValue;
    this.tvDieselPriceValue = tvDieselPriceValue;
    this.tvPetrolChangeValue = tvPetrolChangeValue;
    this.tvPetrolPriceValue = tvPetrolPriceValue;
  }

  @NonNull
  public static FuelStatsBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends in the exception below.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed, which
    // is how the code after the block knows what to report.
    missingId: {
      // Lookups run in this order, so when several ids are absent the exception names the
      // earliest; a layout lacking both lbl_diesel_change and tv_date reports lbl_diesel_change.
      id = R.id.lbl_diesel_change;
      TextView lblDieselChange = ViewBindings.findChildViewById(rootView, id);
      if (lblDieselChange == null) {
        break missingId;
      }

      id = R.id.lbl_diesel_price;
      TextView lblDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblDieselPrice == null) {
        break missingId;
      }

      id = R.id.lbl_petrol_change;
      TextView lblPetrolChange = ViewBindings.findChildViewById(rootView, id);
      if (lblPetrolChange == null) {
        break missingId;
      }

      id = R.id.lbl_petrol_price;
      TextView lblPetrolPrice = ViewBindings.findChildViewById(rootView, id);
      if (lblPetrolPrice == null) {
        break missingId;
      }

      // The assignment checks the type: a view found under this id that is not a LinearLayout
      // throws ClassCastException rather than reaching the missing-view message.
      id = R.id.ll_avg_speed;
      LinearLayout llAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSpeed == null) {
        break missingId;
      }

      // ll_stoppage_2 and ll_stoppage_3 are distinct required ids; each must be present on its
      // own.
      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDuration == null) {
        break missingId;
      }

      // tv_date is looked up after all the row layouts, so a missing row is reported before a
      // missing date.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Each value view has its own id, separate from the label found earlier, and both must
      // exist.
      id = R.id.tv_diesel_change_value;
      TextView tvDieselChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_diesel_price_value;
      TextView tvDieselPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_petrol_change_value;
      TextView tvPetrolChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPetrolChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_petrol_price_value;
      TextView tvPetrolPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPetrolPriceValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have already succeeded.
      return new FuelStatsBinding((RelativeLayout) rootView, lblDieselChange, lblDieselPrice,
          lblPetrolChange, lblPetrolPrice, llAvgSpeed, llMaxSpeed, llStoppage2, llStoppage3,
          llStoppageArrival, llStoppageDuration, tvDate, tvDieselChangeValue, tvDieselPriceValue,
          tvPetrolChangeValue, tvPetrolPriceValue);
    }
    // Reached only through a break, so id is the resource that was not found; getResourceName
    // turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
