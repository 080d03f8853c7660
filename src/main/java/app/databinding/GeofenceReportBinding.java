/*
 * Builds a view binding for the geofence report screen. inflate produces the layout, and bind
 * looks up a floating action button, an included toolbar and a RecyclerView by id, failing with
 * the first id it cannot find. The toolbar include gets its own ToolbarBinding. The button and the
 * toolbar are also published under a second pair of names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

public final class GeofenceReportBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ToolbarBinding topBar;
    @NonNull
    public final RecyclerView recyclerView;
    /** topBar and fab under the names GeofenceReportActivity reads. */
    @NonNull
    public final ToolbarBinding tl;
    @NonNull
    public final FloatingActionButton filterButton;

    private GeofenceReportBinding(
            @NonNull FrameLayout rootView,
            @NonNull FloatingActionButton fab,
            @NonNull ToolbarBinding topBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.fab = fab;
        this.topBar = topBar;
        this.recyclerView = recyclerView;
        this.tl = topBar;
        this.filterButton = fab;
    }

    @NonNull
    public static GeofenceReportBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater, null, false
        );
    }

    @NonNull
    public static GeofenceReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout root rather than
        // parent, while parent still supplies layout params; the root is attached separately just
        // below.
        View root = inflater.inflate(
                R.layout.activity_geofence_report, parent, false
        );
        if (attachToParent) {
            // With attachToParent true and parent null, this addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeofenceReportBinding bind(
            @NonNull View rootView
    ) {
        // id always holds the last id looked up, so when a lookup returns null the message below
        // names that view; for example, with the button present but the toolbar absent, the error
        // names R.id.tl.
        int id = R.id.report_fab_menu;
        FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(
                rootView, id
        );
        if (fab != null) {
            id = R.id.tl;
            View topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView != null) {
                ToolbarBinding topBar = ToolbarBinding.bind(topBarView);
                id = R.id.vehicle_goefence_report_recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(
                        rootView, id
                );
                if (recyclerView != null) {
                    // Casting the root needs a FrameLayout root and throws ClassCastException
                    // otherwise.
                    return new GeofenceReportBinding(
                            (FrameLayout) rootView, fab, topBar,
                            recyclerView
                    );
                }
            }
        }
        String missingId = rootView.getResources()
                                   .getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                + missingId);
    }

    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
