/*
 * Data-binding implementation for one download list row that fills six text views from a
 * StreamXDownloadDTO, showing "--" for any missing value. setDownloadItem and invalidateAll mark
 * pending work in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * takes and clears the flags, reads the item's six getters, and records in extra flag bits which
 * values were null. It then writes all six texts in one pass. The three row buttons are only
 * captured by id and handed to the StreamXDownloadItemBinding parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.StreamXDownloadDTO;

public class StreamXDownloadItemBinding2 extends StreamXDownloadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The buttons are found by id into slots 7 to 9; slots 0 to 6 hold the container and the
        // text views, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_refresh, 7);
        sViewsWithIds.put(R.id.btn_download, 8);
        sViewsWithIds.put(R.id.btn_delete, 9);
    }
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView endTimeText;
    @NonNull
    private final TextView imeiText;
    @NonNull
    private final TextView startTimeText;
    @NonNull
    private final TextView taskIdText;
    @NonNull
    private final TextView addedDateText;

    public StreamXDownloadItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, cover the container, six text views and three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StreamXDownloadItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.endTimeText = (android.widget.TextView) bindings[4];
        this.endTimeText.setTag(null);
        this.imeiText = (android.widget.TextView) bindings[1];
        this.imeiText.setTag(null);
        // nameText is declared in the parent class and filled from bindings[6] by the super call,
        // so only its tag is cleared here.
        this.nameText.setTag(null);
        this.startTimeText = (android.widget.TextView) bindings[3];
        this.startTimeText.setTag(null);
        this.taskIdText = (android.widget.TextView) bindings[2];
        this.taskIdText.setTag(null);
        this.addedDateText = (android.widget.TextView) bindings[5];
        this.addedDateText.setTag(null);
        // invalidateAll comes last so the first rebind sees every field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and 0x1 a new download item; executeBindings treats
                // either one as a reason to refresh all six texts.
                mDirtyFlags = 0x2L;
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
    public void setDownloadItem(@Nullable StreamXDownloadDTO DownloadItem) {
        this.downloadItem = DownloadItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the download item, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a setter running at the same time
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StreamXDownloadDTO downloadItem = this.downloadItem;
        // Only bits 0x1 and 0x2 matter on entry; the higher bits are added below to this local
        // copy and are never stored back.
        long downloadItemDirty = dirtyFlags & 0x3L;
        String taskIdValue = null;
        Integer downloadItemTaskId;
        String downloadItemEndTime;
        Integer downloadItemVideoProgress;
        String downloadItemStartTime;
        boolean taskIdMissing;
        boolean imeiMissing;
        boolean addedDateMissing;
        boolean endTimeMissing;
        boolean videoProgressMissing;
        boolean startTimeMissing;
        String downloadItemImei;
        String downloadItemAddedDate;

        if (downloadItemDirty != 0) {
            if (downloadItem != null) {
                downloadItemTaskId = downloadItem.getTaskId();
                downloadItemImei = downloadItem.getImei();
                downloadItemAddedDate = downloadItem.getAddedDate();
                downloadItemEndTime = downloadItem.getEndTime();
                downloadItemVideoProgress = downloadItem.getVideoProgress();
                downloadItemStartTime = downloadItem.getStartTime();
            } else {
                downloadItemStartTime = null;
                downloadItemTaskId = null;
                downloadItemImei = null;
                downloadItemAddedDate = null;
                downloadItemEndTime = null;
                downloadItemVideoProgress = null;
            }
            taskIdMissing = downloadItemTaskId == null;
            imeiMissing = downloadItemImei == null;
            addedDateMissing = downloadItemAddedDate == null;
            endTimeMissing = downloadItemEndTime == null;
            videoProgressMissing = downloadItemVideoProgress == null;
            startTimeMissing = downloadItemStartTime == null;
            // Each value gets one bit for present and one for missing: task id 0x4/0x8, imei
            // 0x10/0x20, added date 0x40/0x80, start time 0x100/0x200, end time 0x400/0x800, video
            // progress 0x1000/0x2000. Only 0x4 and 0x1000 are read later, to decide whether
            // toString runs.
            if (downloadItemDirty != 0) {
                if (taskIdMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= imeiMissing ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= addedDateMissing ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= endTimeMissing ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (videoProgressMissing) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= startTimeMissing ? 0x200L : 0x100L;
            }
        } else {
            startTimeMissing = false;
            imeiMissing = false;
            taskIdMissing = false;
            addedDateMissing = false;
            endTimeMissing = false;
            videoProgressMissing = false;
            downloadItemStartTime = null;
            downloadItemTaskId = null;
            downloadItemImei = null;
            downloadItemAddedDate = null;
            downloadItemEndTime = null;
            downloadItemVideoProgress = null;
        }
        // Integers are shown through toString. For example, a progress of 75 sets 0x1000 and
        // becomes "75", while a null progress sets 0x2000 and leaves this null for the "--" branch
        // below.
        String videoProgressString = (dirtyFlags & 0x1000L) != 0 && downloadItemVideoProgress != null
                ? downloadItemVideoProgress.toString() : null;
        long bindDirty = dirtyFlags & 0x3L;
        // Missing values are shown as "--".
        String endTimeValue;
        if (bindDirty != 0) {
            if (imeiMissing) {
                downloadItemImei = "--";
            }
            if (addedDateMissing) {
                downloadItemAddedDate = "--";
            }
            if (startTimeMissing) {
                downloadItemStartTime = "--";
            }
            // End time goes into its own variable, while the other three strings are overwritten
            // in place.
            endTimeValue = endTimeMissing ? "--" : downloadItemEndTime;
        } else {
            downloadItemStartTime = null;
            downloadItemImei = null;
            downloadItemAddedDate = null;
            endTimeValue = null;
        }
        // Same pattern as progress: a task id of 42 sets 0x4 and yields "42".
        String taskIdString = (dirtyFlags & 0x4L) != 0 && downloadItemTaskId != null
                ? downloadItemTaskId.toString() : null;
        String videoProgressValue;
        if (bindDirty != 0) {
            taskIdValue = taskIdMissing ? "--" : taskIdString;
            videoProgressValue = videoProgressMissing ? "--" : videoProgressString;
        } else {
            videoProgressValue = null;
        }
        // All six texts are written together whenever a new item or a full rebind is pending; the
        // video progress value is written to nameText.
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.imeiText, downloadItemImei);
            TextViewBindingAdapter.setText(this.taskIdText, taskIdValue);
            TextViewBindingAdapter.setText(this.startTimeText, downloadItemStartTime);
            TextViewBindingAdapter.setText(this.endTimeText, endTimeValue);
            TextViewBindingAdapter.setText(this.addedDateText, downloadItemAddedDate);
            TextViewBindingAdapter.setText(this.nameText, videoProgressValue);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Other variable ids return false, so callers can tell the binding does not use them.
        if (1 == variableId) {
            setDownloadItem((StreamXDownloadDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
