/*
 * Inflates or binds the geofence name list screen, a RelativeLayout root holding an add button,
 * two recycler lists, a label and two included sub-layouts. inflate creates the view tree and
 * hands its root to bind. bind finds each required child in order and throws naming the first
 * missing one. For the no_record_found and tl views it wraps the found view in its own nested
 * binding, so callers reach those children through noRecordFound and toolbar instead of raw views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class GeofenceNameListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddGeofence;

  @NonNull
  public final RecyclerView geofenceNameListView;

  /**
   * Holds a nested binding, not a view; bind builds it by passing the view found under
   * no_record_found to NoRecordFoundBinding.bind.
   */
  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final TextView snOLabel;

  @NonNull
  public final RecyclerView snORecyclerView;

  /**
   * Built from the view with id tl, so the field name and the id differ.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private GeofenceNameListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddGeofence, @NonNull RecyclerView geofenceNameListView,
      @NonNull NoRecordFoundBinding noRecordFound, @NonNull TextView snOLabel,
      @NonNull RecyclerView snORecyclerView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnAddGeofence = btnAddGeofence;
    this.geofenceNameListView = geofenceNameListView;
    this.noRecordFound = noRecordFound;
    this.snOLabel = snOLabel;
    this.snORecyclerView = snORecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that parent only supplies layout params. Attaching happens by
    // hand below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_geofence_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same bind path, so a layout missing a required id
    // fails here too.
    return bind(root);
  }

  @NonNull
  public static GeofenceNameListBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.btn_add_geofence;
      FloatingActionButton btnAddGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGeofence == null) {
        break missingId;
      }

      id = R.id.geofence_name_list_view;
      RecyclerView geofenceNameListView = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameListView == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // Typed as plain View because only the nested binding needs it; NoRecordFoundBinding.bind
      // does its own typed lookups inside.
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // snO or tl are checked.
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      // The TextView under id snO is stored as snOLabel, next to a separate recycler under
      // snO_recycler_view.
      id = R.id.snO;
      TextView snOLabel = ViewBindings.findChildViewById(rootView, id);
      if (snOLabel == null) {
        break missingId;
      }

      id = R.id.snO_recycler_view;
      RecyclerView snORecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snORecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The toolbar subtree is wrapped last, after every view of this layout has been found.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root must be a RelativeLayout for this cast to succeed.
      return new GeofenceNameListBinding((RelativeLayout) rootView, btnAddGeofence,
          geofenceNameListView, binding_noRecordFound, snOLabel, snORecyclerView, binding_tl);
    }
    // id holds the value of the lookup that broke out, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
