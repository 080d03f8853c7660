/*
 * Gives typed access to the five children of a permission dialog view. bind finds each child by id
 * in a fixed order, and the constructor then stores them under field names that differ from the
 * ids. A missing view ends the search and raises NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class PermissionDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameter names follow the layout ids, but the fields use other names: iv_setting goes into
   * ivPermission, tv_permission_header_text into tvHeading, and tv_permission_text into tvMessage.
   */
  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull ImageView ivSetting,
      @NonNull TextView tvPermissionHeaderText, @NonNull TextView tvPermissionText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivPermission = ivSetting;
    this.tvHeading = tvPermissionHeaderText;
    this.tvMessage = tvPermissionText;
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves the id of the missing view for the
    // error message. Only the first missing view in this order, starting with btn_cancel, is ever
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_header_text;
      TextView tvPermissionHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PermissionDialogBinding((LinearLayout) rootView, btnCancel, btnOk, ivSetting,
          tvPermissionHeaderText, tvPermissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
