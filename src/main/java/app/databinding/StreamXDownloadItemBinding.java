/*
 * Declares the data-binding contract for the download center item layout: three image views and a
 * name TextView exposed as fields, one bindable download item, an abstract setter, and two inflate
 * methods. Callers inflate, then set the item so the layout's expressions can read it. The
 * concrete binding comes from the data binding library's mapping for the layout id.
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

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.StreamXDownloadDTO;

/**
 * Binding for a StreamX download center item.
 */
public abstract class StreamXDownloadItemBinding
        extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView middleIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected StreamXDownloadDTO downloadItem;

    /**
     * The view arguments are stored unchanged; the local field count is passed up so the base
     * class can size its observer slots.
     */
    protected StreamXDownloadItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView _leftIcon,
            ImageView _middleIcon,
            ImageView _rightIcon,
            TextView _nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = _leftIcon;
        this.middleIcon = _middleIcon;
        this.rightIcon = _rightIcon;
        this.nameText = _nameText;
    }

    public abstract void setDownloadItem(
            StreamXDownloadDTO downloadItem
    );

    /**
     * Calls the four-argument form with the default binding component; container gives
     * layout params and becomes the parent only if attachToParent is true.
     */
    @NonNull
    public static StreamXDownloadItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    public static StreamXDownloadItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // inflateInternal inflates the layout with the given parent and attach flag and returns
        // its mapped binding; a binding of another type makes this cast throw ClassCastException.
        return (StreamXDownloadItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.download_center_streamax_item, container,
                attachToParent, bindingComponent
        );
    }
}
