/*
 * Binds a FrameLayout-rooted view that holds a states spinner and a RecyclerView. bind finds both
 * by id in that order and throws NullPointerException naming the first missing one. getRoot
 * returns the same root that was passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class StatePriceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Spinner spnrStates;

  @NonNull
  public final RecyclerView statePriceRecyclerView;

  private StatePriceBinding(@NonNull FrameLayout rootView, @NonNull Spinner spnrStates,
      @NonNull RecyclerView statePriceRecyclerView) {
    this.rootView = rootView;
    this.spnrStates = spnrStates;
    this.statePriceRecyclerView = statePriceRecyclerView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spnr_states;
      // If the spinner is absent, the break fires before the list is searched, so spnr_states is
      // reported even when both are missing.
      Spinner spnrStates = ViewBindings.findChildViewById(rootView, id);
      if (spnrStates == null) {
        break missingId;
      }

      id = R.id.state_price_recycler_view;
      RecyclerView statePriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statePriceRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new StatePriceBinding((FrameLayout) rootView, spnrStates, statePriceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
