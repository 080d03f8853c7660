/*
 * Holds the lock screen's views, including a nested toolbar binding, and offers two inflate entry
 * points that both end in bind. bind resolves each child by id and binds the included toolbar
 * through its own bind method. It either returns a fully populated instance or throws for the
 * first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class LockActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnLock;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final LinearLayout lockContainer;

  /**
   * Binding for the included toolbar layout, built from the view with id tl rather than holding
   * that raw view.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  @NonNull
  public final TextView tvStatus;

  private LockActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHistory,
      @NonNull Button btnLock, @NonNull Button btnUnlock, @NonNull TextView lblStatus,
      @NonNull LinearLayout lockContainer, @NonNull ToolbarBinding tl, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnLock = btnLock;
    this.btnUnlock = btnUnlock;
    this.lblStatus = lblStatus;
    this.lockContainer = lockContainer;
    this.includedToolbar = tl;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  @NonNull
  public static LockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. Attaching is done
    // by addView afterwards when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lock_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_history;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      Button btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.lock_container;
      LinearLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockContainer == null) {
        break missingId;
      }

      id = R.id.tl;
      // Fetched as a plain View because it is the root of an included layout; ToolbarBinding.bind
      // then checks that layout's children and may throw its own missing-view exception.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LockActivityBinding((RelativeLayout) rootView, btnHistory, btnLock, btnUnlock,
          lblStatus, lockContainer, binding_tl, tvStatus);
    }
    // Reached only on a break, with id still holding the view that failed; the resource name of
    // that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
