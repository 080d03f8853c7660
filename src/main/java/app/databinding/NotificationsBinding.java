/*
 * Binds activity_notifications by locating its list view and its toolbar include, wrapping the
 * include in a ToolbarBinding so its views are reached through toolbarLayout. The lookup happens
 * once, in bind, which inflate calls after inflating the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of activity_notifications: toolbar and the list of notifications.
 */
public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView notificationsList;

  /**
   * A nested binding for the included toolbar, not a View; its root is the view found under
   * toolbar_layout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private NotificationsBinding(@NonNull LinearLayout rootView, @NonNull ListView notificationsList, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the call returns the layout's root; adding it to the parent happens by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifications_list;
      ListView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Typed as View because the include's root is handed to ToolbarBinding.bind, which resolves
      // the toolbar's own children.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new NotificationsBinding((LinearLayout) rootView, notificationsList, binding_toolbarLayout);
    }
    // Names the id that failed, either notifications_list or toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
