/*
 * Binds one table cell: bind finds cell_text_view under the given root and pairs it with that
 * root, or throws a NullPointerException naming the id if the view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of table_view_cell_layout, one cell of the subscription report table.
 */
public final class CellLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellTextView;

  private CellLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cellTextView) {
    this.rootView = rootView;
    this.cellTextView = cellTextView;
  }

  @NonNull
  public static CellLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name it.
      id = R.id.cell_text_view;
      TextView cellTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellTextView == null) {
        break missingId;
      }

      // The cell root must be a LinearLayout, or this cast throws.
      return new CellLayoutBinding((LinearLayout) rootView, cellTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
