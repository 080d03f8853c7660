/*
 * Collects the views of the live map screen into final fields and wraps four included layouts in
 * their own binding objects. inflate builds the tree from live_map_activity and passes its root to
 * bind; bind may also be called on a root inflated elsewhere. bind looks up the children in
 * alphabetical order of their id names, stops at the first one missing and throws a
 * NullPointerException that names it. For each included layout it finds the include's root view
 * and builds the nested binding from it with that layout's own bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.renlavel.gps.tracker.view.LVWifi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of live_map_activity, the live map of one vehicle: toolbar, map settings panel with
 * its switches, legend, recenter/show-all buttons, the live info sheet, the stoppage sheet and
 * the loading view.
 */
public final class LiveMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnMapAction;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView ivRecenter;

  @NonNull
  public final ImageView ivSettingView;

  @NonNull
  public final ImageView ivSettingsToggle;

  @NonNull
  public final ImageView ivShowAll;

  @NonNull
  public final LinearLayout layoutLegend;

  @NonNull
  public final LinearLayout layoutSettings;

  /**
   * Nested binding over the included live info layout; its children are reached through this
   * object, not through fields of LiveMapBinding.
   */
  @NonNull
  public final LiveInfoBinding liveInfoContainer;

  @NonNull
  public final LVWifi loaderView;

  /**
   * Nested binding over the included overlay layout, built from the view with id overlay_layout.
   */
  @NonNull
  public final OverlayArrowBinding overlayLayout;

  @NonNull
  public final SwitchCompat stchAreaView;

  @NonNull
  public final SwitchCompat stchClustering;

  @NonNull
  public final SwitchCompat stchSatellite;

  @NonNull
  public final SwitchCompat stchScaleView;

  @NonNull
  public final SwitchCompat stchTodayPath;

  @NonNull
  public final SwitchCompat stchTraffic;

  @NonNull
  public final SwitchCompat stchVehicleNo;

  /**
   * Nested binding over the included stoppage sheet layout, built like the others from the
   * include's root view.
   */
  @NonNull
  public final StoppageBottomSheetBinding stoppageSheet;

  /**
   * Nested binding over the included toolbar; it is the last lookup in bind, so it is reached only
   * once every other view was found.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private LiveMapBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnApply, @NonNull Button btnMapAction, @NonNull TextView cancelButton, @NonNull ImageView ivRecenter, @NonNull ImageView ivSettingView, @NonNull ImageView ivSettingsToggle, @NonNull ImageView ivShowAll, @NonNull LinearLayout layoutLegend, @NonNull LinearLayout layoutSettings, @NonNull LiveInfoBinding liveInfoContainer, @NonNull LVWifi loaderView, @NonNull OverlayArrowBinding overlayLayout, @NonNull SwitchCompat stchAreaView, @NonNull SwitchCompat stchClustering, @NonNull SwitchCompat stchSatellite, @NonNull SwitchCompat stchScaleView, @NonNull SwitchCompat stchTodayPath, @NonNull SwitchCompat stchTraffic, @NonNull SwitchCompat stchVehicleNo, @NonNull StoppageBottomSheetBinding stoppageSheet, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnMapAction = btnMapAction;
    this.cancelButton = cancelButton;
    this.ivRecenter = ivRecenter;
    this.ivSettingView = ivSettingView;
    this.ivSettingsToggle = ivSettingsToggle;
    this.ivShowAll = ivShowAll;
    this.layoutLegend = layoutLegend;
    this.layoutSettings = layoutSettings;
    this.liveInfoContainer = liveInfoContainer;
    this.loaderView = loaderView;
    this.overlayLayout = overlayLayout;
    this.stchAreaView = stchAreaView;
    this.stchClustering = stchClustering;
    this.stchSatellite = stchSatellite;
    this.stchScaleView = stchScaleView;
    this.stchTodayPath = stchTodayPath;
    this.stchTraffic = stchTraffic;
    this.stchVehicleNo = stchVehicleNo;
    this.stoppageSheet = stoppageSheet;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout parameters without
    // adding the view; a true attachToParent adds it just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.live_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMapBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id pointing at the missing view and
    // the code after the block reports exactly that one; views later in the order are not checked.
    missingId: {
      id = R.id.btn_apply;
      // The found view is cast to the variable's type, so if the layout holds a different view
      // class under this id the assignment throws ClassCastException instead of the missing-view
      // error.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_map_action;
      Button btnMapAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMapAction == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_recenter;
      ImageView ivRecenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRecenter == null) {
        break missingId;
      }

      id = R.id.iv_setting_view;
      ImageView ivSettingView = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingView == null) {
        break missingId;
      }

      id = R.id.iv_settings_toggle;
      ImageView ivSettingsToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsToggle == null) {
        break missingId;
      }

      id = R.id.iv_show_all;
      ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAll == null) {
        break missingId;
      }

      id = R.id.layout_legend;
      LinearLayout layoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (layoutLegend == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.live_info_container;
      // Held as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding made on the next line.
      View liveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoContainer == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the include root before the remaining lookups, so
      // an exception thrown there ends this bind as well.
      LiveInfoBinding binding_liveInfoContainer = LiveInfoBinding.bind(liveInfoContainer);

      id = R.id.loader_view;
      // The view under loader_view must be an LVWifi, or this assignment fails.
      LVWifi loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      View overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }
      // Same pattern as the live info include: locate the include root, then build its binding
      // from it.
      OverlayArrowBinding binding_overlayLayout = OverlayArrowBinding.bind(overlayLayout);

      // Seven SwitchCompat lookups follow in a row, and each is required, so removing any switch
      // from the layout makes bind throw.
      id = R.id.stch_area_view;
      SwitchCompat stchAreaView = ViewBindings.findChildViewById(rootView, id);
      if (stchAreaView == null) {
        break missingId;
      }

      id = R.id.stch_clustering;
      SwitchCompat stchClustering = ViewBindings.findChildViewById(rootView, id);
      if (stchClustering == null) {
        break missingId;
      }

      id = R.id.stch_satellite;
      SwitchCompat stchSatellite = ViewBindings.findChildViewById(rootView, id);
      if (stchSatellite == null) {
        break missingId;
      }

      id = R.id.stch_scale_view;
      SwitchCompat stchScaleView = ViewBindings.findChildViewById(rootView, id);
      if (stchScaleView == null) {
        break missingId;
      }

      id = R.id.stch_today_path;
      SwitchCompat stchTodayPath = ViewBindings.findChildViewById(rootView, id);
      if (stchTodayPath == null) {
        break missingId;
      }

      id = R.id.stch_traffic;
      SwitchCompat stchTraffic = ViewBindings.findChildViewById(rootView, id);
      if (stchTraffic == null) {
        break missingId;
      }

      id = R.id.stch_vehicle_no;
      SwitchCompat stchVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (stchVehicleNo == null) {
        break missingId;
      }

      id = R.id.stoppage_sheet;
      View stoppageSheet = ViewBindings.findChildViewById(rootView, id);
      if (stoppageSheet == null) {
        break missingId;
      }
      StoppageBottomSheetBinding binding_stoppageSheet = StoppageBottomSheetBinding.bind(stoppageSheet);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is found and bound last; the constructor call below receives the four
      // nested bindings in place of the include root views.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // All twenty-one views and nested bindings are known non-null here; the root cast throws
      // ClassCastException if live_map_activity does not have a CoordinatorLayout at its top.
      return new LiveMapBinding((CoordinatorLayout) rootView, btnApply, btnMapAction, cancelButton, ivRecenter, ivSettingView, ivSettingsToggle, ivShowAll, layoutLegend, layoutSettings, binding_liveInfoContainer, loaderView, binding_overlayLayout, stchAreaView, stchClustering, stchSatellite, stchScaleView, stchTodayPath, stchTraffic, stchVehicleNo, binding_stoppageSheet, binding_toolbarLayout);
    }
    // The name comes from the resources of the root's context, in the form package:id/name, so the
    // message shows which of the twenty-one ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
