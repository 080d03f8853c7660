/*
 * Holds the five views of a Streamax history row, which a subclass constructor passes in, plus the
 * bindable history entry. setStreamaxItem is abstract, so showing an entry depends on the concrete
 * subclass. The static inflate methods obtain that subclass through ViewDataBinding for
 * streamax_row_playlist_item, typed as this base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO;
import com.rytmap.gps.R;

/**
 * Base binding of streamax_row_playlist_item, one row of the Streamax history list: serial
 * number, channel, start and end time. HistoryItemBinding fills it.
 */
public abstract class SnoItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView endTime;

    @NonNull
    public final LinearLayout itemContainer;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final TextView tvChannel;

    @NonNull
    public final TextView tvSno;

    /**
     * The setter is named setStreamaxItem, but the value lives in this field, which keeps whatever
     * a subclass stores.
     */
    @Bindable
    protected StreamaxHistoryResponseDTO historyDto;

    protected SnoItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView endTime, LinearLayout itemContainer, TextView startTime, TextView tvChannel,
            TextView tvSno) {
        super(bindingComponent, root, localFieldCount);
        this.endTime = endTime;
        this.itemContainer = itemContainer;
        this.startTime = startTime;
        this.tvChannel = tvChannel;
        this.tvSno = tvSno;
    }

    public abstract void setStreamaxItem(@Nullable StreamaxHistoryResponseDTO item);

    @NonNull
    public static SnoItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SnoItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The type argument casts the mapper's binding for this layout to this base type.
        return ViewDataBinding.<SnoItemBaseBinding>inflateInternal(inflater, R.layout.streamax_row_playlist_item,
                root, attachToRoot, component);
    }
}
