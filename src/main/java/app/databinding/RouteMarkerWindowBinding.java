/*
 * View-binding holder for a LinearLayout-rooted info window with five TextViews. inflate inflates
 * detached, optionally adds the root to the parent and calls bind. bind resolves each id in a
 * fixed order and either builds the holder or throws a NullPointerException naming the first
 * missing id.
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
 * Binding of route_marker_window, the map info window of a route point.
 */
public final class RouteMarkerWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addedText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  /**
   * Private; bind calls it only after all five lookups succeed, so no field is null.
   */
  private RouteMarkerWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView addedText, @NonNull TextView addressText, @NonNull TextView distanceText, @NonNull TextView durationText, @NonNull TextView speedText) {
    this.rootView = rootView;
    this.addedText = addedText;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteMarkerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteMarkerWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind's LinearLayout cast needs.
    View root = inflater.inflate(R.layout.route_marker_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteMarkerWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set to that view, skipping the rest.
    missingId: {
      id = R.id.added_text;
      TextView addedText = ViewBindings.findChildViewById(rootView, id);
      if (addedText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new RouteMarkerWindowBinding((LinearLayout) rootView, addedText, addressText, distanceText, durationText, speedText);
    }
    // Example: if speed_text is absent, the first four lookups pass, id is R.id.speed_text, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
