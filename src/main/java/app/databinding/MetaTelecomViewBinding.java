/*
 * Wraps an inflated meta_telecom_view tree and exposes its nine child views as typed final fields,
 * so callers reach them without findViewById. Callers either use an inflate overload, which ends
 * in bind, or pass an already inflated root straight to bind. bind resolves every id once, and a
 * layout missing any of them fails there instead of at first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of meta_telecom_view, the live video and intercom dialog of a MettaX device: the
 * player web view, open/close and speaker buttons, talk and voice controls and the status row.
 */
public final class MetaTelecomViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDialogClose;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView btnSpeaker;

  @NonNull
  public final WebView ivWebView;

  @NonNull
  public final LinearLayout liveContainer;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout talkControls;

  @NonNull
  public final LinearLayout voiceControls;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MetaTelecomViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull Button btnDialogClose, @NonNull Button btnOpen, @NonNull ImageView btnSpeaker, @NonNull WebView ivWebView, @NonNull LinearLayout liveContainer, @NonNull LinearLayout statusLayout, @NonNull LinearLayout talkControls, @NonNull LinearLayout voiceControls) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDialogClose = btnDialogClose;
    this.btnOpen = btnOpen;
    this.btnSpeaker = btnSpeaker;
    this.ivWebView = ivWebView;
    this.liveContainer = liveContainer;
    this.statusLayout = statusLayout;
    this.talkControls = talkControls;
    this.voiceControls = voiceControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static MetaTelecomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaTelecomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root by hand keeps root as the layout's own view, because
    // inflating with attach true would return the parent instead; the parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.meta_telecom_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaTelecomViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Each lookup leaves this block at the first missing view, so the error names only the first
    // absent id in this order, for example btn_close before btn_open even if both are missing.
    missingId: {
      id = R.id.btn_close;
      // The search covers the root's descendants, not the root itself.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dialog_close;
      Button btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_speaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.iv_web_view;
      WebView ivWebView = ViewBindings.findChildViewById(rootView, id);
      if (ivWebView == null) {
        break missingId;
      }

      id = R.id.live_container;
      LinearLayout liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.talk_controls;
      LinearLayout talkControls = ViewBindings.findChildViewById(rootView, id);
      if (talkControls == null) {
        break missingId;
      }

      id = R.id.voice_controls;
      LinearLayout voiceControls = ViewBindings.findChildViewById(rootView, id);
      if (voiceControls == null) {
        break missingId;
      }

      return new MetaTelecomViewBinding((LinearLayout) rootView, btnClose, btnDialogClose, btnOpen, btnSpeaker, ivWebView, liveContainer, statusLayout, talkControls, voiceControls);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
