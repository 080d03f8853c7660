/*
 * Binds a list row to one of two playback items, set through setMetaXItem and setHowenItem. The
 * row shows start text, stop-or-end text and a channel number taken from the chosen item. Each
 * setter stores its item, sets a bit in dirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under a lock, then writes the views. When the setMetaXItem item is
 * null, the setHowenItem item is used even if it is also null, and BindingUtils formats the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO;
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO;

public class PlaybackListItemBinding extends PlaybackItemBinding2 {

    /**
     * Views in binding slots 4 to 6 are located by these ids. The constructor asks mapBindings for
     * seven slots, with slot 0 used as the root RelativeLayout.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lnRoot, 4);
        viewsWithIds.put(R.id.snText, 5);
        viewsWithIds.put(R.id.tvFileSize, 6);
    }
    private final RelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a new setMetaXItem item, 0x2 a new setHowenItem item and 0x4 a full
     * invalidation. executeBindings adds 0x8 to 0x40 as choice bits. The field starts at -1L until
     * the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public PlaybackListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    /**
     * Clears the tags on the root and on three bound views. invalidateAll then makes sure the
     * first executeBindings writes all three text views.
     */
    private PlaybackListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[4],
                (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6]);
        this.endTime.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        this.tvChannel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMetaXItem(@Nullable MetaXPlaybackListDTO MetaXPlaybackDto) {
        this.mMetaXPlaybackDto = MetaXPlaybackDto;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHowenItem(@Nullable HowenPlaybackListResponseDTO HowenPlaybackDto) {
        this.mHowenPlaybackDto = HowenPlaybackDto;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MetaXPlaybackListDTO MetaXPlaybackDto = this.mMetaXPlaybackDto;
        HowenPlaybackListResponseDTO HowenPlaybackDto = this.mHowenPlaybackDto;
        int MetaXPlaybackDtoJavaLangObjectNull = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (MetaXPlaybackDto != null) {
                    MetaXPlaybackDtoJavaLangObjectNull = 1;
                }
            // 0x10 and 0x40 record the MetaX choice, and 0x8 and 0x20 the other one. The later
            // blocks test these bits instead of checking null again.
            if ((dirtyFlags & 0x7L) != 0) {
                // The MetaX item wins over the Howen item when both are set.
                if (MetaXPlaybackDtoJavaLangObjectNull != 0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String valueOfMetaXPlaybackDtoChannel = null;
        if ((dirtyFlags & 0x10L) != 0) {
                java.lang.Integer MetaXPlaybackDtoChannel = null;
                if (MetaXPlaybackDto != null) {
                    MetaXPlaybackDtoChannel = MetaXPlaybackDto.getChannelId();
                }
                if (MetaXPlaybackDtoChannel != null) {
                    valueOfMetaXPlaybackDtoChannel = MetaXPlaybackDtoChannel.toString();
                }
        }

        java.lang.String valueOfHowenPlaybackDtoChannel = null;
        // 0x28 combines 0x8 and 0x20, which are set only on the non-MetaX path.
        if ((dirtyFlags & 0x28L) != 0) {

            if ((dirtyFlags & 0x8L) != 0) {
                    java.lang.Integer HowenPlaybackDtoChannel = null;
                    if (HowenPlaybackDto != null) {
                        HowenPlaybackDtoChannel = HowenPlaybackDto.getChannel();
                    }
                    if (HowenPlaybackDtoChannel != null) {
                        valueOfHowenPlaybackDtoChannel = HowenPlaybackDtoChannel.toString();
                    }
            }
        }

        Object playbackDto = null;
        java.lang.String stringValueOfMetaXPlaybackDtoChannelJavaLangStringNull = null;
        if ((dirtyFlags & 0x7L) != 0) {
                // playbackDto is typed Object so that one variable can carry either DTO type into
                // BindingUtils.
                playbackDto = (MetaXPlaybackDtoJavaLangObjectNull == 0) ? HowenPlaybackDto : MetaXPlaybackDto;
                stringValueOfMetaXPlaybackDtoChannelJavaLangStringNull = (MetaXPlaybackDtoJavaLangObjectNull != 0) ? valueOfMetaXPlaybackDtoChannel : valueOfHowenPlaybackDtoChannel;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            com.renlavel.gps.tracker.util.BindingUtils.setStopOrEndText(this.endTime, playbackDto);
            com.renlavel.gps.tracker.util.BindingUtils.setStartText(this.startTime, playbackDto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannel, stringValueOfMetaXPlaybackDtoChannelJavaLangStringNull);
        }
    }
    /**
     * Returns true from construction until the first executeBindings, because invalidateAll leaves
     * 0x4 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Casts without a type check, so a value of the wrong type for id 1 or 3 throws a
     * ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setMetaXItem((MetaXPlaybackListDTO) variable);
            return true;
        }
        if (3 == variableId) {
            setHowenItem((HowenPlaybackListResponseDTO) variable);
            return true;
        }
        return false;
    }

    /**
     * The binding is created with a local field count of 0, so it has no observed fields and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
