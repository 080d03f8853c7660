/*
 * Binds a layout that has a toolbar, an image view and a button, and exposes them as final fields
 * once it has confirmed each one exists. Instances come only from bind, called directly or through
 * the inflate overloads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ActivityVaultImageUploadBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button showCroppedButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityVaultImageUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button showCroppedButton, @NonNull ImageView imageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.showCroppedButton = showCroppedButton;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVaultImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVaultImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps bind working on the
    // layout's own root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_vault_image_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the button, image and toolbar ids in that order, and the thrown exception names the
   * first one that is missing. The root must be a RelativeLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityVaultImageUploadBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_show_cropped;
      Button showCroppedButton = ViewBindings.findChildViewById(rootView, id);
      if (showCroppedButton == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityVaultImageUploadBinding((RelativeLayout) rootView, showCroppedButton,
          imageView, toolbar);
    }
    // The resource name gives the full package, type and entry of the id that failed, which makes
    // the message more useful than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
