/*
 * Binds one grid item view. bind looks up the image and title children by id and treats the root
 * itself as the container, throwing NullPointerException that names the first id it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class GridItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridItemImage;

  @NonNull
  public final TextView gridItemTitle;

  /**
   * The same object as the private rootView, because bind stores the cast root in both.
   */
  @NonNull
  public final LinearLayout container;

  private GridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridItemImage,
      @NonNull TextView gridItemTitle, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.gridItemImage = gridItemImage;
    this.gridItemTitle = gridItemTitle;
    this.container = container;
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_item_image;
      ImageView gridItemImage = ViewBindings.findChildViewById(rootView, id);
      if (gridItemImage == null) {
        break missingId;
      }

      id = R.id.grid_item_title;
      TextView gridItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (gridItemTitle == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself; the cast throws
      // ClassCastException if the item root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new GridItemBinding((LinearLayout) rootView, gridItemImage, gridItemTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name replaces the raw id, so a missing title reports a message ending in
    // id/grid_item_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
