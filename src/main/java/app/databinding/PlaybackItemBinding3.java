/*
 * Abstract data-binding base for the sno_textview layout that exposes its root row and its single
 * text view to callers under three field names. The static inflate and bind helpers hand the
 * layout id to the data-binding library, which builds the concrete binding, and the subclass
 * constructor supplies the views.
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

import com.rytmap.gps.R;

/**
 * Base binding of sno_textview, one serial-number cell of the report tables. The adapters read the
 * number view as serialText, indexText or indexView. SnoTextviewBinding fills it.
 */
public abstract class PlaybackItemBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout background;

    @NonNull
    public final TextView serialText;

    @NonNull
    public final TextView indexText;

    @NonNull
    public final TextView indexView;

    /**
     * serialText is also stored in indexText and indexView, so all three fields point to one
     * TextView, and text written through any of them changes the same cell.
     */
    protected PlaybackItemBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout background, TextView serialText) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.serialText = serialText;
        this.indexText = serialText;
        this.indexView = serialText;
    }

    @NonNull
    public static PlaybackItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default binding component held by DataBindingUtil, so adapters registered
        // there apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaybackItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlaybackItemBinding3>inflateInternal(inflater, R.layout.sno_textview, root, attachToRoot, component);
    }

    @NonNull
    public static PlaybackItemBinding3 bind(@NonNull View view) {
        // Uses the same default component as inflate, so views bound here and inflated views
        // behave alike.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlaybackItemBinding3 bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an sno_textview layout, because the library binds it by
        // that layout id and the result is cast to this type.
        return (PlaybackItemBinding3) ViewDataBinding.bind(component, view, R.layout.sno_textview);
    }
}
