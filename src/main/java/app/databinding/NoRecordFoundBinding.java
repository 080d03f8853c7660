package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the no_record_found layout, included by list screens under the id no_record_found.
 * It holds no views of its own that callers use; they show or hide its root.
 */
public final class NoRecordFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NoRecordFoundBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecordFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NoRecordFoundBinding((RelativeLayout) rootView);
  }
}
