/*
 * Wraps the inflated activity_status_report root and looks up each child view once, in the
 * constructor, so callers read them as final fields. inflate inflates the layout with no parent
 * and hands the LinearLayout root to the private constructor. The constructor wraps the tl and
 * no-record views in their own bindings and builds the summary pair from two text views found
 * directly under the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

/**
 * Binding of activity_status_report: the toolbar (read as tl and as toolbarLayout), the status
 * segments' list, the total distance/duration summary, the "no record" view and the filter button.
 */
public final class ActivityStatusReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final ToolbarBinding tl;
    /**
     * Same object as tl, not a second lookup, so both names always reach one ToolbarBinding.
     */
    @NonNull public final ToolbarBinding toolbarLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SummaryBinding summaryLayout;
    @NonNull public final NoRecordFoundBinding noRecordLayout;
    @NonNull public final FloatingActionButton fabMenu;

    /** The summary row: total distance and total duration. */
    public static final class SummaryBinding {
        @NonNull public final TextView distanceText;
        @NonNull public final TextView durationText;

        SummaryBinding(@NonNull TextView distanceText, @NonNull TextView durationText) {
            this.distanceText = distanceText;
            this.durationText = durationText;
        }
    }

    private ActivityStatusReportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tl = ToolbarBinding.bind(rootView.findViewById(R.id.tl));
        this.toolbarLayout = this.tl;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // SummaryBinding has no root of its own: distance_text and duration_text are found
        // directly under this root.
        this.summaryLayout = new SummaryBinding(rootView.findViewById(R.id.distance_text), rootView.findViewById(R.id.duration_text));
        this.noRecordLayout = NoRecordFoundBinding.bind(rootView.findViewById(R.id.no_record_layout));
        this.fabMenu = rootView.findViewById(R.id.report_fab_menu);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes are not turned into
        // LayoutParams. The cast requires the layout's top element to be a LinearLayout.
        return new ActivityStatusReportBinding((LinearLayout) inflater.inflate(R.layout.activity_status_report, null, false));
    }
}
