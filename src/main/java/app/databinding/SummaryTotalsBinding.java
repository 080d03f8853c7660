/*
 * Wraps a layout with two text views, one for total distance and one for total duration. bind
 * finds both beneath the root by id and throws a NullPointerException naming the first one that is
 * absent. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class SummaryTotalsBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView totalDuration;

  private SummaryTotalsBinding(@NonNull LinearLayout root, @NonNull TextView totalDistance,
      @NonNull TextView totalDuration) {
    this.root = root;
    this.totalDistance = totalDistance;
    this.totalDuration = totalDuration;
  }

  @NonNull
  public static SummaryTotalsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.total_distance_textview;
      TextView totalDistance = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.total_duration_textview;
      TextView totalDuration = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      return new SummaryTotalsBinding((LinearLayout) rootView, totalDistance, totalDuration);
    }
    // For example, if total_distance_textview is found but total_duration_textview is not, id
    // still holds the second id, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
