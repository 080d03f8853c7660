/*
 * Holds typed references to eight child views of a layout with a RelativeLayout root: a TextView
 * title, an EditText input, two ImageViews, two LinearLayouts, a plain separator View and a nested
 * RelativeLayout. bind looks each child up by id in a fixed order and throws on the first one it
 * cannot find. Nothing here inflates the layout, so bind takes a view that was already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class EmailReportBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView reportCancel;

  @NonNull
  public final ImageView reportOk;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final RelativeLayout rlTop;

  private EmailReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView reportCancel, @NonNull ImageView reportOk, @NonNull TextView title,
      @NonNull LinearLayout titleLayout, @NonNull EditText emailInput,
      @NonNull View titleSeparator, @NonNull RelativeLayout rlTop) {
    this.root = rootView;
    this.buttonLayout = buttonLayout;
    this.reportCancel = reportCancel;
    this.reportOk = reportOk;
    this.title = title;
    this.titleLayout = titleLayout;
    this.emailInput = emailInput;
    this.titleSeparator = titleSeparator;
    this.rlTop = rlTop;
  }

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public static EmailReportBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Breaking out of the labelled block skips the constructor
    // and leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.email_button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.email_report_cancel;
      ImageView reportCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportCancel == null) {
        break missingId;
      }

      id = R.id.email_report_ok;
      ImageView reportOk = ViewBindings.findChildViewById(rootView, id);
      if (reportOk == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.email_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The separator is found under the filter_title_separator id, the same id FilterBinding uses
      // for its own separator.
      id = R.id.filter_title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new EmailReportBinding((RelativeLayout) rootView, buttonLayout, reportCancel, reportOk,
          title, titleLayout, emailInput, titleSeparator, rlTop);
    }
    // Example: if et_email is absent, the first five lookups pass, id still equals R.id.et_email,
    // and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
