/*
 * Gives typed access to the four required views of activity_trip_summary_layout: a progress icon
 * and its layout, the included toolbar, and the trip list. inflate builds the tree, optionally
 * attaches it to a parent and passes the root to bind. bind checks each id in order and constructs
 * the binding only if all are found; otherwise it throws a NullPointerException with the missing
 * view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ActivityTripSummaryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProgressIcon;

  @NonNull
  public final RelativeLayout rlProgressLayout;

  @NonNull
  public final ToolbarBinding tlLayout;

  @NonNull
  public final RecyclerView tripSummaryRecyclerview;

  private ActivityTripSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProgressIcon, @NonNull RelativeLayout rlProgressLayout,
      @NonNull ToolbarBinding tlLayout, @NonNull RecyclerView tripSummaryRecyclerview) {
    this.rootView = rootView;
    this.ivProgressIcon = ivProgressIcon;
    this.rlProgressLayout = rlProgressLayout;
    this.tlLayout = tlLayout;
    this.tripSummaryRecyclerview = tripSummaryRecyclerview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_summary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing id in place for the
    // message below.
    missingId: {
      id = R.id.iv_progress_icon;
      ImageView ivProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressIcon == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout rlProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      // The toolbar is an included layout, so its root is wrapped by ToolbarBinding.bind instead
      // of being kept as a raw view.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.trip_summary_recyclerview;
      RecyclerView tripSummaryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityTripSummaryBinding((RelativeLayout) rootView, ivProgressIcon,
          rlProgressLayout, binding_tl, tripSummaryRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
