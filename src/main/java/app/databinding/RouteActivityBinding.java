/*
 * Holds direct references to the views of the route_activity layout, whose root is a DrawerLayout,
 * without any binding pass. inflate builds the view tree and hands it to bind. bind looks up each
 * required child through ViewLookup.findChildViewById, wraps each included layout in its own
 * binding class, and builds the holder only when every lookup succeeds. The fields are final and
 * set once in the private constructor, so a holder never swaps its views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import views.ViewLookup;

public final class RouteActivityBinding {
  @NonNull
  public final RoutePlayerBinding btmView;

  @NonNull
  public final ImageView btnRedirectView;

  @NonNull
  public final ImageView btnTripSummary;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView ivFilterStoppageOverspeed;

  @NonNull
  public final ImageView ivSatellite;

  @NonNull
  public final TopLayoutBinding llTop;

  @NonNull
  public final OverlayArrowBinding overlayLayout;

  @NonNull
  public final RangeSettingsBinding rlForStoppageOverspeed;

  @NonNull
  public final StoppageBottomSheetBinding stoppageBottomSheet;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final RelativeLayout tripSummaryLayout;

  @NonNull
  public final RecyclerView tripSummaryRecyclerView;

  @NonNull
  public final TextView tripSummaryToolbar;

  private RouteActivityBinding(@NonNull DrawerLayout rootView, @NonNull RoutePlayerBinding btmView,
      @NonNull ImageView btnRedirectView, @NonNull ImageView btnTripSummary,
      @NonNull DrawerLayout drawer, @NonNull ImageView ivFilterStoppageOverspeed,
      @NonNull ImageView ivSatellite, @NonNull TopLayoutBinding llTop,
      @NonNull OverlayArrowBinding overlayLayout,
      @NonNull RangeSettingsBinding rlForStoppageOverspeed,
      @NonNull StoppageBottomSheetBinding stoppageBottomSheet, @NonNull ToolbarBinding tl,
      @NonNull RelativeLayout tripSummaryLayout, @NonNull RecyclerView tripSummaryRecyclerView,
      @NonNull TextView tripSummaryToolbar) {
    this.root = rootView;
    this.btmView = btmView;
    this.btnRedirectView = btnRedirectView;
    this.btnTripSummary = btnTripSummary;
    this.drawer = drawer;
    this.ivFilterStoppageOverspeed = ivFilterStoppageOverspeed;
    this.ivSatellite = ivSatellite;
    this.llTop = llTop;
    this.overlayLayout = overlayLayout;
    this.rlForStoppageOverspeed = rlForStoppageOverspeed;
    this.stoppageBottomSheet = stoppageBottomSheet;
    this.tl = tl;
    this.tripSummaryLayout = tripSummaryLayout;
    this.tripSummaryRecyclerView = tripSummaryRecyclerView;
    this.tripSummaryToolbar = tripSummaryToolbar;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  /**
   * The same DrawerLayout as the drawer field, since bind passes rootView for both.
   */
  private final DrawerLayout root;

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent is touched on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards. So parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.route_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order decides which id is reported when several views are absent. Included layouts
    // are bound as soon as each one is found.
    missingId: {
      id = R.id.btm_view;
      View btmView = ViewLookup.findChildViewById(rootView, id);
      if (btmView == null) {
        break missingId;
      }
      // The included layout is bound here through its own bind, so a view missing inside it fails
      // before the remaining lookups run.
      RoutePlayerBinding binding_btmView = RoutePlayerBinding.bind(btmView);

      id = R.id.btn_redirect_view;
      ImageView btnRedirectView = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (btnRedirectView == null) {
        break missingId;
      }

      id = R.id.btn_trip_summary;
      ImageView btnTripSummary = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (btnTripSummary == null) {
        break missingId;
      }

      // The drawer is the root itself, not a looked-up child. A root of another class fails this
      // cast with ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.iv_filter_stoppage_overspeed;
      ImageView ivFilterStoppageOverspeed = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivFilterStoppageOverspeed == null) {
        break missingId;
      }

      id = R.id.iv_satellite;
      ImageView ivSatellite = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (ivSatellite == null) {
        break missingId;
      }

      id = R.id.ll_top;
      View llTop = ViewLookup.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      // Bound immediately, like btm_view, so any failure inside TopLayoutBinding.bind surfaces
      // before overlayLayout is searched.
      TopLayoutBinding binding_llTop = TopLayoutBinding.bind(llTop);

      id = R.id.overlayLayout;
      View overlayLayout = ViewLookup.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }
      OverlayArrowBinding binding_overlayLayout = OverlayArrowBinding.bind(overlayLayout);

      id = R.id.rl_for_stoppage_overspeed;
      View rlForStoppageOverspeed = ViewLookup.findChildViewById(rootView, id);
      if (rlForStoppageOverspeed == null) {
        break missingId;
      }
      RangeSettingsBinding binding_rlForStoppageOverspeed = RangeSettingsBinding.bind(rlForStoppageOverspeed);

      id = R.id.stoppage_bottom_sheet;
      View stoppageBottomSheet = ViewLookup.findChildViewById(rootView, id);
      if (stoppageBottomSheet == null) {
        break missingId;
      }
      StoppageBottomSheetBinding binding_stoppageBottomSheet = StoppageBottomSheetBinding.bind(stoppageBottomSheet);

      id = R.id.tl;
      View tl = ViewLookup.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.trip_summary_layout;
      RelativeLayout tripSummaryLayout = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (tripSummaryLayout == null) {
        break missingId;
      }

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerView = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (tripSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.trip_summary_toolbar;
      TextView tripSummaryToolbar = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (tripSummaryToolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view. rootView is passed twice, as the
      // root and as the drawer.
      return new RouteActivityBinding((DrawerLayout) rootView, binding_btmView, btnRedirectView,
          btnTripSummary, drawer, ivFilterStoppageOverspeed, ivSatellite, binding_llTop,
          binding_overlayLayout, binding_rlForStoppageOverspeed, binding_stoppageBottomSheet,
          binding_tl, tripSummaryLayout, tripSummaryRecyclerView, tripSummaryToolbar);
    }
    // getResourceName turns the id into its package:type/entry form. For example, if iv_satellite
    // was absent, the name ends in id/iv_satellite.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so a caller never receives a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
