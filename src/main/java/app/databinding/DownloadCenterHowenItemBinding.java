/*
 * Binds one media file to a list item through the data-binding runtime. The constructor resolves
 * every view into the bindings array, hands the slots to the superclass fields and then marks
 * everything dirty. setMediaFile stores the file, sets a dirty bit and schedules a rebind;
 * executeBindings later reads and clears the flags under the lock and writes the file name, device
 * number and format into three text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.BR;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.MediaFile;

/**
 * The data-binding implementation of DownloadCenterItemBinding for download_center_howen_item,
 * one file of the download center. It binds the file name, device and format; MediaFileAdapter
 * fills in the times, the device name and the progress controls.
 */
public class DownloadCenterHowenItemBinding extends DownloadCenterItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 0, 2,
        // 3 and 9 have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.duration, 5);
        sViewsWithIds.put(R.id.size, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.status, 8);
        sViewsWithIds.put(R.id.btn_show_progress, 10);
        sViewsWithIds.put(R.id.tv_uploading_progress, 11);
        sViewsWithIds.put(R.id.btn_update_progress, 12);
        sViewsWithIds.put(R.id.btn_upload, 13);
    }

    @NonNull
    private final LinearLayout rootLayout;

    // 0x1: mediaFile, 0x2: invalidateAll.
    private long mDirtyFlags = -1L;

    public DownloadCenterHowenItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DownloadCenterHowenItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange never reporting a
        // change; slots are passed in index order, so that order must follow the superclass
        // parameters.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (Button) bindings[10],
                (TextView) bindings[11],
                (Button) bindings[12],
                (Button) bindings[13]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags of the root and of the three text views that executeBindings writes.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setMediaFile(@Nullable MediaFile mediaFile) {
        this.mMediaFile = mediaFile;
        synchronized (this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediaFile);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        if (BR.mediaFile == variableId) {
            setMediaFile((MediaFile) variable);
            return true;
        }
        // Any other id is not used by this layout; false tells the caller it was ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x2 alone already makes executeBindings redo all three
            // texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setMediaFile that lands
            // during the bindings sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaFile mediaFile = mMediaFile;
        String fileName = null;
        String deviceNo = null;
        String fileFormat = null;
        // 0x3 covers both bits. For example, right after construction the flags are 0x2, and 0x2 &
        // 0x3 is 2, so the texts are written; with no file set, all three receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mediaFile != null) {
                fileName = mediaFile.getResDeviceFileName();
                deviceNo = mediaFile.getDeviceNo();
                fileFormat = mediaFile.getFileFormat();
            }
            TextViewBindingAdapter.setText(this.title, fileName);
            TextViewBindingAdapter.setText(this.subtitle, deviceNo);
            TextViewBindingAdapter.setText(this.type, fileFormat);
        }
    }
}
