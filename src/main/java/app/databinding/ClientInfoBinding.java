/*
 * Binds a LinearLayout root to a change-user ImageView, a logo ImageView and a name TextView,
 * looking each child up by id in that order and keeping it in a final field. bind is the only way
 * to get an instance. It throws a NullPointerException naming the first id that is not found, and
 * a ClassCastException if a found view or the root has a different type.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class ClientInfoBinding {
  /**
   * Returned by getRoot; this is the exact view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChangeUser;

  @NonNull
  public final ImageView ivClientLogo;

  @NonNull
  public final TextView tvClientName;

  private ClientInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnChangeUser,
      @NonNull ImageView ivClientLogo, @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.btnChangeUser = btnChangeUser;
    this.ivClientLogo = ivClientLogo;
    this.tvClientName = tvClientName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on rootView. The constructor runs only after
   * all three lookups succeed, so a partly filled binding is never returned.
   */
  @NonNull
  public static ClientInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.btn_change_user;
      ImageView btnChangeUser = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUser == null) {
        break missingId;
      }

      id = R.id.iv_client_logo;
      ImageView ivClientLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClientLogo == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      return new ClientInfoBinding((LinearLayout) rootView, btnChangeUser, ivClientLogo,
          tvClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
