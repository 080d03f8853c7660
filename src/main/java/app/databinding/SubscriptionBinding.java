/*
 * Inflates or binds the subscription screen, a RelativeLayout root containing a TableView and an
 * included toolbar. inflate creates the tree and passes its root to bind. bind finds both children
 * by id, wraps the toolbar view in ToolbarBinding, and throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.rytmap.gps.R;

public final class SubscriptionBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableView tableView;

  /**
   * Stores the nested toolbar binding; the constructor parameter is named toolbar while the field
   * and the id are tl.
   */
  @NonNull
  public final ToolbarBinding tl;

  private SubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull TableView tableView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.tl = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView attaches by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends in the exception below.
    int id;
    missingId: {
      // The TableView is found under content_container, so the id and the field name differ; a
      // different view class under that id throws ClassCastException.
      id = R.id.content_container;
      TableView tableView = ViewBindings.findChildViewById(rootView, id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view has been found.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      // The root must be a RelativeLayout for this cast to succeed.
      return new SubscriptionBinding((RelativeLayout) rootView, tableView, binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
