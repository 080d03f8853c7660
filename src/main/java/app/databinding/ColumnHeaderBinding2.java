/*
 * Wraps a column header whose root view is itself the header LinearLayout and holds one required
 * TextView. bind reuses the root as headerLayout, queries only the text view's ID, and reports the
 * resource name if the result is null.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class ColumnHeaderBinding2 {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView columnHeaderText;

  private ColumnHeaderBinding2(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout,
      @NonNull TextView columnHeaderText) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.columnHeaderText = columnHeaderText;
  }

  @NonNull
  public static ColumnHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned without any query or null check because the root doubles as the header layout. A
      // root that is not a LinearLayout throws ClassCastException here, before the text view is
      // checked.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.column_header_textView;
      TextView columnHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (columnHeaderText == null) {
        break missingId;
      }

      return new ColumnHeaderBinding2((LinearLayout) rootView, headerLayout, columnHeaderText);
    }
    // Reached only when the text view's ID gave a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
