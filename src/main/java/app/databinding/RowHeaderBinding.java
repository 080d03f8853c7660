/*
 * Binds a RelativeLayout row to a LinearLayout container and a TextView found by id, and also
 * exposes the root itself under a second name. Only the two children are looked up, so only their
 * ids can appear in the missing-view error.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class RowHeaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rowHeaderContainer;

  @NonNull
  public final TextView rowHeaderTextView;

  /**
   * The same object as rootView, made public because rootView is private.
   */
  @NonNull
  public final RelativeLayout rowRoot;

  private RowHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowHeaderContainer, @NonNull TextView rowHeaderTextView,
      @NonNull RelativeLayout rowRoot) {
    this.rootView = rootView;
    this.rowHeaderContainer = rowHeaderContainer;
    this.rowHeaderTextView = rowHeaderTextView;
    this.rowRoot = rowRoot;
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.row_header_container;
      LinearLayout rowHeaderContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderContainer == null) {
        break missingId;
      }

      id = R.id.row_header_textView;
      TextView rowHeaderTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rowHeaderTextView == null) {
        break missingId;
      }

      // No lookup here, because the root itself is reused. This step can fail only with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rowRoot = (RelativeLayout) rootView;

      return new RowHeaderBinding((RelativeLayout) rootView, rowHeaderContainer, rowHeaderTextView,
          rowRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
