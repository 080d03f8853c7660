/*
 * Declares typed fields for the views of list_playback_doc_ and static inflate entry points that
 * produce the matching concrete data binding. inflateInternal inflates the layout, looks up the
 * binding class the library maps to it, and returns that binding as this abstract type. The
 * subclass supplies the view fields through the protected constructor. No bind method is declared,
 * so an instance can only come from inflating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

/**
 * Base binding of the list_playback_doc_ layout (a table with a fixed action column and a
 * horizontally scrolling data part); TableLayoutBinding fills it.
 */
public abstract class TableDataBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView actionRecycler;

    @NonNull
    public final RecyclerView dataRecycler;

    @NonNull
    public final TextView lastIndexText;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final HorizontalScrollView horizontalSv;

    @NonNull
    public final LinearLayout lnCenter;

    @NonNull
    public final LinearLayout lnIcons;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observable-field listeners
     * from it; the view arguments come from the subclass's scan of the inflated tree.
     */
    protected TableDataBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView actionRecycler, RecyclerView dataRecycler, TextView lastIndexText,
            LinearLayout headerContainer, HorizontalScrollView horizontalSv, LinearLayout lnCenter,
            LinearLayout lnIcons) {
        super(bindingComponent, root, localFieldCount);
        this.actionRecycler = actionRecycler;
        this.dataRecycler = dataRecycler;
        this.lastIndexText = lastIndexText;
        this.headerContainer = headerContainer;
        this.horizontalSv = horizontalSv;
        this.lnCenter = lnCenter;
        this.lnIcons = lnIcons;
    }

    @NonNull
    public static TableDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which stays null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TableDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; the explicit type
        // argument gives a typed result without a cast here.
        return ViewDataBinding.<TableDataBinding>inflateInternal(inflater, R.layout.list_playback_doc_,
                root, attachToRoot, component);
    }
}
