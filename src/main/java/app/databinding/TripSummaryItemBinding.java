/*
 * Gives typed access to the views of route_trip_summary_item: the trip_layout container and eight
 * TextViews for addresses, dates, running time, distance and speeds. inflate creates the row,
 * attaches it to a parent when asked, and passes it to bind. bind finds each child by id in a
 * fixed order and builds the object through the private constructor. If a child is missing, bind
 * stops and throws with that child's name. getRoot returns the outer LinearLayout.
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
 * Binding of route_trip_summary_item, one trip of the route trip summary: source and destination
 * address and date, running time, distance, maximum and average speed.
 */
public final class TripSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * tripLayout is a child container inside the row, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout tripLayout;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvDestinationDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvSourceDate;

  /**
   * Private, so only bind, after it has checked every id, creates an instance.
   */
  private TripSummaryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tripLayout, @NonNull TextView tvAvgSpeed, @NonNull TextView tvDestinationAddress, @NonNull TextView tvDestinationDate, @NonNull TextView tvDistance, @NonNull TextView tvMaxSpeed, @NonNull TextView tvRunningTime, @NonNull TextView tvSourceAddress, @NonNull TextView tvSourceDate) {
    this.rootView = rootView;
    this.tripLayout = tripLayout;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationDate = tvDestinationDate;
    this.tvDistance = tvDistance;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvRunningTime = tvRunningTime;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourceDate = tvSourceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the
    // three-argument form with a parent and false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams from parent without
    // adding it; adding happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.route_trip_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: trip_layout, tv_avg_speed, tv_destination_address,
      // tv_destination_date, tv_distance, tv_max_speed, tv_running_time, tv_source_address,
      // tv_source_date. For example, if tv_distance and tv_source_date are both missing, only
      // tv_distance is reported.
      id = R.id.trip_layout;
      LinearLayout tripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_destination_date;
      TextView tvDestinationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_source_address;
      TextView tvSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_source_date;
      TextView tvSourceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceDate == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Every parameter after
      // tripLayout is a TextView, so a swap would still compile and put a view in the wrong field.
      return new TripSummaryItemBinding((LinearLayout) rootView, tripLayout, tvAvgSpeed, tvDestinationAddress, tvDestinationDate, tvDistance, tvMaxSpeed, tvRunningTime, tvSourceAddress, tvSourceDate);
    }
    // Reached only after a break: id is the lookup that failed, and getResourceName expands it to
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
