/*
 * Binds a row layout with five text views and exposes the root twice: once privately and once as
 * the public container field. bind casts the root first and then looks up each text view by id. A
 * root of the wrong type therefore fails with ClassCastException before any missing-view check
 * runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ItemGeofenceDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. It is the root itself, not a child found by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView assignToText;

  @NonNull
  public final TextView geofenceNameText;

  @NonNull
  public final TextView geofenceTypeText;

  @NonNull
  public final TextView placeTypeText;

  @NonNull
  public final TextView snText;

  private ItemGeofenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView assignToText,
      @NonNull TextView geofenceNameText, @NonNull TextView geofenceTypeText,
      @NonNull TextView placeTypeText, @NonNull TextView snText) {
    this.rootView = rootView;
    this.container = container;
    this.assignToText = assignToText;
    this.geofenceNameText = geofenceNameText;
    this.geofenceTypeText = geofenceTypeText;
    this.placeTypeText = placeTypeText;
    this.snText = snText;
  }

  @NonNull
  public static ItemGeofenceDetailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Runs before id is ever set. A failed cast here throws at once and never reaches the
      // missing-view path below.
      LinearLayout container = (LinearLayout) rootView;

      // From here the ids are tried in order, and the first one that is absent ends the block.
      id = R.id.tv_assign_to;
      TextView assignToText = ViewBindings.findChildViewById(rootView, id);
      if (assignToText == null) {
        break missingId;
      }

      id = R.id.tv_geofence_name;
      TextView geofenceNameText = ViewBindings.findChildViewById(rootView, id);
      if (geofenceNameText == null) {
        break missingId;
      }

      id = R.id.tv_geofence_type;
      TextView geofenceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (geofenceTypeText == null) {
        break missingId;
      }

      id = R.id.tv_place_type;
      TextView placeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (placeTypeText == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      // rootView and container are passed as the same view.
      return new ItemGeofenceDetailBinding((LinearLayout) rootView, container, assignToText,
          geofenceNameText, geofenceTypeText, placeTypeText, snText);
    }
    // Only the first missing id in lookup order is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
