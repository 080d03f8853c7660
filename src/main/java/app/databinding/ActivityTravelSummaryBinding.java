/*
 * Binds the travel summary screen's views to final fields. Creation goes from inflate(inflater) to
 * inflate(inflater, parent, attach) to bind, and bind can also be used on a view inflated
 * elsewhere. bind looks up each required child in a fixed order inside a labeled block. The first
 * missing child breaks out with its id still held in id, and that id is turned into a resource
 * name for the thrown NullPointerException. The tl and emptyState children are wrapped in their
 * own bindings before the constructor stores everything.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of activity_travel_summary, the travel summary screen: the toolbar, the from and to
 * date pickers, a filter icon, the summary list and the empty state. The toolbar is reached as
 * tl and as toolbarLayout, the two names its activities use.
 */
public final class ActivityTravelSummaryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final TextView tvFromDate;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final TextView tvToDate;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RecyclerView rvTravelSummary;

  @NonNull
  public final NoRecordFoundBinding emptyState;

  private ActivityTravelSummaryBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding tl,
      @NonNull LinearLayout llFrom, @NonNull TextView tvFromDate, @NonNull LinearLayout llTo,
      @NonNull TextView tvToDate, @NonNull ImageView ivFilter,
      @NonNull RecyclerView rvTravelSummary, @NonNull NoRecordFoundBinding emptyState) {
    this.rootView = rootView;
    this.tl = tl;
    // toolbarLayout is the very same ToolbarBinding as tl, so both fields always agree.
    this.toolbarLayout = tl;
    this.llFrom = llFrom;
    this.tvFromDate = tvFromDate;
    this.llTo = llTo;
    this.tvToDate = tvToDate;
    this.ivFilter = ivFilter;
    this.rvTravelSummary = rvTravelSummary;
    this.emptyState = emptyState;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot forced to false, so parent only supplies layout params. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_travel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityTravelSummaryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the error names exactly the view
    // that was absent.
    int id;
    // Each step assigns id first, then breaks out on null; reaching the return means every view
    // was found. Example: if rv_travel_summary is absent, id still holds R.id.rv_travel_summary
    // when control lands after the block.
    missingId: {
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The toolbar's own views are resolved here, before the remaining lookups run.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.ll_from;
      LinearLayout llFrom = ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_date;
      TextView tvFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.tv_to_date;
      TextView tvToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.rv_travel_summary;
      RecyclerView rvTravelSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelSummary == null) {
        break missingId;
      }

      id = R.id.empty_state;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      NoRecordFoundBinding binding_emptyState = NoRecordFoundBinding.bind(emptyState);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTravelSummaryBinding((LinearLayout) rootView, binding_tl, llFrom,
          tvFromDate, llTo, tvToDate, ivFilter, rvTravelSummary, binding_emptyState);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
