/*
 * Binds activity_lock_history by looking up its two required children by ID and stopping at the
 * first one missing. inflate always inflates without attaching, adds the root to the parent only
 * when asked, then hands the root to bind. bind wraps the included toolbar in its own binding.
 * getRoot returns bind's argument, cast to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of activity_lock_history, the lock history screen: the toolbar and the history list.
 */
public final class ActivityLockHistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final RecyclerView rvLockHistory;

  private ActivityLockHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includedToolbar, @NonNull RecyclerView rvLockHistory) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.rvLockHistory = rvLockHistory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_history, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      // Built as soon as its view is found and before the list is checked. This nested bind
      // therefore runs even when the list turns out to be missing.
      ToolbarBinding binding_includedToolbar = ToolbarBinding.bind(includedToolbar);

      id = R.id.rv_lock_history;
      // No cast is written because the generic return type is inferred as RecyclerView. A view of
      // another type under this ID throws ClassCastException here rather than taking the
      // missing-ID path.
      RecyclerView rvLockHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLockHistory == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type fails only after both
      // children have been found.
      return new ActivityLockHistoryBinding((LinearLayout) rootView, binding_includedToolbar,
          rvLockHistory);
    }
    // Reached only through a break, with id holding the ID whose lookup was null. For example, a
    // layout lacking only the list reports rv_lock_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
