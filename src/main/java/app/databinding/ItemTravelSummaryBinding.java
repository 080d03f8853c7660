/*
 * Looks up nineteen child views of an inflated layout by resource id and keeps them as final
 * fields, so callers read the views without searching again. An instance comes only from the
 * static bind method. bind tries each id in a fixed order and either returns a fully filled holder
 * or throws, so a partly filled holder never exists. The root view is kept privately and the child
 * views are public.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Immutable holder. Every field is assigned once in the private constructor, and all are non-null
 * because bind will not build an instance when any view is missing.
 */
public final class ItemTravelSummaryBinding {
  /**
   * The view passed to bind, cast to FrameLayout. The other fields were all found among its
   * descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout itemViewsContainer;

  @NonNull
  public final ImageView travelSummaryIcon;

  @NonNull
  public final TextView kmValue;

  @NonNull
  public final TextView lblIdle;

  @NonNull
  public final TextView lblInactive;

  @NonNull
  public final TextView lblOverspeed;

  @NonNull
  public final TextView lblRunning;

  @NonNull
  public final TextView lblStop;

  @NonNull
  public final TextView lblStoppage;

  @NonNull
  public final LinearLayout llKmBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvIdle;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvStoppage;

  @NonNull
  public final TextView tvVehicleAlias;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private so that bind is the only caller. It only stores references and checks nothing, because
   * bind has already rejected every null.
   */
  private ItemTravelSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout itemViewsContainer, @NonNull ImageView travelSummaryIcon,
      @NonNull TextView kmValue, @NonNull TextView lblIdle, @NonNull TextView lblInactive,
      @NonNull TextView lblOverspeed, @NonNull TextView lblRunning, @NonNull TextView lblStop,
      @NonNull TextView lblStoppage, @NonNull LinearLayout llKmBottom, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvIdle, @NonNull TextView tvInactive, @NonNull TextView tvOverSpeed,
      @NonNull TextView tvRunning, @NonNull TextView tvStop, @NonNull TextView tvStoppage,
      @NonNull TextView tvVehicleAlias, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.itemViewsContainer = itemViewsContainer;
    this.travelSummaryIcon = travelSummaryIcon;
    this.kmValue = kmValue;
    this.lblIdle = lblIdle;
    this.lblInactive = lblInactive;
    this.lblOverspeed = lblOverspeed;
    this.lblRunning = lblRunning;
    this.lblStop = lblStop;
    this.lblStoppage = lblStoppage;
    this.llKmBottom = llKmBottom;
    this.rlTop = rlTop;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvOverSpeed = tvOverSpeed;
    this.tvRunning = tvRunning;
    this.tvStop = tvStop;
    this.tvStoppage = tvStoppage;
    this.tvVehicleAlias = tvVehicleAlias;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  /**
   * Takes a view that is already inflated and resolves each required child id with
   * ViewBindings.findChildViewById, which searches the root's descendants rather than the root
   * itself. The lookups run in the order written, so when several views are missing only the first
   * one in that order is reported. On success the root is cast to FrameLayout, which throws
   * ClassCastException if the layout's top view is some other type.
   */
  @NonNull
  public static ItemTravelSummaryBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block acts as a forward jump. Any break skips the return and lands on the error
    // path below, with id still holding the id whose lookup failed.
    missingId: {
      // The id goes into the shared variable before each lookup, not after, so that a break
      // reports exactly this id.
      id = R.id.item_views_container;
      RelativeLayout itemViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewsContainer == null) {
        break missingId;
      }

      id = R.id.iv_travel_summary;
      ImageView travelSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (travelSummaryIcon == null) {
        break missingId;
      }

      id = R.id.km_value;
      TextView kmValue = ViewBindings.findChildViewById(rootView, id);
      if (kmValue == null) {
        break missingId;
      }

      id = R.id.lbl_idle;
      TextView lblIdle = ViewBindings.findChildViewById(rootView, id);
      if (lblIdle == null) {
        break missingId;
      }

      id = R.id.lbl_inactive;
      TextView lblInactive = ViewBindings.findChildViewById(rootView, id);
      if (lblInactive == null) {
        break missingId;
      }

      id = R.id.lbl_overspeed;
      TextView lblOverspeed = ViewBindings.findChildViewById(rootView, id);
      if (lblOverspeed == null) {
        break missingId;
      }

      id = R.id.lbl_running;
      TextView lblRunning = ViewBindings.findChildViewById(rootView, id);
      if (lblRunning == null) {
        break missingId;
      }

      id = R.id.lbl_stop;
      TextView lblStop = ViewBindings.findChildViewById(rootView, id);
      if (lblStop == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage;
      TextView lblStoppage = ViewBindings.findChildViewById(rootView, id);
      if (lblStoppage == null) {
        break missingId;
      }

      id = R.id.ll_km_bottom;
      LinearLayout llKmBottom = ViewBindings.findChildViewById(rootView, id);
      if (llKmBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      TextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_alias;
      TextView tvVehicleAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleAlias == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view, so every argument here is non-null.
      return new ItemTravelSummaryBinding((FrameLayout) rootView, itemViewsContainer,
          travelSummaryIcon, kmValue, lblIdle, lblInactive, lblOverspeed, lblRunning, lblStop,
          lblStoppage, llKmBottom, rlTop, tvIdle, tvInactive, tvOverSpeed, tvRunning, tvStop,
          tvStoppage, tvVehicleAlias, tvVehicleNumber);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, as a NullPointerException naming the id, rather
    // than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
