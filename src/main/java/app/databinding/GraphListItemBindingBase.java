package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.GraphListData;

/**
 * Base binding of the analytic_list row (one entry of a dashboard top/least list): an icon chosen
 * from src and position, the vehicle number and the value. GraphListItemBinding fills it.
 */
public abstract class GraphListItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueView;

    @Bindable
    protected GraphListData data;

    @Bindable
    protected Integer src;

    @Bindable
    protected Integer position;

    protected GraphListItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.valueView = valueView;
    }

    public abstract void setItem(@Nullable GraphListData item);

    public abstract void setSrc(@Nullable Integer src);

    public abstract void setPosition(@Nullable Integer position);
}
