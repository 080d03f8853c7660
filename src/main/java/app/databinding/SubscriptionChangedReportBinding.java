/*
 * Builds a view binding for the subscription changed report screen. The screen has an add button,
 * an included no-record-found layout, transporter and client spinners, a SnoDataRecyclerView and
 * an included toolbar. inflate creates the layout unattached and passes its root to bind. bind
 * checks six ids in a fixed order and either returns a fully populated binding or throws naming
 * the first missing view. The two included layouts are wrapped in their own bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public final class SubscriptionChangedReportBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final NoRecordFoundBinding emptyRecord;
    @NonNull
    public final Spinner transporterSpinner;
    @NonNull
    public final Spinner clientSpinner;
    @NonNull
    public final SnoDataRecyclerView changedRecycler;
    @NonNull
    public final ToolbarBinding tl;

    /**
     * The toolbar arrives as topBar and is published as tl; the root stays private behind getRoot.
     */
    private SubscriptionChangedReportBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton addButton,
            @NonNull NoRecordFoundBinding emptyRecord,
            @NonNull Spinner transporterSpinner,
            @NonNull Spinner clientSpinner,
            @NonNull SnoDataRecyclerView changedRecycler,
            @NonNull ToolbarBinding topBar
    ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyRecord = emptyRecord;
        this.transporterSpinner = transporterSpinner;
        this.clientSpinner = clientSpinner;
        this.changedRecycler = changedRecycler;
        this.tl = topBar;
    }

    @NonNull
    public static SubscriptionChangedReportBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater, null, false
        );
    }

    @NonNull
    public static SubscriptionChangedReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps inflate from returning parent instead of the new root, while parent
        // still supplies layout params; the manual addView below attaches it when asked.
        View root = inflater.inflate(
                R.layout.activity_subscription_changed_report, parent,
                false
        );
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionChangedReportBinding bind(
            @NonNull View rootView
    ) {
        // The checks run btn_add, no_record_found, spnr_transporters, spr_clients,
        // subs_changed_recyclerView, tl. id is updated before each and the walk stops at the first
        // null, so if both spinners are absent only spnr_transporters is reported.
        int id = R.id.btn_add;
        FloatingActionButton addButton = (FloatingActionButton) ViewBindings.findChildViewById(
                rootView, id
        );
        if (addButton != null) {
            id = R.id.no_record_found;
            View emptyRecordView = ViewBindings.findChildViewById(rootView, id);
            if (emptyRecordView != null) {
                // The empty-state view is an included layout, so it is wrapped by
                // NoRecordFoundBinding.bind; that call runs before the remaining lookups.
                NoRecordFoundBinding emptyRecord = NoRecordFoundBinding.bind(emptyRecordView);
                id = R.id.spnr_transporters;
                Spinner transporterSpinner = (Spinner) ViewBindings.findChildViewById(
                        rootView, id
                );
                if (transporterSpinner != null) {
                    id = R.id.spr_clients;
                    Spinner clientSpinner = (Spinner) ViewBindings.findChildViewById(
                            rootView, id
                    );
                    if (clientSpinner != null) {
                        id = R.id.subs_changed_recyclerView;
                        SnoDataRecyclerView changedRecycler = (SnoDataRecyclerView) ViewBindings.findChildViewById(
                                rootView, id
                        );
                        if (changedRecycler != null) {
                            id = R.id.tl;
                            View topBarView = ViewBindings.findChildViewById(rootView, id);
                            if (topBarView != null) {
                                ToolbarBinding topBar = ToolbarBinding.bind(topBarView);
                                // Casting the root needs a RelativeLayout root and throws
                                // ClassCastException otherwise.
                                return new SubscriptionChangedReportBinding(
                                        (RelativeLayout) rootView, addButton, emptyRecord,
                                        transporterSpinner, clientSpinner, changedRecycler,
                                        topBar
                                );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form, turning the numeric id into something
        // readable in the crash message.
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
