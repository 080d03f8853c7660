/*
 * Holds typed references to the views of the activity_meta_alarm layout so callers don't repeat
 * lookups by id. inflate builds the view tree from that layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every required child by id in a fixed order, and only
 * when all are present does it pass them to the private constructor. The toolbar and the no-record
 * area are included layouts, so bind wraps them in their own binding classes instead of storing
 * the raw views. A missing view stops bind with a NullPointerException that names that view's
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.view.PlaybackDocsListAdapter;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class ActivityMetaAlarmBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so any other root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout lnPlayerViewContainer;

  /**
   * Binding for the included no-record layout, built by NoRecordFoundBinding.bind on the view
   * found under no_record_found.
   */
  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlaybackDocsListAdapter snoDataRecyclerView;

  @NonNull
  public final Spinner spnChannelList;

  /**
   * Binding for the included toolbar, found under the id tl rather than an id matching this
   * field's name.
   */
  @NonNull
  public final ToolbarBinding tlLayout;

  @NonNull
  public final TextView tvPlayList;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VLCVideoLayout vlcVideoLayout;

  private ActivityMetaAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull ImageView centerIcon,
      @NonNull TextView centerText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout lnPlayerViewContainer, @NonNull NoRecordFoundBinding noRecordFound,
      @NonNull PlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull PlaybackDocsListAdapter snoDataRecyclerView, @NonNull Spinner spnChannelList,
      @NonNull ToolbarBinding tlLayout, @NonNull TextView tvPlayList, @NonNull VideoView videoView,
      @NonNull VLCVideoLayout vlcVideoLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.centerIcon = centerIcon;
    this.centerText = centerText;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.lnPlayerViewContainer = lnPlayerViewContainer;
    this.noRecordFound = noRecordFound;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.snoDataRecyclerView = snoDataRecyclerView;
    this.spnChannelList = spnChannelList;
    this.tlLayout = tlLayout;
    this.tvPlayList = tvPlayList;
    this.videoView = videoView;
    this.vlcVideoLayout = vlcVideoLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetaAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetaAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it. attachToRoot is
    // false here and attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_meta_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetaAlarmBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the id that was not found and the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so only that one is reported
      // even when several are absent.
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

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ln_player_view_container;
      LinearLayout lnPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // Found as a plain View because it is the root of an included layout; its own binding is
      // built right after the null check.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snoDataRecyclerView;
      PlaybackDocsListAdapter snoDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (snoDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.spn_Channel_list;
      Spinner spnChannelList = ViewBindings.findChildViewById(rootView, id);
      if (spnChannelList == null) {
        break missingId;
      }

      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.tv_play_list;
      TextView tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vlcVideoLayout;
      VLCVideoLayout vlcVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vlcVideoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivityMetaAlarmBinding((RelativeLayout) rootView, btnAdd, centerIcon, centerText,
          frameLayout, imageView, lnPlayerViewContainer, binding_noRecordFound, playerView,
          progressBar, snoDataRecyclerView, spnChannelList, binding_tl, tvPlayList, videoView,
          vlcVideoLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, if
    // spn_Channel_list were the first view absent, the message would end with that spinner's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
