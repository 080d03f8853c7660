/*
 * Binds one bottom-sheet menu row: bind checks that the icon and title children exist under the
 * given root and stores them with that root. The root doubles as menuItemLayout, so both fields
 * refer to the same LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of bottom_sheet_adapter, one menu row of the vehicle bottom sheet. The row itself is
 * menuItemLayout, so hiding it hides the whole entry.
 */
public final class BottomSheetAdapterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuItemLayout;

  @NonNull
  public final ImageView ivMenuIcon;

  @NonNull
  public final TextView tvMenuTitle;

  private BottomSheetAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuItemLayout, @NonNull ImageView ivMenuIcon,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.menuItemLayout = menuItemLayout;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuTitle = tvMenuTitle;
  }

  @NonNull
  public static BottomSheetAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for menuItemLayout because the row's root is that layout, so the view
      // passed in must be a LinearLayout.
      LinearLayout menuItemLayout = (LinearLayout) rootView;

      // Icon, then title, are looked up in order. The first absent one leaves its id in id and
      // breaks out.
      id = R.id.iv_menu_icon;
      ImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new BottomSheetAdapterBinding((LinearLayout) rootView, menuItemLayout, ivMenuIcon,
          tvMenuTitle);
    }
    // Reached only after a break; the exception names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
