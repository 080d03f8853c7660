/*
 * Binds a view holding a check box, a text view and a RecyclerView. bind looks them up by id in
 * that order, throws NullPointerException naming the first one missing, and casts the root to
 * LinearLayout before building the binding. All references are final, so the binding keeps
 * pointing at the tree it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class SelectAllBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelectedView;

  @NonNull
  public final TextView tvAllSelectedView;

  @NonNull
  public final RecyclerView userInfoRecyclerView;

  private SelectAllBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAllSelectedView,
      @NonNull TextView tvAllSelectedView, @NonNull RecyclerView userInfoRecyclerView) {
    this.rootView = rootView;
    this.cbAllSelectedView = cbAllSelectedView;
    this.tvAllSelectedView = tvAllSelectedView;
    this.userInfoRecyclerView = userInfoRecyclerView;
  }

  @NonNull
  public static SelectAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction while id still holds the id that
    // was not found.
    missingId: {
      id = R.id.cb_all_selected_view;
      CheckBox cbAllSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelectedView == null) {
        break missingId;
      }

      id = R.id.tv_all_selected_view;
      TextView tvAllSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelectedView == null) {
        break missingId;
      }

      id = R.id.user_info_recyclerView;
      RecyclerView userInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SelectAllBinding((LinearLayout) rootView, cbAllSelectedView, tvAllSelectedView,
          userInfoRecyclerView);
    }
    // getResourceName maps the id to its full name, so a missing list gives a message ending in
    // id/user_info_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
