/*
 * Holds typed references to the views of the activity_meta_xplayback layout. These include a
 * player view and its container, a web view, download controls, an add button, a view typed as
 * PlaybackDocsListAdapter, and two included layouts. inflate builds the layout and hands its root
 * to bind. bind looks up thirteen children by id, wraps the no_record_found and tl includes in
 * their own bindings, and throws NullPointerException naming the first id it cannot find.
 * Instances are fixed once built; callers reach the tree through getRoot and the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.view.PlaybackDocsListAdapter;

public final class PlaybackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final RelativeLayout downloadCenterContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageButton ivDownloadBtn;

  /**
   * A nested binding over the included no_record_found layout, built in bind from the view found
   * under that id.
   */
  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout playerViewContainer;

  /**
   * bind fetches this under the snoDataRecyclerView id with this same declared type, so the view
   * carrying that id must be of that type or the assignment throws ClassCastException.
   */
  @NonNull
  public final PlaybackDocsListAdapter snoDataRecyclerView;

  /**
   * A nested binding for the included toolbar, whose root has id tl.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final WebView webView;

  private PlaybackBinding(@NonNull RelativeLayout rootView, @NonNull FloatingActionButton btnAdd,
      @NonNull ImageView centerIcon, @NonNull TextView centerText,
      @NonNull RelativeLayout downloadCenterContainer, @NonNull FrameLayout frameLayout,
      @NonNull ImageButton ivDownloadBtn, @NonNull NoRecordFoundBinding noRecordFound,
      @NonNull PlayerView playerView, @NonNull LinearLayout playerViewContainer,
      @NonNull PlaybackDocsListAdapter snoDataRecyclerView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull TextView tvDownload, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.centerIcon = centerIcon;
    this.centerText = centerText;
    this.downloadCenterContainer = downloadCenterContainer;
    this.frameLayout = frameLayout;
    this.ivDownloadBtn = ivDownloadBtn;
    this.noRecordFound = noRecordFound;
    this.playerView = playerView;
    this.playerViewContainer = playerViewContainer;
    this.snoDataRecyclerView = snoDataRecyclerView;
    this.toolbarLayout = toolbarLayout;
    this.tvDownload = tvDownload;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout parameters until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters. attachToRoot is false so the call
    // returns this layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_meta_xplayback, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves the id of the missing view for
    // the message below. When several views are missing, only the earliest in this order is
    // reported, starting at btn_add.
    missingId: {
      id = R.id.btn_add;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.centerIcon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.centerText;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.download_center_container;
      RelativeLayout downloadCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadCenterContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_download_btn;
      ImageButton ivDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadBtn == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // Only the include's root is fetched here. NoRecordFoundBinding.bind then resolves the views
      // inside it, and anything that call throws propagates unchanged.
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.player_view_container;
      LinearLayout playerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerViewContainer == null) {
        break missingId;
      }

      id = R.id.snoDataRecyclerView;
      PlaybackDocsListAdapter snoDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snoDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      // The same pattern as no_record_found, applied to the included toolbar and wrapped by
      // ToolbarBinding.bind.
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(tl);

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new PlaybackBinding((RelativeLayout) rootView, btnAdd, centerIcon, centerText,
          downloadCenterContainer, frameLayout, ivDownloadBtn, binding_noRecordFound, playerView,
          playerViewContainer, snoDataRecyclerView, binding_toolbarLayout, tvDownload, webView);
    }
    // Turns the numeric id into its full resource name, so the exception names the view; it ends
    // in id/webView when that is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
