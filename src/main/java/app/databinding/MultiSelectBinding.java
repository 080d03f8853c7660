/*
 * Gives typed access to a multi-selection screen made of a toolbar, a RecyclerView and four
 * buttons under a RelativeLayout root. bind passes the six child IDs in order to ViewBindings.findChildViewById and
 * fails on the first null result, naming its resource. Otherwise it builds the binding, and
 * getRoot later returns the same root passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

public final class MultiSelectBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final Button cancelSelectedButton;

  @NonNull
  public final Button saveSelectedButton;

  @NonNull
  public final Button seeButton;

  @NonNull
  public final Button selectAllButton;

  @NonNull
  public final RecyclerView selectionRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind constructs this, after confirming that every view is non-null.
   */
  private MultiSelectBinding(@NonNull RelativeLayout rootLayout, @NonNull Button cancelSelectedButton,
      @NonNull Button saveSelectedButton, @NonNull Button seeButton, @NonNull Button selectAllButton,
      @NonNull RecyclerView selectionRecyclerView, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.cancelSelectedButton = cancelSelectedButton;
    this.saveSelectedButton = saveSelectedButton;
    this.seeButton = seeButton;
    this.selectAllButton = selectAllButton;
    this.selectionRecyclerView = selectionRecyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultiSelectBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      // The cancel button is checked first. If both it and the toolbar are absent, the error names
      // only the cancel button.
      id = R.id.btn_cancel_selected_and_dialog;
      Button cancelSelectedButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectedButton == null) {
        break missingId;
      }

      id = R.id.btn_save_selected;
      Button saveSelectedButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveSelectedButton == null) {
        break missingId;
      }

      id = R.id.btn_see;
      Button seeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (seeButton == null) {
        break missingId;
      }

      id = R.id.btn_to_select_all;
      Button selectAllButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.multiSelected_fragment_recycler_view;
      RecyclerView selectionRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.vehicle_selection_toolbar;
      // The cast targets the AndroidX Toolbar, so a platform Toolbar under this ID fails with
      // ClassCastException.
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a wrong root type would be.
      return new MultiSelectBinding((RelativeLayout) rootView, cancelSelectedButton,
          saveSelectedButton, seeButton, selectAllButton, selectionRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
