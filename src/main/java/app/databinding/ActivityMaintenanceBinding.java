/*
 * Binds activity_maintenance by checking its three required children in order, then builds one
 * instance whose getRoot returns the checked root as a LinearLayout. inflate always inflates
 * without attaching, adds the root to the parent only when asked, and passes it to bind. The
 * toolbar's nested binding is created only in the final constructor call, after all three lookups
 * have succeeded. A missing view therefore stops the bind before any nested binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

/**
 * Binding of activity_maintenance, the maintenance alerts screen: its toolbar, the coordinator
 * layout the delete snackbar is shown on, and the add button. MaintenanceAlertsActivity looks up
 * its list (maintenance_alert_recycler_view) itself.
 */
public final class ActivityMaintenanceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FloatingActionButton maintenanceFab;

  private ActivityMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton maintenanceFab) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.maintenanceFab = maintenanceFab;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // Only presence is checked here. The view is wrapped by ToolbarBinding.bind later, at
      // construction.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // The cast is implied by the generic return type. A view of another type under this ID
      // throws ClassCastException instead of taking the missing-ID path.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.maintenance_fab;
      // This is the Material Components FloatingActionButton, so the view under maintenance_fab
      // must be of that class or a subclass.
      FloatingActionButton maintenanceFab = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceFab == null) {
        break missingId;
      }

      // An exception thrown by ToolbarBinding.bind here propagates unchanged rather than as a
      // missing-ID error.
      return new ActivityMaintenanceBinding((LinearLayout) rootView, ToolbarBinding.bind(layoutToolbar),
          coordinatorLayout, maintenanceFab);
    }
    // getResourceName gives the full name in the form package:id/entry. A layout lacking
    // maintenance_fab therefore fails with that ID's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
