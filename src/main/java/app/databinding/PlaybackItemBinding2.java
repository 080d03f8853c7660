/*
 * Declares the typed views and two item variables for one playback list row. A subclass must
 * implement both setters to do the actual binding. inflate inflates row_playlist_item and casts
 * the result to this type, which works only if that layout's binding is a subclass of this class.
 * A row carries its Howen and MetaX playback items in separate protected fields that the setters
 * fill.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO;
import com.renlavel.gps.tracker.model.MetaXPlaybackListDTO;

public abstract class PlaybackItemBinding2 extends ViewDataBinding {

    public final TextView endTime;
    public final LinearLayout itemContainer;
    public final TextView tvFileSize;
    public final TextView snText;
    public final TextView startTime;
    public final TextView tvChannel;

    protected HowenPlaybackListResponseDTO mHowenPlaybackDto;

    protected MetaXPlaybackListDTO mMetaXPlaybackDto;

    /**
     * Fields are assigned by name, not by position. valueText is declared third but arrives as the
     * last argument, so keep callers in parameter order.
     */
    protected PlaybackItemBinding2(Object bindingComponent, View root, int localFieldCount, TextView statusText, LinearLayout rowContainer, TextView titleText, TextView timeText, TextView unitText, TextView valueText) {
        super( bindingComponent, root, localFieldCount);
        this.endTime = statusText;
        this.itemContainer = rowContainer;
        this.snText = titleText;
        this.startTime = timeText;
        this.tvChannel = unitText;
        this.tvFileSize = valueText;
    }

    public static PlaybackItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaybackItemBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding produced for row_playlist_item is not a
        // PlaybackItemBinding2.
        return (PlaybackItemBinding2) ViewDataBinding.inflateInternal(
                inflater, R.layout.row_playlist_item, root, attachToRoot, component);
    }


    public abstract void setMetaXItem(@Nullable MetaXPlaybackListDTO metaXItem);

    public abstract void setHowenItem(@Nullable HowenPlaybackListResponseDTO howenItem);
}
