/*
 * Holds typed references to the controls of a one-time-code dialog layout whose root is a
 * FrameLayout. The controls are a close image, a code input, resend and submit texts and a timer
 * text. bind takes an already inflated root, checks the five ids in order, and returns the binding
 * or throws naming the first missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class OtpBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvSubmitOtp;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only from bind once all five lookups have returned non-null views.
   */
  private OtpBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText etOtp, @NonNull TextView tvResendOtp, @NonNull TextView tvSubmitOtp,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.etOtp = etOtp;
    this.tvResendOtp = tvResendOtp;
    this.tvSubmitOtp = tvSubmitOtp;
    this.tvTimer = tvTimer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // The first required view that is missing ends in the exception below.
    int id;
    // A failed lookup breaks out with id set to the id that failed; the code after the block uses
    // it for the message.
    missingId: {
      id = R.id.btn_close;
      // btn_close must be an ImageView; any other view class under that id throws
      // ClassCastException at this assignment.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.et_otp;
      // et_otp must be an EditText or a subclass, so a plain TextView with this id fails the cast.
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // Resend, submit and timer are each TextViews with their own id; all three are required.
      id = R.id.tv_submit_otp;
      TextView tvSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOtp == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new OtpBinding((FrameLayout) rootView, btnClose, etOtp, tvResendOtp, tvSubmitOtp,
          tvTimer);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
