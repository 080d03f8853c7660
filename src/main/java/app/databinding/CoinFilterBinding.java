/*
 * Holds the coin filter dialog's ten views and the click listener variable, and leaves how the
 * listener is applied to a subclass. The constructor takes every view already resolved, so the
 * subclass maps the layout and passes the views in the order declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for coin_filter_dialog_layout (CoinFilterDialog): date, client, vehicle and
 * event pickers, and the apply/close buttons, all wired to one click listener.
 */
public abstract class CoinFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;
  @NonNull
  public final LinearLayout clientLayout;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final LinearLayout eventLayout;
  @NonNull
  public final TextView filterClient;
  @NonNull
  public final TextView filterDateFromDate;
  @NonNull
  public final TextView filterDateToDate;
  @NonNull
  public final TextView filterEvent;
  @NonNull
  public final TextView filterVehicle;
  @NonNull
  public final LinearLayout vehicleLayout;

  /**
   * Stays null until the subclass's setClickListener stores a listener; getClickListener reads it
   * back.
   */
  @Nullable
  protected View.OnClickListener mClickListener;

  /**
   * The underscore arguments go to ViewDataBinding. The views are stored unchanged, so their
   * non-null annotations depend on the subclass finding each view.
   */
  protected CoinFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, LinearLayout clientLayout, ImageView closeButton, LinearLayout eventLayout,
      TextView filterClient, TextView filterDateFromDate, TextView filterDateToDate,
      TextView filterEvent, TextView filterVehicle, LinearLayout vehicleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.clientLayout = clientLayout;
    this.closeButton = closeButton;
    this.eventLayout = eventLayout;
    this.filterClient = filterClient;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateToDate = filterDateToDate;
    this.filterEvent = filterEvent;
    this.filterVehicle = filterVehicle;
    this.vehicleLayout = vehicleLayout;
  }

  /**
   * Abstract so the implementation can mark its dirty flags and request a rebind after storing the
   * listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
