/*
 * Collects the views of a screen rooted in a CoordinatorLayout and exposes them as final fields.
 * The screen holds a bottom menu, a horizontally scrolling filter row, two recycler views, a
 * swipe-to-refresh layout and a no-record panel wrapped in its own binding. For each of eight
 * names (all, idle, inactive, nodata, overspeed, running, stop, unr) there is one LinearLayout
 * prefixed fl, one TextView prefixed lbl and one TextView prefixed tv. The static bind method is
 * the only way to build an instance: it looks up all 31 children and either returns a fully set
 * binding or throws.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;

/**
 * Holds references only; it adds no listeners and sets no values, so all behavior on these views
 * comes from the code holding the binding.
 */
public final class VehicleListBinding {
    @NonNull
    public final LinearLayout bottomMenu;

    /**
     * rvVehicleList is typed as the EmptyRecyclerView subclass, while recyclerView below is a
     * plain RecyclerView; both are required.
     */
    @NonNull
    public final com.renlavel.gps.tracker.view.EmptyRecyclerView rvVehicleList;

    @NonNull
    public final HorizontalScrollView hsFilter;

    /**
     * Gives access to the widget only; refresh listeners and the refreshing state are set by the
     * code holding this binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvInactive;

    @NonNull
    public final TextView lblNodata;

    @NonNull
    public final TextView tvIdle;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final TextView tvUnr;

    /**
     * The eight fl fields are plain LinearLayouts here, so any click handling has to be attached
     * by the user of this binding.
     */
    @NonNull
    public final LinearLayout flInactive;

    @NonNull
    public final TextView lblUnr;

    @NonNull
    public final LinearLayout flStop;

    /**
     * The order in which the fields are declared differs from the lookup and constructor order and
     * has no effect.
     */
    @NonNull
    public final LinearLayout flAll;

    @NonNull
    public final TextView lblOverspeed;

    @NonNull
    public final TextView lblAll;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final TextView lblRunning;

    @NonNull
    public final LinearLayout flUnr;

    @NonNull
    public final LinearLayout flNodata;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView lblIdle;

    /**
     * This is the binding of an included layout rather than a view, built by
     * NoRecordFoundBinding.bind inside bind.
     */
    @NonNull
    public final NoRecordFoundBinding noRecordFound;

    @NonNull
    public final LinearLayout flIdle;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final LinearLayout flRunning;

    @NonNull
    public final TextView tvNodata;

    /**
     * The root is private and exposed read-only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout coordinator;

    @NonNull
    public final TextView tvOverspeed;

    @NonNull
    public final LinearLayout flOverspeed;

    @NonNull
    public final TextView lblInactive;

    @NonNull
    public final TextView tvRunning;

    @NonNull
    public final TextView lblStop;

    /**
     * Parameters come in the order bind looks the views up, alphabetical by id name. Several share
     * a type, so swapping two TextViews here would compile and silently assign the wrong fields.
     */
    private VehicleListBinding(@NonNull CoordinatorLayout coordinator,
            LinearLayout bottomMenu, LinearLayout flAll, LinearLayout flIdle, LinearLayout flInactive,
            LinearLayout flNodata, LinearLayout flOverspeed, LinearLayout flRunning, LinearLayout flStop,
            LinearLayout flUnr, HorizontalScrollView hsFilter, TextView lblAll, TextView lblIdle,
            TextView lblInactive, TextView lblNodata, TextView lblOverspeed, TextView lblRunning,
            TextView lblStop, TextView lblUnr, LinearLayout llFilter, NoRecordFoundBinding noRecordFound,
            RecyclerView recyclerView, com.renlavel.gps.tracker.view.EmptyRecyclerView rvVehicleList,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvAll, TextView tvIdle, TextView tvInactive,
            TextView tvNodata, TextView tvOverspeed, TextView tvRunning, TextView tvStop, TextView tvUnr) {
        // No checks happen here; bind has already confirmed that every argument is non-null before
        // this call.
        this.coordinator = coordinator;
        this.bottomMenu = bottomMenu;
        this.flAll = flAll;
        this.flIdle = flIdle;
        this.flInactive = flInactive;
        this.flNodata = flNodata;
        this.flOverspeed = flOverspeed;
        this.flRunning = flRunning;
        this.flStop = flStop;
        this.flUnr = flUnr;
        this.hsFilter = hsFilter;
        this.lblAll = lblAll;
        this.lblIdle = lblIdle;
        this.lblInactive = lblInactive;
        this.lblNodata = lblNodata;
        this.lblOverspeed = lblOverspeed;
        this.lblRunning = lblRunning;
        this.lblStop = lblStop;
        this.lblUnr = lblUnr;
        this.llFilter = llFilter;
        this.noRecordFound = noRecordFound;
        this.recyclerView = recyclerView;
        this.rvVehicleList = rvVehicleList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvAll = tvAll;
        this.tvIdle = tvIdle;
        this.tvInactive = tvInactive;
        this.tvNodata = tvNodata;
        this.tvOverspeed = tvOverspeed;
        this.tvRunning = tvRunning;
        this.tvStop = tvStop;
        this.tvUnr = tvUnr;
    }

    /**
     * Returns the same CoordinatorLayout that bind received, not a copy.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return coordinator;
    }

    /**
     * Expects the root of an already inflated layout. The final cast needs a CoordinatorLayout, or
     * ClassCastException is thrown after every lookup has succeeded.
     */
    @NonNull
    public static VehicleListBinding bind(@NonNull  View rootView) {
        // id always holds the resource id of the current lookup. After a null result, control
        // drops out of the nested ifs and the labeled block to the throw, with id still naming the
        // view that failed.
        int id;
        missingId: {
            id = R.id.bottom_menu;
            // ViewBindings.findChildViewById searches below rootView for the id. The result is
            // cast to the declared type, so a view of another class with the right id throws
            // ClassCastException instead of being reported as missing.
            LinearLayout bottomMenu = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomMenu != null) {
                // The eight fl containers are checked next, in the order all, idle, inactive,
                // nodata, overspeed, running, stop, unr. Example: if only fl_idle is absent,
                // fl_all passes and id becomes fl_idle's id. The lookup then returns null, and the
                // exception names fl_idle.
                id = R.id.fl_all;
                LinearLayout flAll = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (flAll != null) {
                    id = R.id.fl_idle;
                    LinearLayout flIdle = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (flIdle != null) {
                        id = R.id.fl_inactive;
                        LinearLayout flInactive = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (flInactive != null) {
                            id = R.id.fl_nodata;
                            LinearLayout flNodata = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (flNodata != null) {
                                id = R.id.fl_overspeed;
                                LinearLayout flOverspeed = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (flOverspeed != null) {
                                    id = R.id.fl_running;
                                    LinearLayout flRunning = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (flRunning != null) {
                                        id = R.id.fl_stop;
                                        LinearLayout flStop = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (flStop != null) {
                                            id = R.id.fl_unr;
                                            LinearLayout flUnr = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (flUnr != null) {
                                                // Only the first missing view is reported; a layout
                                                // lacking several ids shows them one at a time, in
                                                // lookup order, on successive runs.
                                                id = R.id.hs_filter;
                                                HorizontalScrollView hsFilter = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (hsFilter != null) {
                                                    // The lbl text views come next, in the same name
                                                    // order as the fl containers.
                                                    id = R.id.lbl_all;
                                                    TextView lblAll = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (lblAll != null) {
                                                        id = R.id.lbl_idle;
                                                        TextView lblIdle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (lblIdle != null) {
                                                            id = R.id.lbl_inactive;
                                                            TextView lblInactive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (lblInactive != null) {
                                                                id = R.id.lbl_nodata;
                                                                TextView lblNodata = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (lblNodata != null) {
                                                                    id = R.id.lbl_overspeed;
                                                                    TextView lblOverspeed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (lblOverspeed != null) {
                                                                        id = R.id.lbl_running;
                                                                        TextView lblRunning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (lblRunning != null) {
                                                                            id = R.id.lbl_stop;
                                                                            TextView lblStop = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                            if (lblStop != null) {
                                                                                id = R.id.lbl_unr;
                                                                                TextView lblUnr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                if (lblUnr != null) {
                                                                                    // llFilter is a LinearLayout separate from the eight
                                                                                    // fl containers.
                                                                                    id = R.id.ll_filter;
                                                                                    LinearLayout llFilter = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                    if (llFilter != null) {
                                                                                        id = R.id.no_record_found;
                                                                                        // This result is not cast; the found view is handed
                                                                                        // to NoRecordFoundBinding.bind, and the binding that
                                                                                        // call returns is what this class stores.
                                                                                        View noRecordFound = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                        if (noRecordFound != null) {
                                                                                            // The include is bound before the remaining lookups,
                                                                                            // so its binding is built even when a later view
                                                                                            // turns out to be missing, and then discarded.
                                                                                            NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);
                                                                                            id = R.id.recyclerView;
                                                                                            // A plain RecyclerView passes here, but the next
                                                                                            // lookup needs an EmptyRecyclerView under
                                                                                            // rv_vehicleList and fails the cast otherwise.
                                                                                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recyclerView != null) {
                                                                                                id = R.id.rv_vehicleList;
                                                                                                EmptyRecyclerView rvVehicleList = (EmptyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rvVehicleList != null) {
                                                                                                    id = R.id.swipeRefreshLayout;
                                                                                                    // swipeRefreshLayout is a required child found below
                                                                                                    // the root, not the root itself; the root cast still
                                                                                                    // expects a CoordinatorLayout.
                                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (swipeRefreshLayout != null) {
                                                                                                        // The tv text views are checked last, in the same
                                                                                                        // name order; tv_unr is the 31st and final lookup.
                                                                                                        id = R.id.tv_all;
                                                                                                        TextView tvAll = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvAll != null) {
                                                                                                            id = R.id.tv_idle;
                                                                                                            TextView tvIdle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvIdle != null) {
                                                                                                                id = R.id.tv_inactive;
                                                                                                                TextView tvInactive = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvInactive != null) {
                                                                                                                    id = R.id.tv_nodata;
                                                                                                                    TextView tvNodata = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvNodata != null) {
                                                                                                                        id = R.id.tv_overspeed;
                                                                                                                        TextView tvOverspeed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvOverspeed != null) {
                                                                                                                            id = R.id.tv_running;
                                                                                                                            TextView tvRunning = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvRunning != null) {
                                                                                                                                id = R.id.tv_stop;
                                                                                                                                TextView tvStop = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvStop != null) {
                                                                                                                                    id = R.id.tv_unr;
                                                                                                                                    TextView tvUnr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvUnr != null) {
                                                                                                                                        // Reached only when all 31 lookups returned a view;
                                                                                                                                        // the arguments follow the constructor's parameter
                                                                                                                                        // order, so every field of the new binding is set.
                                                                                                                                        return new VehicleListBinding((CoordinatorLayout) rootView, bottomMenu,
                                                                                                                                                flAll, flIdle, flInactive, flNodata, flOverspeed,
                                                                                                                                                flRunning, flStop, flUnr, hsFilter, lblAll, lblIdle,
                                                                                                                                                lblInactive, lblNodata, lblOverspeed, lblRunning, lblStop,
                                                                                                                                                lblUnr, llFilter, binding_noRecordFound, recyclerView,
                                                                                                                                                rvVehicleList, swipeRefreshLayout, tvAll, tvIdle,
                                                                                                                                                tvInactive, tvNodata, tvOverspeed, tvRunning, tvStop,
                                                                                                                                                tvUnr);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name of the id, so the message names
        // the exact view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result, so a layout mismatch
        // surfaces at bind time rather than at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
