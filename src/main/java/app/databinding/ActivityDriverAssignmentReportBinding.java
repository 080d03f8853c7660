/*
 * Exposes the report screen's views as final fields that the constructor sets once. The included
 * toolbar, header and empty state are held as nested bindings rather than plain views. The static
 * inflate pair builds the binding from activity_driver_assignment_report with no parent, so the
 * result is never attached to anything. The caller must add the root to a window or container
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;

/**
 * Base binding of activity_driver_assignment_report: toolbar, the included header, the serial
 * number table (tableA) beside the data table (tableB), the empty state and the refresh button.
 * SnoFragmentBinding fills it.
 */
public abstract class ActivityDriverAssignmentReportBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton refreshButton;

    @NonNull
    public final TextView headerSno;

    @NonNull
    public final NoRecordFoundBinding emptyState;

    @NonNull
    public final LinearLayout dataContainer;

    @NonNull
    public final RecyclerView tableB;

    @NonNull
    public final RecyclerView tableA;

    @NonNull
    public final LinearLayout snoLayout;

    @NonNull
    public final ScrollView snoScrollview;

    @NonNull
    public final ContainerBinding headerBinding;

    // DriverAssignmentReport reads the included header under this name.
    @NonNull
    public final ContainerBinding headerContent;

    @NonNull
    public final ToolbarBinding tl;

    protected ActivityDriverAssignmentReportBinding(Object bindingComponent, View root, int localFieldCount,
            FloatingActionButton refreshButton, TextView headerSno, NoRecordFoundBinding emptyState,
            LinearLayout dataContainer, RecyclerView tableB, RecyclerView tableA, LinearLayout snoLayout,
            ScrollView snoScrollview, ContainerBinding headerBinding, ToolbarBinding tl) {
        super(bindingComponent, root, localFieldCount);
        this.refreshButton = refreshButton;
        this.headerSno = headerSno;
        this.emptyState = emptyState;
        this.dataContainer = dataContainer;
        this.tableB = tableB;
        this.tableA = tableA;
        this.snoLayout = snoLayout;
        this.snoScrollview = snoScrollview;
        this.headerBinding = headerBinding;
        // headerContent is assigned the same object as headerBinding, so both names reach one
        // included header binding. Changes made through either name show in both.
        this.headerContent = headerBinding;
        this.tl = tl;
    }

    @NonNull
    public static ActivityDriverAssignmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component held by DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDriverAssignmentReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the root cannot be attached. It also means
        // layout parameters declared on the layout's root are not applied, since no parent
        // resolves them.
        return ViewDataBinding.<ActivityDriverAssignmentReportBinding>inflateInternal(inflater,
                R.layout.activity_driver_assignment_report, null, false, component);
    }
}
