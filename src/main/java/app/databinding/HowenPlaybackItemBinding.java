/*
 * Concrete data binding for a playback list row. It writes a playback's channel, its size and two
 * texts built by BindingUtils into text views, and wires the two icons to a callback through
 * BindingUtils. invalidateAll marks a full refresh, and executeBindings reads and clears
 * mDirtyFlags under a lock, then updates only the views whose bits are set. setVariable accepts no
 * variable id and always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.metax.PlaybackListAdapter;
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO;
import com.renlavel.gps.tracker.util.BindingUtils;

public class HowenPlaybackItemBinding extends HowenPlaybackListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView4;

  /**
   * Starts at -1 so every bit is set and the first executeBindings updates all views.
   */
  private long mDirtyFlags = -1;

  public HowenPlaybackItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers seven views. Indices 2, 3, 5 and 6 go to the superclass constructor, and
    // 0, 1 and 4 are kept here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private HowenPlaybackItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[2]
      );
    this.titleView.setTag(null);
    this.playIcon.setTag(null);
    this.stopIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.durationView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 4 lies in both masks used in executeBindings, so a full invalidate rewrites the
        // texts and rebinds both icons.
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlaybackListAdapter.PlayUrlListener localcallback = callback;
    HowenPlaybackListResponseDTO localplayback = playback;

    // 0x7 covers callback and playback changes, 0x6 only those that touch the texts
    long callbackOrPlaybackDirty = dirtyFlags & 0x7L;
    java.lang.String playbackSize = null;
    int playbackChannel;

    if (callbackOrPlaybackDirty != 0 && (dirtyFlags & 0x6L) != 0) {
        java.lang.Integer channel = null;
        java.lang.Long size = null;
        if (localplayback != null) {
            channel = localplayback.getChannel();
            size = localplayback.getSize();
        }
        // With a null playback or a null channel, safeUnbox gives 0 and the row shows "0". A null
        // size leaves playbackSize null, which clears that text.
        playbackChannel = ViewDataBinding.safeUnbox(channel);
        if (size != null) {
            playbackSize = size.toString();
        }
    } else {
        // This branch runs whenever no text-related bit is set. The 0 is then never written, since
        // the text block below also needs a bit in 0x6.
        playbackChannel = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        BindingUtils.setStopOrEndText(this.titleView, localplayback);
        this.mboundView1.setText(String.valueOf(playbackChannel));
        TextViewBindingAdapter.setText(this.mboundView4, playbackSize);
        BindingUtils.setStartText(this.durationView, localplayback);
    }
    // Example: a dirtyFlags of 1 gives 1 & 0x7 = 1 but 1 & 0x6 = 0, so only the two icon bindings
    // run and the texts are left as they were.
    if (callbackOrPlaybackDirty != 0) {
        BindingUtils.bindEmptyCallback(this.playIcon, localplayback, localcallback);
        BindingUtils.bindClickAction(this.stopIcon, localplayback, localcallback);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so generic setVariable calls cannot change this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
