/*
 * Abstract data-binding base for the download_center_item layout. It holds the seven child views a
 * subclass resolves and the record variable, whose setter each subclass must implement so that the
 * record reaches the views. inflate hands the layout id to the data-binding library, which creates
 * the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.Record;
import com.rytmap.gps.R;

/**
 * Base binding of download_center_item, one file of the MettaX download center: device, channel
 * and sizes come from the record; times, upload progress and the two buttons are set by the
 * adapter. RecordItemBinding fills it.
 */
public abstract class RecordDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView retryButton;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView fileEndTime;

    @NonNull
    public final TextView fileStartTime;

    @NonNull
    public final TextView uploadTime;

    @NonNull
    public final TextView uploadPercent;

    @Bindable
    protected Record record;

    /**
     * The views arrive already resolved from the subclass; localFieldCount is passed through to
     * ViewDataBinding for the observable fields the subclass tracks.
     */
    protected RecordDataBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView deleteButton, ImageView retryButton, TextView createTime, TextView fileEndTime,
            TextView fileStartTime, TextView uploadTime, TextView uploadPercent) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.retryButton = retryButton;
        this.createTime = createTime;
        this.fileEndTime = fileEndTime;
        this.fileStartTime = fileStartTime;
        this.uploadTime = uploadTime;
        this.uploadPercent = uploadPercent;
    }

    /**
     * Because the field is protected, this is the only way to set record from outside; the
     * signature accepts null.
     */
    public abstract void setRecord(@Nullable Record record);

    @NonNull
    public static RecordDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component so adapters registered there apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecordDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecordDataBinding>inflateInternal(inflater, R.layout.download_center_item,
                root, attachToRoot, component);
    }
}
