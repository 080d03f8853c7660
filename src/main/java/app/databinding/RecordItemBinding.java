/*
 * Binds one Record to a row layout through the data binding runtime. mapBindings collects twelve
 * views into an array. The constructor passes seven of them to the superclass and keeps the root
 * and four text views itself. setRecord, or setVariable with id 1, stores the record, sets a dirty
 * bit and requests a rebind. When that rebind runs, executeBindings snapshots and clears the bits
 * under the lock. It then writes device id, channel id, file size and uploaded size as text, with
 * defaults when the record is null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.Record;

public class RecordItemBinding extends RecordDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_startTime, 5);
        sViewsWithIds.put(R.id.tv_endTime, 6);
        sViewsWithIds.put(R.id.tv_createTime, 7);
        sViewsWithIds.put(R.id.tv_uploadTime, 8);
        sViewsWithIds.put(R.id.tv_uploading_progress, 9);
        sViewsWithIds.put(R.id.btn_upload, 10);
        sViewsWithIds.put(R.id.btn_delete, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvDeviceId;
    @NonNull
    private final android.widget.TextView tvChannelId;
    @NonNull
    private final android.widget.TextView tvFileSize;
    @NonNull
    private final android.widget.TextView tvFileUploadSize;

    // dirty flags: 0x2 record changed, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public RecordItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, matching the highest slot, 11, assigned in
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed on is 11 btn_delete, 10 btn_upload, 7 createTime, 6 endTime, 5
        // startTime, 8 uploadTime, 9 uploading_progress; it must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each of these views has its tag reset to null once its reference is stored.
        this.rootLayout.setTag(null);
        this.tvDeviceId = (android.widget.TextView) bindings[1];
        this.tvDeviceId.setTag(null);
        this.tvChannelId = (android.widget.TextView) bindings[2];
        this.tvChannelId.setTag(null);
        this.tvFileSize = (android.widget.TextView) bindings[3];
        this.tvFileSize.setTag(null);
        this.tvFileUploadSize = (android.widget.TextView) bindings[4];
        this.tvFileUploadSize.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the four texts are written even if setRecord is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any earlier bits, since 0x4 alone already
                // makes executeBindings refresh every text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether from a record change or a full invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRecord(@Nullable Record record) {
        // The record is written before the flag is raised, so a later executeBindings that reads
        // this.record sees the new value.
        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the same variable id that setVariable accepts for the record.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setRecord during binding raises
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renlavel.gps.tracker.model.Record record = this.record;
        // record.getDeviceId() == null
        boolean recordDeviceIdNull = false;
        java.lang.String deviceIdText = null;
        java.lang.String recordDeviceId = null;
        java.lang.String channelIdText = null;
        java.lang.String fileSizeText = null;
        java.lang.String fileUploadSizeText = null;

        // 0x6 covers both the record-changed bit 0x2 and the full-rebind bit 0x4; after the
        // constructor the flags are 0x4, and 0x4 & 0x6 is non-zero, so the texts are written.
        if ((dirtyFlags & 0x6L) != 0) {
            double recordFileUploadSize = 0.0;
            double recordFileSize = 0.0;
            int recordChannelId = 0;
            // A null record leaves the defaults, giving texts 0.0, 0.0, 0 and -- for device id.
            if (record != null) {
                recordFileUploadSize = record.getFileUploadSize();
                recordFileSize = record.getFileSize();
                recordDeviceId = record.getDeviceId();
                recordChannelId = record.getChannelId();
            }
            // String.valueOf prints a double as-is with no unit or rounding, e.g. 2.5 becomes 2.5
            // and 3 becomes 3.0.
            fileUploadSizeText = java.lang.String.valueOf(recordFileUploadSize);
            fileSizeText = java.lang.String.valueOf(recordFileSize);
            recordDeviceIdNull = recordDeviceId == null;
            channelIdText = java.lang.String.valueOf(recordChannelId);
            if((dirtyFlags & 0x6L) != 0) {
                if(recordDeviceIdNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only a null device id becomes --; an empty string is shown empty.
            deviceIdText = recordDeviceIdNull ? "--" : recordDeviceId;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, deviceIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelId, channelIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, fileSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileUploadSize, fileUploadSizeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 1 is accepted; a non-Record object throws ClassCastException at this
        // cast, while null clears the record.
        if (1 == variableId) {
            setRecord((Record) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes inside a Record never trigger a
        // rebind; only setRecord does.
        return false;
    }
}
