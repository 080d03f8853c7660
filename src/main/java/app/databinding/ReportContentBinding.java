/*
 * Binds a RelativeLayout root to a FrameLayout and two included layouts, wrapping each include in
 * its own nested binding. bind throws a NullPointerException naming the first id that is not
 * found, checking content_frame, then no_record_found, then tl.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class ReportContentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  /**
   * Named toolbarLayout, but it is filled from the view with id R.id.tl through the constructor
   * parameter tl.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ReportContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull NoRecordFoundBinding noRecordFound,
      @NonNull ToolbarBinding tl) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.noRecordFound = noRecordFound;
    this.toolbarLayout = tl;
  }

  @NonNull
  public static ReportContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      View noRecordFound = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      // If a child inside the include is missing, NoRecordFoundBinding.bind fails here, before tl
      // is checked.
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.tl;
      View tl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      return new ReportContentBinding((RelativeLayout) rootView, contentFrame, binding_noRecordFound,
          binding_tl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
