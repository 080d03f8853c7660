/*
 * Binds the activity_filter layout, whose root is a FrameLayout. The inflate() overloads build the
 * view tree, and bind() looks up a floating action button, an included toolbar and two frame
 * containers by id. A missing view ends the lookup with a NullPointerException naming its
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class FilterBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout userFragmentFrame;

  @NonNull
  public final FrameLayout userInfoFragmentFrame;

  private FilterBinding2(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton reportFabMenu, @NonNull ToolbarBinding toolbar,
      @NonNull FrameLayout userFragmentFrame, @NonNull FrameLayout userInfoFragmentFrame) {
    this.rootView = rootView;
    this.reportFabMenu = reportFabMenu;
    this.toolbar = toolbar;
    this.userFragmentFrame = userFragmentFrame;
    this.userInfoFragmentFrame = userInfoFragmentFrame;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind() receives the layout's own
    // root rather than the parent. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_report_fab_menu;
      FloatingActionButton reportFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (reportFabMenu == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // The toolbar binding is built before the last two checks; if either check fails, the
      // toolbar binding is discarded along with the exception.
      ToolbarBinding toolbar = ToolbarBinding.bind(tl);

      id = R.id.user_fragment_frame;
      FrameLayout userFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userFragmentFrame == null) {
        break missingId;
      }

      id = R.id.user_info_fragment_frame;
      FrameLayout userInfoFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFragmentFrame == null) {
        break missingId;
      }

      return new FilterBinding2((FrameLayout) rootView, reportFabMenu, toolbar, userFragmentFrame,
          userInfoFragmentFrame);
    }
    // id still holds the failed lookup, so the message names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
