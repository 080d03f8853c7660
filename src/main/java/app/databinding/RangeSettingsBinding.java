/*
 * Holds typed references to eleven child views of a settings layout with a RelativeLayout root.
 * These are a close image, a view button, three EditTexts for idle, overspeed and stoppage ranges,
 * five SwitchCompat toggles and an idle range label. bind looks them up by id in a fixed order and
 * throws on the first missing one. bind is the only way to create an instance, since the
 * constructor is private, and getRoot returns the view bind was given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class RangeSettingsBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button viewButton;

  @NonNull
  public final EditText idleRange;

  @NonNull
  public final EditText overspeedRange;

  @NonNull
  public final EditText stoppageRange;

  @NonNull
  public final SwitchCompat areaSwitch;

  @NonNull
  public final SwitchCompat directionSwitch;

  @NonNull
  public final SwitchCompat idleSwitch;

  @NonNull
  public final SwitchCompat scaleSwitch;

  @NonNull
  public final SwitchCompat unrSwitch;

  @NonNull
  public final TextView idleRangeLabel;

  /**
   * Called only from bind after every lookup succeeded, so none of the final fields is ever null.
   */
  private RangeSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button viewButton, @NonNull EditText idleRange, @NonNull EditText overspeedRange,
      @NonNull EditText stoppageRange, @NonNull SwitchCompat areaSwitch,
      @NonNull SwitchCompat directionSwitch, @NonNull SwitchCompat idleSwitch,
      @NonNull SwitchCompat scaleSwitch, @NonNull SwitchCompat unrSwitch,
      @NonNull TextView idleRangeLabel) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.viewButton = viewButton;
    this.idleRange = idleRange;
    this.overspeedRange = overspeedRange;
    this.stoppageRange = stoppageRange;
    this.areaSwitch = areaSwitch;
    this.directionSwitch = directionSwitch;
    this.idleSwitch = idleSwitch;
    this.scaleSwitch = scaleSwitch;
    this.unrSwitch = unrSwitch;
    this.idleRangeLabel = idleRangeLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  private final RelativeLayout root;

  /**
   * bind takes a view that was already inflated; nothing in this class inflates the layout.
   */
  @NonNull
  public static RangeSettingsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the child that failed.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.et_idle_range;
      EditText idleRange = ViewBindings.findChildViewById(rootView, id);
      if (idleRange == null) {
        break missingId;
      }

      id = R.id.et_overspeed_range;
      EditText overspeedRange = ViewBindings.findChildViewById(rootView, id);
      if (overspeedRange == null) {
        break missingId;
      }

      id = R.id.et_stoppage_range;
      EditText stoppageRange = ViewBindings.findChildViewById(rootView, id);
      if (stoppageRange == null) {
        break missingId;
      }

      // The five switches are looked up as SwitchCompat, so the layout must use that class for
      // these ids. Another view class fails the assignment with ClassCastException.
      id = R.id.switch_area;
      SwitchCompat areaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (areaSwitch == null) {
        break missingId;
      }

      id = R.id.switch_direction;
      SwitchCompat directionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (directionSwitch == null) {
        break missingId;
      }

      id = R.id.switch_idle;
      SwitchCompat idleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (idleSwitch == null) {
        break missingId;
      }

      id = R.id.switch_scale;
      SwitchCompat scaleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scaleSwitch == null) {
        break missingId;
      }

      id = R.id.switch_unr;
      SwitchCompat unrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (unrSwitch == null) {
        break missingId;
      }

      // idleRangeLabel is a TextView under tv_idle_range, separate from the idleRange field under
      // et_idle_range.
      id = R.id.tv_idle_range;
      TextView idleRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (idleRangeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. The arguments
      // follow the constructor's parameter order.
      return new RangeSettingsBinding((RelativeLayout) rootView, closeButton, viewButton,
          idleRange, overspeedRange, stoppageRange, areaSwitch, directionSwitch, idleSwitch,
          scaleSwitch, unrSwitch, idleRangeLabel);
    }
    // Example: with switch_scale absent, the eight lookups before it succeed, id equals
    // R.id.switch_scale at the break, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
