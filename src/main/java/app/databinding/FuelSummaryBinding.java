/*
 * Holds typed references to the summary screen's toolbar binding, its date range button and its
 * list. They come either from inflating the layout or from an existing view tree. bind finds the
 * three children in order and throws on the first id it cannot find. getRoot hands back the
 * LinearLayout root for the caller to install.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of fuel_summary, the fuel summary screen: the toolbar, the date range button and the
 * vehicle list.
 */
public final class FuelSummaryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final TextView btnDateRange;

  @NonNull
  public final RecyclerView recyclerView;

  private FuelSummaryBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding tl,
      @NonNull TextView btnDateRange, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tl = tl;
    this.btnDateRange = btnDateRange;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and is never attached, so the
    // caller adds it to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      // tl is the root of an included layout, so it is fetched as a plain View and handed to
      // ToolbarBinding.bind. That happens before the date button and the list are looked up, so
      // the toolbar is bound even if a later lookup fails.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.btn_date_range;
      TextView btnDateRange = ViewBindings.findChildViewById(rootView, id);
      if (btnDateRange == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // here rather than at the missing-id message.
      return new FuelSummaryBinding((LinearLayout) rootView, binding_tl, btnDateRange,
          recyclerView);
    }
    // id still holds the last id tried, which is the first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
