/*
 * Wraps a geofence list row and gives direct references to its container, a divider and four text
 * views. The root can come from inflate or from an existing tree passed to bind. bind finds each
 * child in a fixed order and throws on the first id that is absent. Through ViewBinding, getRoot
 * hands the LinearLayout root to callers that work with any binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of geofence_name_item, one geofence of the geofence list: name, type label, place type,
 * assigned-to text and a divider.
 */
public final class GeofenceNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assignText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placeType;

  @NonNull
  public final TextView typeLabel;

  private GeofenceNameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView assignText, @NonNull View divider, @NonNull LinearLayout itemContainer, @NonNull TextView name, @NonNull TextView placeType, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.assignText = assignText;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.name = name;
    this.placeType = placeType;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the layout params. If attachToParent is true, the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.geofence_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceNameItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this order: assign text, divider, container, name, place type, type label.
      // The first null ends the block.
      id = R.id.assign_text;
      TextView assignText = ViewBindings.findChildViewById(rootView, id);
      if (assignText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is looked up as a plain View, so any view type with that id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_container;
      // Unlike rows whose root is the container, this container is a view below the root, because
      // findChildViewById never matches the root itself.
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place_type;
      TextView placeType = ViewBindings.findChildViewById(rootView, id);
      if (placeType == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The root is cast only after all six children have been found.
      return new GeofenceNameItemBinding((LinearLayout) rootView, assignText, divider, itemContainer, name, placeType, typeLabel);
    }
    // id holds the first missing id in lookup order. For example, a missing divider gives a
    // message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
