/*
 * Holds typed references to the views of the activity_driver_list layout, whose root must be a
 * FrameLayout. inflate creates the view tree and hands it to bind, which finds each required child
 * by id and fails on the first one that is absent. The toolbar child is passed on to
 * ToolbarBinding.bind rather than being stored as a plain View.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class DriverListBinding {
  @NonNull
  public final FloatingActionButton addDriverButton;

  @NonNull
  public final RecyclerView driverList;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private DriverListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton addDriverButton, @NonNull RecyclerView driverList,
      @NonNull ToolbarBinding toolbarLayout) {
    this.root = rootView;
    this.addDriverButton = addDriverButton;
    this.driverList = driverList;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  private final FrameLayout root;

  @NonNull
  public static DriverListBinding bind(@NonNull View rootView) {
    // id always holds the id tried most recently, so after a break out of the labelled block it
    // names the missing view for the error message.
    int id;
    missingId: {
      id = R.id.btn_add_new_driver;
      FloatingActionButton addDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (addDriverButton == null) {
        break missingId;
      }

      id = R.id.driver_list_recycler_view;
      RecyclerView driverList = ViewBindings.findChildViewById(rootView, id);
      if (driverList == null) {
        break missingId;
      }

      id = R.id.tl;
      // The toolbar is looked up as a plain View and only then wrapped by ToolbarBinding.bind.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(tl);

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new DriverListBinding((FrameLayout) rootView, addDriverButton, driverList,
          toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params.
    // When attaching is wanted, the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
