/*
 * Declares the fields for a playback list item binding: four views fixed at construction, plus a
 * PlayUrlListener callback and a HowenPlaybackListResponseDTO playback value, kept protected so
 * subclasses can set and read them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.metax.PlaybackListAdapter;

public abstract class HowenPlaybackListBinding extends ViewDataBinding 
    {
    // views
    public final TextView durationView;
    public final ImageView playIcon;
    public final android.widget.ImageView stopIcon;
    public final TextView titleView;
    // variables
    protected PlaybackListAdapter.PlayUrlListener callback;
    protected com.renlavel.gps.tracker.model.HowenPlaybackListResponseDTO playback;

    /**
     * Passes the component, root and observed field count to ViewDataBinding, then stores the four
     * views supplied by the concrete binding.
     */
    protected HowenPlaybackListBinding(Object bindingComponent, View root, int localFieldCount, TextView durationView, ImageView playIcon, android.widget.ImageView stopIcon, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.durationView = durationView;
        this.playIcon = playIcon;
        this.stopIcon = stopIcon;
        this.titleView = titleView;
    }

}
