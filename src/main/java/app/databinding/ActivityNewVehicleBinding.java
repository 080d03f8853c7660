/*
 * Holds typed references to the views of the new-vehicle screen layout, so callers need not look
 * each one up again. A caller either inflates the layout through one of the inflate methods, which
 * hand the new tree to bind, or passes an already inflated tree straight to bind. bind looks up
 * each child by resource id in a fixed order and builds the instance only when every one is found;
 * the first absent view makes it throw. The toolbar child is kept as its own nested
 * ToolbarBinding, not as a plain view.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.rytmap.gps.R;

public final class ActivityNewVehicleBinding {
  private final RelativeLayout rootView;

  public final TextView back;

  /**
   * Filled from the id fragment_container1, not from an id matching the field name.
   */
  public final FrameLayout fragmentContainer;

  public final RelativeLayout header;

  public final RelativeLayout header2;

  public final RelativeLayout headerUi;

  public final LinearProgressIndicator progressBar;

  public final TextView skip;

  /**
   * Built in bind from the toolbar_layout child, so that child's views are reached through this
   * nested binding.
   */
  public final ToolbarBinding toolbarLayout;

  public final TextView tvCurrentPage;

  public final TextView tvNew;

  public final TextView tvNext;

  public final TextView tvNextPage;

  public final TextView tvPrePage;

  public final TextView tvPrevious;

  public final View view;

  private ActivityNewVehicleBinding(RelativeLayout rootView,
      TextView back, FrameLayout fragmentContainer,
      RelativeLayout header, RelativeLayout header2,
      RelativeLayout headerUi,
      LinearProgressIndicator progressBar, TextView skip,
      ToolbarBinding toolbarLayout, TextView tvCurrentPage,
      TextView tvNew, TextView tvNext,
      TextView tvNextPage, TextView tvPrePage,
      TextView tvPrevious, View view) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.header2 = header2;
    this.headerUi = headerUi;
    this.progressBar = progressBar;
    this.skip = skip;
    this.toolbarLayout = toolbarLayout;
    this.tvCurrentPage = tvCurrentPage;
    this.tvNew = tvNew;
    this.tvNext = tvNext;
    this.tvNextPage = tvNextPage;
    this.tvPrePage = tvPrePage;
    this.tvPrevious = tvPrevious;
    this.view = view;
  }

  /**
   * Returns the view that was passed to bind as the tree's root, already cast to RelativeLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached anywhere, so the caller must place getRoot() in a window or
   * container.
   */
  public static ActivityNewVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNewVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated layout itself and not
    // the parent. Attaching is done by hand below; with attachToParent true and a null parent this
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewVehicleBinding bind(View rootView) {
    // id is set before every lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // Any break skips the constructor and falls through to the throw after the block; only
    // reaching the return means every view was found.
    missingId: {
      id = R.id.back;
      TextView back = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_container1;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_ui;
      RelativeLayout headerUi = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerUi == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View, because the nested binding is made from it only after the null
      // check passes.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayoutBinding = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_current_page;
      TextView tvCurrentPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tv_pre_page;
      TextView tvPrePage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrePage == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose root is not a RelativeLayout throws
      // ClassCastException even when every child was found.
      return new ActivityNewVehicleBinding((RelativeLayout) rootView, back, fragmentContainer,
          header, header2, headerUi, progressBar, skip, toolbarLayoutBinding, tvCurrentPage,
          tvNew, tvNext, tvNextPage, tvPrePage, tvPrevious, view);
    }
    // Example: if tv_next is absent but every view looked up before it exists, id holds
    // R.id.tv_next and the message gives its resource name; the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
