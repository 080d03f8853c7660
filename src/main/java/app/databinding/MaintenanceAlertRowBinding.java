/*
 * Binds a row whose root is a FrameLayout, holding two RelativeLayout containers plus two text
 * views and two icons found beneath it. bind resolves six ids in order and builds the holder only
 * when all of them exist. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class MaintenanceAlertRowBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView expiredView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final RelativeLayout rowLayout;

  private MaintenanceAlertRowBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView deleteIcon, @NonNull ImageView statusIcon, @NonNull TextView typeText,
      @NonNull RelativeLayout viewBackground, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.deleteIcon = deleteIcon;
    this.expiredView = statusIcon;
    this.titleText = typeText;
    this.viewBackground = viewBackground;
    this.rowLayout = viewForeground;
  }

  /**
   * The ids are checked in this order: date, delete icon, status icon, type, background,
   * foreground. A layout missing more than one of them reports only the first in that order.
   */
  @NonNull
  public static MaintenanceAlertRowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      RelativeLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a FrameLayout.
      return new MaintenanceAlertRowBinding((FrameLayout) rootView, dateText, deleteIcon,
          statusIcon, typeText, viewBackground, viewForeground);
    }
    // getResourceName yields the full package, type and entry name, so the message pins down
    // exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
