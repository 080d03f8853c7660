/*
 * Collects thirty-six views of a layout with a RelativeLayout root, including a CustomSpeedView,
 * many image and text views, and nested linear and relative layouts. bind looks up thirty-five
 * children by id in a fixed order, and aborts with a NullPointerException naming the first one
 * that is absent. The thirty-sixth field, rlInfoBottom, is the root itself. Several public fields
 * have names that differ from both their resource ids and the constructor parameters, so the
 * constructor's assignments are the only record of which id ends up in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.CustomSpeedView;

public final class LiveInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  /**
   * Filled from the view with id btm_options_lnl, which arrives as the btmOptionsLayout parameter.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView btnAddress;

  @NonNull
  public final LinearLayout durationFromLastStopLayout;

  @NonNull
  public final RelativeLayout durationLayout;

  @NonNull
  public final LinearLayout fromLastStopLayout;

  @NonNull
  public final ImageView ivAc;

  @NonNull
  public final ImageView ivBtry;

  /**
   * Holds the view looked up under iv_gsm_signal.
   */
  @NonNull
  public final ImageView ivGsm;

  @NonNull
  public final ImageView ivTotalDuration;

  @NonNull
  public final ImageView ivTotalKm;

  @NonNull
  public final TextView lblToday;

  @NonNull
  public final LinearLayout linearLayoutHorizontal;

  /**
   * Not a looked-up child: bind passes the root RelativeLayout here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlInfoBottom;

  @NonNull
  public final CustomSpeedView speedView;

  @NonNull
  public final ImageView todayKmDot1;

  @NonNull
  public final ImageView todayKmDot2;

  @NonNull
  public final LinearLayout todayKmLayout;

  @NonNull
  public final ImageView totalDurationDot1;

  @NonNull
  public final ImageView totalDurationDot2;

  @NonNull
  public final LinearLayout totalDurationLayout;

  @NonNull
  public final RelativeLayout totalKmLayout;

  @NonNull
  public final TextView tvBtry;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLiveAddress;

  /**
   * Holds the view with id tv_live_last_duration.
   */
  @NonNull
  public final TextView tvDurationFromLastStop;

  /**
   * Holds the view with id tv_live_last_km.
   */
  @NonNull
  public final TextView tvDistanceFromLastStop;

  /**
   * Holds the view with id tv_live_odometer.
   */
  @NonNull
  public final TextView tvOdometer;

  /**
   * Holds the view with id tv_live_today_duration.
   */
  @NonNull
  public final TextView tvTodayDuration;

  /**
   * Holds the view with id tv_live_today_km.
   */
  @NonNull
  public final TextView tvTodayKm;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvShare;

  /**
   * Takes thirty-six views in exactly the order used by the call at the end of bind; many
   * neighbours share the TextView or ImageView type, so an out-of-order argument still compiles
   * and binds a field to the wrong view.
   */
  private LiveInfoBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout addressLayout, @NonNull final LinearLayout btmOptionsLayout,
      @NonNull final TextView btnAddress,
      @NonNull final LinearLayout durationFromLastStopLayout,
      @NonNull final RelativeLayout durationLayout,
      @NonNull final LinearLayout fromLastStopLayout, @NonNull final ImageView ivAc,
      @NonNull final ImageView ivBtry, @NonNull final ImageView ivGsmSignal,
      @NonNull final ImageView ivTotalDuration, @NonNull final ImageView ivTotalKm,
      @NonNull final TextView lblToday, @NonNull final LinearLayout linearLayoutHorizontal,
      @NonNull final RelativeLayout innerRootLayout, @NonNull final CustomSpeedView speedView,
      @NonNull final ImageView todayKmDot1, @NonNull final ImageView todayKmDot2,
      @NonNull final LinearLayout todayKmLayout, @NonNull final ImageView totalDurationDot1,
      @NonNull final ImageView totalDurationDot2,
      @NonNull final LinearLayout totalDurationLayout, @NonNull final RelativeLayout totalKmLayout,
      @NonNull final TextView tvBtry, @NonNull final TextView tvDriver,
      @NonNull final TextView tvHistory, @NonNull final TextView tvLine,
      @NonNull final TextView tvLiveAddress, @NonNull final TextView tvLiveLastDuration,
      @NonNull final TextView tvLiveLastKm, @NonNull final TextView tvLiveOdometer,
      @NonNull final TextView tvLiveTodayDuration, @NonNull final TextView tvLiveTodayKm,
      @NonNull final TextView tvLock, @NonNull final TextView tvNotification,
      @NonNull final TextView tvSatellite, @NonNull final TextView tvShare) {
    // Stores references only; no view is inflated, measured or changed here.
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.actionsLayout = btmOptionsLayout;
    this.btnAddress = btnAddress;
    this.durationFromLastStopLayout = durationFromLastStopLayout;
    this.durationLayout = durationLayout;
    this.fromLastStopLayout = fromLastStopLayout;
    this.ivAc = ivAc;
    this.ivBtry = ivBtry;
    this.ivGsm = ivGsmSignal;
    this.ivTotalDuration = ivTotalDuration;
    this.ivTotalKm = ivTotalKm;
    this.lblToday = lblToday;
    this.linearLayoutHorizontal = linearLayoutHorizontal;
    this.rlInfoBottom = innerRootLayout;
    this.speedView = speedView;
    this.todayKmDot1 = todayKmDot1;
    this.todayKmDot2 = todayKmDot2;
    this.todayKmLayout = todayKmLayout;
    this.totalDurationDot1 = totalDurationDot1;
    this.totalDurationDot2 = totalDurationDot2;
    this.totalDurationLayout = totalDurationLayout;
    this.totalKmLayout = totalKmLayout;
    this.tvBtry = tvBtry;
    this.tvDriver = tvDriver;
    this.tvHistory = tvHistory;
    this.tvLine = tvLine;
    this.tvLiveAddress = tvLiveAddress;
    this.tvDurationFromLastStop = tvLiveLastDuration;
    this.tvDistanceFromLastStop = tvLiveLastKm;
    this.tvOdometer = tvLiveOdometer;
    this.tvTodayDuration = tvLiveTodayDuration;
    this.tvTodayKm = tvLiveTodayKm;
    this.tvLock = tvLock;
    this.tvNotification = tvNotification;
    this.tvSatellite = tvSatellite;
    this.tvShare = tvShare;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById casts its result at each assignment, so a view of the wrong class under a
   * listed id raises ClassCastException rather than the missing-view NullPointerException below.
   */
  @NonNull
  public static LiveInfoBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.address_layout;
      final LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.btm_options_lnl;
      final LinearLayout btmOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (btmOptionsLayout == null) {
        break missingId;
      }

      id = R.id.btn_address;
      final TextView btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.duration_from_last_stop_layout;
      final LinearLayout durationFromLastStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationFromLastStopLayout == null) {
        break missingId;
      }

      id = R.id.duration_layout;
      final RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.from_last_stop_layout;
      final LinearLayout fromLastStopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLastStopLayout == null) {
        break missingId;
      }

      id = R.id.iv_ac;
      final ImageView ivAc = ViewBindings.findChildViewById(rootView, id);
      if (ivAc == null) {
        break missingId;
      }

      id = R.id.iv_btry;
      final ImageView ivBtry = ViewBindings.findChildViewById(rootView, id);
      if (ivBtry == null) {
        break missingId;
      }

      id = R.id.iv_gsm_signal;
      final ImageView ivGsmSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivGsmSignal == null) {
        break missingId;
      }

      id = R.id.iv_tatal_duration;
      final ImageView ivTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalDuration == null) {
        break missingId;
      }

      id = R.id.iv_tatal_km;
      final ImageView ivTotalKm = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalKm == null) {
        break missingId;
      }

      id = R.id.lbl_today;
      final TextView lblToday = ViewBindings.findChildViewById(rootView, id);
      if (lblToday == null) {
        break missingId;
      }

      id = R.id.linear_layout_horizontal;
      final LinearLayout linearLayoutHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHorizontal == null) {
        break missingId;
      }

      // The root is cast, not looked up, and no id is assigned for it, so a root that is not a
      // RelativeLayout throws ClassCastException here, after the first thirteen lookups succeed
      // and before speedView is checked.
      final RelativeLayout innerRootLayout = (RelativeLayout) rootView;

      // The view under speedView_live must be a CustomSpeedView or a subclass, or the assignment
      // throws ClassCastException.
      id = R.id.speedView_live;
      final CustomSpeedView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      // The two dot image views for today_km and the two for total_duration are separate required
      // lookups, so all four must be present.
      id = R.id.today_km_dot1_iv;
      final ImageView todayKmDot1 = ViewBindings.findChildViewById(rootView, id);
      if (todayKmDot1 == null) {
        break missingId;
      }

      id = R.id.today_km_dot2_iv;
      final ImageView todayKmDot2 = ViewBindings.findChildViewById(rootView, id);
      if (todayKmDot2 == null) {
        break missingId;
      }

      id = R.id.today_km_layout;
      final LinearLayout todayKmLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayKmLayout == null) {
        break missingId;
      }

      id = R.id.total_duration_dot1_iv;
      final ImageView totalDurationDot1 = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationDot1 == null) {
        break missingId;
      }

      id = R.id.total_duration_dot2_iv;
      final ImageView totalDurationDot2 = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationDot2 == null) {
        break missingId;
      }

      id = R.id.total_duration_layout;
      final LinearLayout totalDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationLayout == null) {
        break missingId;
      }

      // total_km_layout is a RelativeLayout while today_km_layout and total_duration_layout are
      // LinearLayouts; changing a container class in the layout requires changing the matching
      // local and field type here.
      id = R.id.total_km_layout;
      final RelativeLayout totalKmLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalKmLayout == null) {
        break missingId;
      }

      id = R.id.tv_btry;
      final TextView tvBtry = ViewBindings.findChildViewById(rootView, id);
      if (tvBtry == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      final TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_history;
      final TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_line;
      final TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_live_address;
      final TextView tvLiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAddress == null) {
        break missingId;
      }

      id = R.id.tv_live_last_duration;
      final TextView tvLiveLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLastDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_last_km;
      final TextView tvLiveLastKm = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLastKm == null) {
        break missingId;
      }

      id = R.id.tv_live_odometer;
      final TextView tvLiveOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOdometer == null) {
        break missingId;
      }

      id = R.id.tv_live_today_duration;
      final TextView tvLiveTodayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTodayDuration == null) {
        break missingId;
      }

      id = R.id.tv_live_today_km;
      final TextView tvLiveTodayKm = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTodayKm == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of their ids, so if tv_lock and tv_share are both
      // absent, the break fires at tv_lock and the message names tv_lock.
      id = R.id.tv_lock;
      final TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      final TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      final TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_share;
      final TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list exactly; if tvLiveLastKm came
      // before tvLiveLastDuration, for example, the duration and distance fields would swap views
      // with no compile error.
      return new LiveInfoBinding((RelativeLayout) rootView, addressLayout, btmOptionsLayout,
          btnAddress, durationFromLastStopLayout, durationLayout, fromLastStopLayout, ivAc, ivBtry,
          ivGsmSignal, ivTotalDuration, ivTotalKm, lblToday, linearLayoutHorizontal, innerRootLayout,
          speedView, todayKmDot1, todayKmDot2, todayKmLayout, totalDurationDot1, totalDurationDot2,
          totalDurationLayout, totalKmLayout, tvBtry, tvDriver, tvHistory, tvLine, tvLiveAddress,
          tvLiveLastDuration, tvLiveLastKm, tvLiveOdometer, tvLiveTodayDuration, tvLiveTodayKm,
          tvLock, tvNotification, tvSatellite, tvShare);
    }
    // The root cast sets no id, so a ClassCastException from it never reaches this message; id
    // always names the lookup that broke out.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
