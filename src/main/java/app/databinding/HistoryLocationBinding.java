/*
 * Builds a view binding for the history location screen, holding a progress icon, an osmdroid
 * MapView, a floating action button, a progress layout and an included toolbar. inflate creates
 * the layout and hands its root to bind. bind looks the five views up in a fixed order and returns
 * a binding only when every one exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

import org.osmdroid.views.MapView;

public final class HistoryLocationBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView progressIcon;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final ToolbarBinding tl;

    /**
     * The toolbar parameter is named topBar but is exposed only as the public field tl.
     */
    private HistoryLocationBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView progressIcon,
            @NonNull MapView mapView,
            @NonNull FloatingActionButton fab,
            @NonNull RelativeLayout progressLayout,
            @NonNull ToolbarBinding topBar
    ) {
        this.rootView = rootView;
        this.progressIcon = progressIcon;
        this.mapView = mapView;
        this.fab = fab;
        this.progressLayout = progressLayout;
        this.tl = topBar;
    }

    @NonNull
    public static HistoryLocationBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater, null, false
        );
    }

    @NonNull
    public static HistoryLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached so that bind receives the layout root rather than
        // parent, while parent still supplies layout params; attaching happens just after, when
        // requested.
        View root = inflater.inflate(
                R.layout.activity_history_location, parent, false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryLocationBinding bind(
            @NonNull View rootView
    ) {
        // Lookups run in the order progress icon, map, button, progress layout, toolbar. id is
        // reassigned before each, so the exception names the first view absent; if only
        // rl_progress_layout is missing, the message carries that resource name.
        int id = R.id.iv_progress_icon;
        ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(
                rootView, id
        );
        if (progressIcon != null) {
            id = R.id.open_map;
            MapView mapView = (MapView) ViewBindings.findChildViewById(
                    rootView, id
            );
            if (mapView != null) {
                id = R.id.report_fab_menu;
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(
                        rootView, id
                );
                if (fab != null) {
                    id = R.id.rl_progress_layout;
                    RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(
                            rootView, id
                    );
                    if (progressLayout != null) {
                        id = R.id.tl;
                        View topBarView = ViewBindings.findChildViewById(rootView, id);
                        if (topBarView != null) {
                            // The toolbar is an included layout, so its root view is wrapped in a
                            // ToolbarBinding of its own.
                            ToolbarBinding topBar = ToolbarBinding.bind(topBarView);
                            return new HistoryLocationBinding(
                                    (RelativeLayout) rootView, progressIcon, mapView,
                                    fab, progressLayout, topBar
                            );
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
