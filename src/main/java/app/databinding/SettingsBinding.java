/*
 * Binds the activity_settings layout, whose root is a FrameLayout, exposing twenty-nine public
 * final fields. These cover radio buttons, a radio group, switches, spinners, labels, linear
 * layouts, an image button and a nested toolbar binding. inflate() creates the tree and passes it
 * to bind(), which looks up each required view by id in a fixed order. bind() stops at the first
 * view that is absent and throws a NullPointerException naming that resource. The constructor is
 * private and only bind() calls it, so every view held by a constructed instance was found under
 * the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class SettingsBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same view that was passed to bind(),
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton dashboardActivity;

  /**
   * Looked up as a separate view: bind() checks only that each id exists somewhere below the root,
   * not how the group and the three radio buttons are nested.
   */
  @NonNull
  public final RadioGroup defaultActivitySelectionGroup;

  @NonNull
  public final Switch downloadXlsxView;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final TextView lblLanguage;

  /**
   * lblLiveMapInfoWindow and lblTimeFormat are typed Switch, so the views with those ids must be
   * Switch instances. Otherwise bind() fails with ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final Switch lblLiveMapInfoWindow;

  @NonNull
  public final TextView lblPassword;

  @NonNull
  public final TextView lblSort;

  @NonNull
  public final Switch lblTimeFormat;

  @NonNull
  public final RadioButton liveMapActivity;

  @NonNull
  public final LinearLayout lnlUnits;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final Switch reportFilterPersistView;

  @NonNull
  public final Switch soundNotificationView;

  @NonNull
  public final Spinner sprDistanceUnit;

  @NonNull
  public final Spinner sprVolumeUnit;

  @NonNull
  public final Switch switchLiveMapAnimation;

  @NonNull
  public final Switch switchLiveMapDrawRoute;

  @NonNull
  public final Switch switchLiveMapZoomIn;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchSort;

  @NonNull
  public final ImageButton syncSwitchBtn;

  /**
   * A nested binding built by ToolbarBinding.bind() from the view with id R.id.tl, not a view
   * itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvVehicleProfile;

  @NonNull
  public final RadioButton vehicleListActivity;

  @NonNull
  public final Switch vibrateNotificationView;

  @NonNull
  public final Switch voiceNotificationView;

  /**
   * Private, and bind() is its only caller. The parameter order must match the argument list
   * there, so adding a view means changing the field, this signature and that call together.
   */
  private SettingsBinding(@NonNull FrameLayout rootView, @NonNull RadioButton dashboardActivity,
      @NonNull RadioGroup defaultActivitySelectionGroup, @NonNull Switch downloadXlsxView,
      @NonNull LinearLayout languageContainer, @NonNull Spinner languageSpinner,
      @NonNull TextView lblLanguage, @NonNull Switch lblLiveMapInfoWindow,
      @NonNull TextView lblPassword, @NonNull TextView lblSort, @NonNull Switch lblTimeFormat,
      @NonNull RadioButton liveMapActivity, @NonNull LinearLayout lnlUnits,
      @NonNull LinearLayout notificationLayout, @NonNull Switch reportFilterPersistView,
      @NonNull Switch soundNotificationView, @NonNull Spinner sprDistanceUnit,
      @NonNull Spinner sprVolumeUnit, @NonNull Switch switchLiveMapAnimation,
      @NonNull Switch switchLiveMapDrawRoute, @NonNull Switch switchLiveMapZoomIn,
      @NonNull Switch switchNotification, @NonNull Switch switchSort,
      @NonNull ImageButton syncSwitchButton, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvProfile, @NonNull TextView tvVehicleProfile,
      @NonNull RadioButton vehicleListActivity, @NonNull Switch vibrateNotificationView,
      @NonNull Switch voiceNotificationView) {
    this.rootView = rootView;
    this.dashboardActivity = dashboardActivity;
    this.defaultActivitySelectionGroup = defaultActivitySelectionGroup;
    this.downloadXlsxView = downloadXlsxView;
    this.languageContainer = languageContainer;
    this.languageSpinner = languageSpinner;
    this.lblLanguage = lblLanguage;
    this.lblLiveMapInfoWindow = lblLiveMapInfoWindow;
    this.lblPassword = lblPassword;
    this.lblSort = lblSort;
    this.lblTimeFormat = lblTimeFormat;
    this.liveMapActivity = liveMapActivity;
    this.lnlUnits = lnlUnits;
    this.notificationLayout = notificationLayout;
    this.reportFilterPersistView = reportFilterPersistView;
    this.soundNotificationView = soundNotificationView;
    this.sprDistanceUnit = sprDistanceUnit;
    this.sprVolumeUnit = sprVolumeUnit;
    this.switchLiveMapAnimation = switchLiveMapAnimation;
    this.switchLiveMapDrawRoute = switchLiveMapDrawRoute;
    this.switchLiveMapZoomIn = switchLiveMapZoomIn;
    this.switchNotification = switchNotification;
    this.switchSort = switchSort;
    // The one field stored under a name different from its parameter, syncSwitchButton.
    this.syncSwitchBtn = syncSwitchButton;
    this.toolbar = toolbar;
    this.tvProfile = tvProfile;
    this.tvVehicleProfile = tvVehicleProfile;
    this.vehicleListActivity = vehicleListActivity;
    this.vibrateNotificationView = vibrateNotificationView;
    this.voiceNotificationView = voiceNotificationView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached, and the root's XML layout
    // params are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by hand below. This way bind()
    // always receives the layout's own root view rather than the parent. attachToParent true with
    // a null parent fails with NullPointerException on addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was being looked up, and the message below turns
    // it into a resource name.
    int id;
    // Each missing view breaks out of this labeled block instead of throwing on the spot, so one
    // throw after the block serves all twenty-nine lookups.
    missingId: {
      id = R.id.dashboard_activity;
      // findChildViewById is generic, so the cast to RadioButton happens on assignment. A view
      // with this id but of another type throws ClassCastException here, not the
      // NullPointerException below.
      RadioButton dashboardActivity = ViewBindings.findChildViewById(rootView, id);
      if (dashboardActivity == null) {
        break missingId;
      }

      id = R.id.default_activity_seletion_group;
      RadioGroup defaultActivitySelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (defaultActivitySelectionGroup == null) {
        break missingId;
      }

      id = R.id.download_xlsx_view;
      Switch downloadXlsxView = ViewBindings.findChildViewById(rootView, id);
      if (downloadXlsxView == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      TextView lblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguage == null) {
        break missingId;
      }

      id = R.id.lbl_live_map_info_window;
      Switch lblLiveMapInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (lblLiveMapInfoWindow == null) {
        break missingId;
      }

      id = R.id.lbl_password;
      TextView lblPassword = ViewBindings.findChildViewById(rootView, id);
      if (lblPassword == null) {
        break missingId;
      }

      id = R.id.lbl_sort;
      TextView lblSort = ViewBindings.findChildViewById(rootView, id);
      if (lblSort == null) {
        break missingId;
      }

      id = R.id.lbl_timeFormat;
      Switch lblTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (lblTimeFormat == null) {
        break missingId;
      }

      id = R.id.live_map_activity;
      RadioButton liveMapActivity = ViewBindings.findChildViewById(rootView, id);
      if (liveMapActivity == null) {
        break missingId;
      }

      id = R.id.lnl_units;
      LinearLayout lnlUnits = ViewBindings.findChildViewById(rootView, id);
      if (lnlUnits == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.report_filter_persist_view;
      Switch reportFilterPersistView = ViewBindings.findChildViewById(rootView, id);
      if (reportFilterPersistView == null) {
        break missingId;
      }

      id = R.id.sound_notification_view;
      Switch soundNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (soundNotificationView == null) {
        break missingId;
      }

      id = R.id.spr_distance_unit;
      Spinner sprDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (sprDistanceUnit == null) {
        break missingId;
      }

      id = R.id.spr_volume_unit;
      Spinner sprVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (sprVolumeUnit == null) {
        break missingId;
      }

      id = R.id.switch_live_map_animation;
      Switch switchLiveMapAnimation = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveMapAnimation == null) {
        break missingId;
      }

      id = R.id.switch_live_map_draw_route;
      Switch switchLiveMapDrawRoute = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveMapDrawRoute == null) {
        break missingId;
      }

      id = R.id.switch_live_map_zoom_in;
      Switch switchLiveMapZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveMapZoomIn == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      Switch switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_sort;
      Switch switchSort = ViewBindings.findChildViewById(rootView, id);
      if (switchSort == null) {
        break missingId;
      }

      id = R.id.sync_switch_btn;
      ImageButton syncSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (syncSwitchButton == null) {
        break missingId;
      }

      // The toolbar is an included layout: its root view is found by R.id.tl and wrapped in its
      // own binding, and then the remaining lookups continue.
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Built before the last five checks; if one of them fails, this nested binding is discarded
      // when the exception is thrown.
      ToolbarBinding toolbar = ToolbarBinding.bind(tl);

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_profile;
      TextView tvVehicleProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleProfile == null) {
        break missingId;
      }

      id = R.id.vehicle_list_activity;
      RadioButton vehicleListActivity = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListActivity == null) {
        break missingId;
      }

      id = R.id.vibrate_notification_view;
      Switch vibrateNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (vibrateNotificationView == null) {
        break missingId;
      }

      id = R.id.voice_notification_view;
      Switch voiceNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (voiceNotificationView == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a FrameLayout. Arguments must follow the
      // constructor's parameter order exactly, since many adjacent parameters share a type such as
      // Switch and a swap would still compile.
      return new SettingsBinding((FrameLayout) rootView, dashboardActivity,
          defaultActivitySelectionGroup, downloadXlsxView, languageContainer, languageSpinner,
          lblLanguage, lblLiveMapInfoWindow, lblPassword, lblSort, lblTimeFormat, liveMapActivity,
          lnlUnits, notificationLayout, reportFilterPersistView, soundNotificationView,
          sprDistanceUnit, sprVolumeUnit, switchLiveMapAnimation, switchLiveMapDrawRoute,
          switchLiveMapZoomIn, switchNotification, switchSort, syncSwitchButton, toolbar, tvProfile,
          tvVehicleProfile, vehicleListActivity, vibrateNotificationView, voiceNotificationView);
    }
    // Only the first missing view in lookup order is reported. For example, if both lbl_sort and
    // switch_sort are absent, the message names the lbl_sort resource because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
