/*
 * Gives typed access to the three views of activity_panic_button_violation: a close button, a
 * toolbar and a title text. bind resolves them once and throws at the first missing id, so the
 * fields are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of activity_panic_button_violation: toolbar, title and a close button.
 */
public final class PanicButtonViolationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  /**
   * The AppCompat Toolbar class; the view under my_toolbar must be this widget, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView titleText;

  private PanicButtonViolationBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Toolbar myToolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.myToolbar = myToolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanicButtonViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanicButtonViolationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so root stays the
    // layout's own view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_panic_button_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanicButtonViolationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_close also appears in other layouts; there is no clash, because the search stays
      // inside this root.
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PanicButtonViolationBinding((LinearLayout) rootView, btnClose, myToolbar, titleText);
    }
    // The message gives the first missing id in the order close button, toolbar, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
