/*
 * Resolves the enquiry dialog's type spinner, comment field and two buttons under a root the
 * caller has inflated; bind checks the four children in order and builds the binding only when all
 * exist.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of enquiry_view_layout, the enquiry dialog: the enquiry type, a comment and the
 * cancel and send buttons.
 */
public final class EnquiryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner enquiryTypeSpinner;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  private EnquiryBinding(@NonNull LinearLayout rootView, @NonNull Spinner enquiryTypeSpinner,
      @NonNull EditText commentInput, @NonNull Button btnCancel, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.enquiryTypeSpinner = enquiryTypeSpinner;
    this.commentInput = commentInput;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the id just tried, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.enquiry_type_spinner;
      Spinner enquiryTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (enquiryTypeSpinner == null) {
        break missingId;
      }

      id = R.id.comment_input;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // after every lookup has passed.
      return new EnquiryBinding((LinearLayout) rootView, enquiryTypeSpinner, commentInput,
          btnCancel, btnOk);
    }
    // For example, if btn_cancel is absent, id holds its value, and its full resource name, rather
    // than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
