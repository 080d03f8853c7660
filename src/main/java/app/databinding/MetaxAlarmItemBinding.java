/*
 * Shows one AlarmRecord in a row. locationTv gets the file size as text, tvAlarmType gets the
 * alarm type and tvDeviceId gets the device id; the last two show "--" when null. Setters
 * mark dirty flags and request a rebind. executeBindings later takes and clears the flags under
 * the object lock, and writes the views only if the record bit or the invalidate bit is set.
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

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AlarmRecord;

public class MetaxAlarmItemBinding extends AlarmItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.snText, 4);
        sViewsWithIds.put(R.id.alarm_time, 5);
        sViewsWithIds.put(R.id.tv_file_format, 6);
    }

    /**
     * Bit 1 is set by setAlarmRecord and bit 2 by invalidateAll. The initial -1 sets every bit
     * until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout container;

    public MetaxAlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setAlarmRecord(@Nullable AlarmRecord value) {
        this.mAlarmRecord = value;
        synchronized (this) {
            // Set under the lock, so a concurrent executeBindings either consumes this bit or
            // leaves it for the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing happen in one locked step, so a record set after this point
            // marks the flags again and gets its own pass.
            mDirtyFlags = 0L;
        }
        AlarmRecord alarmRecord = this.mAlarmRecord;
        Number sizeKb = null;
        String type = null;
        String device = null;
        String typeText = null;
        String sizeText = null;
        String deviceText = null;
        boolean typeNull = false;
        boolean deviceNull = false;

        // Mask 3 covers bits 1 and 2. For example, after invalidateAll the flags are 2, 2 & 3 is
        // non-zero, and all three views are written.
        if ((dirtyFlags & 3L) != 0L) {
            if (alarmRecord != null) {
                // read alarm type, file size and device id
                type = alarmRecord.getAlarmType();
                sizeKb = alarmRecord.getFileSize();
                device = alarmRecord.getDeviceId();
            }
            typeNull = (type == null);
            deviceNull = (device == null);

            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= typeNull ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= deviceNull ? 8L : 4L;
            }

            if (sizeKb != null) {
                sizeText = sizeKb.toString();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // A null record leaves both type and device null, so both views show "--".
            typeText = typeNull ? "--" : type;
            deviceText = deviceNull ? "--" : device;
        }

        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTv, sizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlarmType, typeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceId, deviceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private MetaxAlarmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] views) {
        super(bindingComponent, root, 0,
                (TextView) views[5],
                (TextView) views[3],
                (TextView) views[4],
                (TextView) views[2],
                (TextView) views[1],
                (TextView) views[6]);

        this.locationTv.setTag(null);

        this.container = (LinearLayout) views[0];
        this.container.setTag(null);

        this.tvAlarmType.setTag(null);
        this.tvDeviceId.setTag(null);

        setRootTag(root);
        // The tags that mapBindings used were cleared above; invalidateAll then sets the flags to
        // 2, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setAlarmRecord((AlarmRecord) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
