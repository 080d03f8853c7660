/*
 * View binding of activity_geofence (the geofence editor): the toolbar, the location search row,
 * the radius seek bar and, as infoLayout, the bottom sheet with the name, the place, shape and
 * assignee spinners and the assignee button. The map is the myMap fragment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

import app.databinding.ToolbarBinding;

/**
 * Built only by bind, which both inflate overloads end in. The constructor is private, so each
 * field is set once from views already found in the tree.
 */
public final class ActivityGeofenceBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot. bind casts the view it is given to CoordinatorLayout,
   * so a layout with another root type throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding over the included toolbar_layout view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final SeekBar seekBarRadius;

  /**
   * Bound from the bottom_sheet_layout view, so its own fields are looked up under that sheet, not
   * under the whole screen.
   */
  @NonNull
  public final InfoLayoutBinding infoLayout;

  private ActivityGeofenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull EditText etSearch, @NonNull Button btnSearch,
      @NonNull SeekBar seekBarRadius, @NonNull InfoLayoutBinding infoLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.etSearch = etSearch;
    this.btnSearch = btnSearch;
    this.seekBarRadius = seekBarRadius;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when attaching is asked for, and is
    // added by hand below. This keeps root as the layout's own root, so bind can cast it. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeofenceBinding bind(@NonNull View rootView) {
    // id holds the resource id of the view being looked up, so after a break it names the first
    // one that was absent.
    int id;
    // Views are looked up in a fixed order, and the first missing one breaks out of the labeled
    // block to the throw below. The return is reached only when all five are found.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.seek_bar_radius;
      SeekBar seekBarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRadius == null) {
        break missingId;
      }
      // A missing child of the sheet is not caught in this block. InfoLayoutBinding.bind runs
      // among the constructor's arguments and throws with that child's id.
      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      return new ActivityGeofenceBinding((CoordinatorLayout) rootView,
          ToolbarBinding.bind(toolbarLayout), etSearch, btnSearch, seekBarRadius,
          InfoLayoutBinding.bind(bottomSheetLayout));
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The bottom sheet of the editor; its root is the sheet the BottomSheetBehavior moves. */
  public static final class InfoLayoutBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout. It is also what getRoot returns, while
     * bottomSheetContent is a child inside it.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final LinearLayout bottomSheetContent;

    @NonNull
    public final EditText etGeofenceName;

    @NonNull
    public final Spinner spinnerPlaceType;

    @NonNull
    public final Spinner spinnerGeoType;

    @NonNull
    public final Spinner spinnerAssigneeType;

    @NonNull
    public final Button btnSelectAssignee;

    private InfoLayoutBinding(@NonNull LinearLayout bottomSheetLayout,
        @NonNull LinearLayout bottomSheetContent, @NonNull EditText etGeofenceName,
        @NonNull Spinner spinnerPlaceType, @NonNull Spinner spinnerGeoType,
        @NonNull Spinner spinnerAssigneeType, @NonNull Button btnSelectAssignee) {
      this.bottomSheetLayout = bottomSheetLayout;
      this.bottomSheetContent = bottomSheetContent;
      this.etGeofenceName = etGeofenceName;
      this.spinnerPlaceType = spinnerPlaceType;
      this.spinnerGeoType = spinnerGeoType;
      this.spinnerAssigneeType = spinnerAssigneeType;
      this.btnSelectAssignee = btnSelectAssignee;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return bottomSheetLayout;
    }

    @NonNull
    public static InfoLayoutBinding bind(@NonNull View rootView) {
      int id;
      // Same scheme as the outer bind: six lookups under the sheet view in a fixed order. The
      // first null one ends the block, and its id goes into the message.
      missingId: {
        id = R.id.bottom_sheet_content;
        LinearLayout bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetContent == null) {
          break missingId;
        }
        id = R.id.et_geofence_name;
        EditText etGeofenceName = ViewBindings.findChildViewById(rootView, id);
        if (etGeofenceName == null) {
          break missingId;
        }
        id = R.id.spinner_place_type;
        Spinner spinnerPlaceType = ViewBindings.findChildViewById(rootView, id);
        if (spinnerPlaceType == null) {
          break missingId;
        }
        id = R.id.spinner_geo_type;
        Spinner spinnerGeoType = ViewBindings.findChildViewById(rootView, id);
        if (spinnerGeoType == null) {
          break missingId;
        }
        id = R.id.spinner_assignee_type;
        Spinner spinnerAssigneeType = ViewBindings.findChildViewById(rootView, id);
        if (spinnerAssigneeType == null) {
          break missingId;
        }
        id = R.id.btn_select_assignee;
        Button btnSelectAssignee = ViewBindings.findChildViewById(rootView, id);
        if (btnSelectAssignee == null) {
          break missingId;
        }
        // The cast to LinearLayout throws ClassCastException if the view given to bind is of
        // another type.
        return new InfoLayoutBinding((LinearLayout) rootView, bottomSheetContent, etGeofenceName,
            spinnerPlaceType, spinnerGeoType, spinnerAssigneeType, btnSelectAssignee);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
