/*
 * Wraps an inflated announcement layout whose root is a LinearLayout. It looks up the eight
 * required child views once, so callers reach them through final fields instead of searching
 * again. bind() is the single entry point: it resolves each id in a fixed order, stops at the
 * first one not found and throws a NullPointerException naming that resource. An instance
 * therefore exists only when every view was present.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class AnnouncementBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnAnnounceClose;

  @NonNull
  public final Button btnAnnounceProfile;

  @NonNull
  public final Button btnPayment;

  @NonNull
  public final CheckBox chboxDontShowAgain;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final TextView tvAnnouncementTitle;

  @NonNull
  public final TextView tvTextMessage;

  @NonNull
  public final WebView webViewMessage;

  /**
   * Private, so bind() is its only caller, and each argument has already passed the null check
   * there.
   */
  private AnnouncementBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnAnnounceClose, @NonNull Button btnAnnounceProfile,
      @NonNull Button btnPayment, @NonNull CheckBox chboxDontShowAgain,
      @NonNull ImageView ivAnnouncement, @NonNull TextView tvAnnouncementTitle,
      @NonNull TextView tvTextMessage, @NonNull WebView webViewMessage) {
    this.rootLayout = rootLayout;
    this.btnAnnounceClose = btnAnnounceClose;
    this.btnAnnounceProfile = btnAnnounceProfile;
    this.btnPayment = btnPayment;
    this.chboxDontShowAgain = chboxDontShowAgain;
    this.ivAnnouncement = ivAnnouncement;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvTextMessage = tvTextMessage;
    this.webViewMessage = webViewMessage;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, so all eight
    // misses share the one throw below. If several views are missing, only the first in this order
    // is reported.
    missingId: {
      id = R.id.btn_announce_close;
      Button btnAnnounceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounceClose == null) {
        break missingId;
      }

      id = R.id.btn_announce_profile;
      Button btnAnnounceProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnounceProfile == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.chbox_dont_show_again;
      CheckBox chboxDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (chboxDontShowAgain == null) {
        break missingId;
      }

      id = R.id.iv_announcement;
      ImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_announcement_title;
      TextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tv_textMessage;
      TextView tvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMessage == null) {
        break missingId;
      }

      id = R.id.webViewMessage;
      WebView webViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (webViewMessage == null) {
        break missingId;
      }

      // The cast requires the view passed to bind() to be a LinearLayout; any other type raises
      // ClassCastException here, after every lookup has succeeded.
      return new AnnouncementBinding((LinearLayout) rootView, btnAnnounceClose, btnAnnounceProfile,
          btnPayment, chboxDontShowAgain, ivAnnouncement, tvAnnouncementTitle, tvTextMessage,
          webViewMessage);
    }
    // getResourceName turns the numeric id into its resource name, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
