/*
 * Abstract data binding for the metax_row_playlist_item row. It holds three TextViews (title,
 * subtitle and time) handed in by a subclass constructor, plus a MetaXTBPlaybackData slot behind
 * the abstract setPlayback.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.MetaXTBPlaybackData;

public abstract class PlaybackItemBinding extends ViewDataBinding {
    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView timeView;

    protected MetaXTBPlaybackData playback;

    protected PlaybackItemBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.timeView = textView3;
    }

    public static PlaybackItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Delegates using DataBindingUtil's default binding component.
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public static PlaybackItemBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
        // The parent and attach flag pass through; for list rows a caller usually passes the
        // parent with attach false, so the row gets the parent's layout params without being added
        // to it.
        return (PlaybackItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.metax_row_playlist_item, paramViewGroup, paramBoolean, paramObject);
    }

    public abstract void setPlayback(MetaXTBPlaybackData paramMetaXTBPlaybackData);
}
