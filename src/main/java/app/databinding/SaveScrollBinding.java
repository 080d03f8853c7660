/*
 * Wraps a layout with a ScrollView root and exposes its save text view and a linear layout. bind
 * is the only way to build an instance, and it fails on the first missing child.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class SaveScrollBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout linearLayout;

  private SaveScrollBinding(@NonNull final ScrollView rootView, @NonNull final TextView btnSave,
      @NonNull final LinearLayout contentLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    // The field linearLayout takes the contentLayout parameter, which bind finds under the id
    // linearLayout.
    this.linearLayout = contentLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveScrollBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_save;
      final TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even though both children were
      // found.
      return new SaveScrollBinding((ScrollView) rootView, btnSave, contentLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
