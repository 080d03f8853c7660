/*
 * Wraps an existing top_layout view tree with typed TextView fields for time, speed and distance.
 * Only bind is offered, so the tree must already exist before this class can be used. bind looks
 * each text view up by id, and if one is missing it throws with that id's name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of top_layout, the strip over the route map that shows the time, speed and
 * distance of the current playback point. Included by route_activity as ll_top.
 */
public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView distanceText;

  /**
   * The field names differ from the ids: timeText is tv_time, speedText is tv_speed and
   * distanceText is tv_distance.
   */
  private TopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView timeText, @NonNull TextView speedText, @NonNull TextView distanceText) {
    this.rootView = rootView;
    this.timeText = timeText;
    this.speedText = speedText;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order time, speed, distance; the first null breaks out with id still
      // holding that view's id.
      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TopLayoutBinding((LinearLayout) rootView, timeText, speedText, distanceText);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
