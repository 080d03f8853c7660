/*
 * Binds a MetaXTBPlaybackData into a playback row showing SIM number, device name, channel and
 * start and end timestamps. The superclass receives three text views, including the one with ID
 * txtSno and the titleView and subtitleView fields, while this class keeps the root layout and
 * three more text views. setPlayback stores the record, sets dirty bit 1 and requests a rebind.
 * executeBindings, when bit 1 or 2 is set, reads the record and fills the views, routing the two
 * timestamps through BindingUtils.setFormattedTimestamp.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.MetaXTBPlaybackData;
import com.renlavel.gps.tracker.util.BindingUtils;


public class PlaybackBinding2 extends PlaybackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only txtSno is looked up by ID, into slot 6; slots 0 to 5 are found by tag.
        sViewsWithIds.put(R.id.txtSno, 6);
    }

    // views
    @NonNull
    private final android.widget.TextView channelText;
    @NonNull
    private final android.widget.TextView deviceNameText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView simNoText;

    private long dirtyFlags = -1;

    public PlaybackBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlaybackBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 5, 4 and 6 in that order; its titleView and subtitleView
        // fields are set once it returns, which is why their tags can be cleared here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.simNoText = (android.widget.TextView) bindings[1];
        this.simNoText.setTag(null);
        this.deviceNameText = (android.widget.TextView) bindings[2];
        this.deviceNameText.setTag(null);
        this.channelText = (android.widget.TextView) bindings[3];
        this.channelText.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.PlaybackItemBinding
    public void setPlayback(@Nullable MetaXTBPlaybackData playback) {
        this.playback = playback;
        synchronized (this) {
            // Bit 1 marks a new record; executeBindings tests mask 3, so this bit or the bit 2
            // from invalidateAll triggers a rebind.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String startTime;
        String endTime;
        String simNo;
        String deviceName;
        long dirtyFlags;
        // Copying and clearing under the lock keeps a concurrent setPlayback from being lost; it
        // sets a new bit and causes another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MetaXTBPlaybackData metaXTBPlaybackData = this.playback;
        String channelIdString = null;
        if ((dirtyFlags & 3) != 0) {
            Integer channelId;
            // A null record leaves every text null, so all five views are cleared.
            if (metaXTBPlaybackData != null) {
                startTime = metaXTBPlaybackData.getStartTime();
                simNo = metaXTBPlaybackData.getSimNo();
                channelId = metaXTBPlaybackData.getChannelId();
                deviceName = metaXTBPlaybackData.getDeviceName();
                endTime = metaXTBPlaybackData.getEndTime();
            } else {
                startTime = null;
                simNo = null;
                endTime = null;
                channelId = null;
                deviceName = null;
            }
            // The channel id is boxed and may be null; for example, 3 becomes "3", while null
            // leaves the channel view with null text.
            if (channelId != null) {
                channelIdString = channelId.toString();
            }
        } else {
            endTime = null;
            simNo = null;
            startTime = null;
            deviceName = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The end time is formatted into titleView and the start time into subtitleView, not
            // the other way round.
            BindingUtils.setFormattedTimestamp(this.titleView, endTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.simNoText, simNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameText, deviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, channelIdString);
            BindingUtils.setFormattedTimestamp(this.subtitleView, startTime);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces pending bits and still falls in mask 3, so the next pass
            // rebinds every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 1 is accepted; a value of the wrong type throws ClassCastException, and other
        // ids return false.
        if (1 == variableId) {
            setPlayback((MetaXTBPlaybackData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes are ignored.
        return false;
    }
}
