/*
 * Binds a column header cell whose FrameLayout root also serves as its container and holds a
 * single text view; bind looks that text view up and throws if it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ColumnHeaderBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView columnHeaderText;

  private ColumnHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView columnHeaderText) {
    this.rootView = rootView;
    this.container = container;
    this.columnHeaderText = columnHeaderText;
  }

  @NonNull
  public static ColumnHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container needs no lookup because the root itself is cast, so a root that is not a
      // FrameLayout fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.column_header_textView;
      TextView columnHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (columnHeaderText == null) {
        break missingId;
      }

      // The same FrameLayout fills both the private root and the public container field.
      return new ColumnHeaderBinding(container, container, columnHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
