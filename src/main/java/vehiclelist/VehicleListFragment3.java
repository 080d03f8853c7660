/*
 * Shows the vehicle list screen with status tiles that filter it. onCreateView inflates the layout
 * and keeps its binding; onViewCreated stores the recycler view and swipe-refresh layout on the
 * base fragment and wires the tiles before calling super. applyUserAccess installs a new
 * VehicleListAdapter. A tile click sets the adapter's filter flag and status, then applies the
 * filter; the all tile clears the status. When vehicles arrive, showVehicles recounts their states
 * and writes the counts into the tiles.
 */
package vehiclelist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.databinding.VehicleListBinding;
import app.dialog.VehicleSwipeCallback;

public final class VehicleListFragment3 extends BaseInjectFragment {

    /**
     * Set in onCreateView and null before it, so every method reading the binding must run after
     * view creation.
     */
    public VehicleListBinding binding;


    public final VehicleListBinding getBinding() {
        return this.binding;
    }

    public final void setClickListeners() {
        // The fragment itself is the listener for every tile; onClick tells the tiles apart by
        // view id.
        this.getBinding().flAll.setOnClickListener(this);
        this.getBinding().flOverspeed.setOnClickListener(this);
        this.getBinding().flRunning.setOnClickListener(this);
        this.getBinding().flIdle.setOnClickListener(this);
        this.getBinding().flStop.setOnClickListener(this);
        this.getBinding().flUnr.setOnClickListener(this);
        this.getBinding().flNodata.setOnClickListener(this);
        this.getBinding().flInactive.setOnClickListener(this);
    }

    public final void setBinding(@NotNull VehicleListBinding binding) {
        this.binding = binding;
    }

    /**
     * Reads the base class's counter, which showVehicles fills through doStateCount; concatenating
     * with an empty string turns each count into text.
     */
    public final void updateCounts() {
        this.getBinding().tvAll.setText("" + this.getVehicleStatusCount().getTotal());
        this.getBinding().tvOverspeed.setText("" + this.getVehicleStatusCount().getOverspeed());
        this.getBinding().tvRunning.setText("" + this.getVehicleStatusCount().getRunning());
        this.getBinding().tvIdle.setText("" + this.getVehicleStatusCount().getIdle());
        this.getBinding().tvStop.setText("" + this.getVehicleStatusCount().getStop());
        this.getBinding().tvUnr.setText("" + this.getVehicleStatusCount().getUnr());
        this.getBinding().tvNodata.setText("" + this.getVehicleStatusCount().getNoData());
        this.getBinding().tvInactive.setText("" + this.getVehicleStatusCount().getInactive());
    }

    @Override
    public void applyUserAccess (boolean isReadOnly){
        Log.d(
                "123456789",
                "~~~~~~~~~~~~~Activty Acme Fleet_______onBindViewHolder:AcmeFleet~~~~~~~~~~~~~~"
        );
        // requireActivity throws when the fragment is not attached to an activity.
        FragmentActivity activity = this.requireActivity();
        View noRecordView = this.getBinding().noRecordFound.getRoot();
        // Each call replaces any earlier adapter with a new one built for the given read-only
        // flag.
        this.setVehicleListAdapter(new VehicleListAdapter(activity, isReadOnly, noRecordView));
        // Swipe actions on the list are enabled only for one brand
        if (kotlin.text.StringsKt.equals("brandalpha", "brandbeta", true)) {
            VehicleAdapter adapter = this.getVehicleListAdapter();
            VehicleSwipeCallback callback = new VehicleSwipeCallback(this, adapter);
            ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(this.getRecyclerView());
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        VehicleListBinding viewBinding = VehicleListBinding.bind(view);
        this.setBinding(viewBinding);
        return this.getBinding().getRoot();
    }

    @Override
    public void refresh() {
        // Refreshing goes through whichever adapter applyUserAccess last installed.
        this.getVehicleListAdapter().refreshList();
    }

    @Override
    public void showVehicles (@NotNull List vehicles){
        // The base display runs first and the counts follow from the same list; the cast means
        // callers must pass an ArrayList or get a ClassCastException.
        super.showVehicles(vehicles);
        this.getVehicleStatusCount().doStateCount((ArrayList) vehicles);
        this.updateCounts();
    }

    @Override
    public void onViewCreated (@NotNull View view, @Nullable Bundle savedInstanceState){
        EmptyRecyclerView recyclerView = this.getBinding().rvVehicleList;
        this.setRecyclerView(recyclerView);
        this.setSwipeRefreshLayout(this.getBinding().swipeRefreshLayout);
        this.setClickListeners();
        // Called only after the recycler view, refresh layout and tile listeners are stored.
        super.onViewCreated(view, savedInstanceState);
        // Objects.equals copes with a null role, which counts as not a client and leaves the
        // inactive tile visible.
        boolean isClient = Objects.equals(PrefUtils.companion.getRole(), Authorities.ROLE_CLIENT.getAuthority());
        this.getBinding().flInactive.setVisibility(isClient ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDismissed ( boolean isReportPending){
        // Keeps the flag passed in when a dismissal is reported.
        this.setReportPending(isReportPending);
    }


    @Override
    public void onClick ( @NotNull View v){
        // Each status tile sets both the flag and the status before applyFilter runs; any other id
        // does nothing.
        switch(v.getId()) {
            case R.id.fl_all:
                // The all tile turns the filter flag off and clears the status before reapplying.
                this.getVehicleListAdapter().setFilterApplied(false);
                this.getVehicleListAdapter().setStatusFilter(null);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_idle:
                this.getVehicleListAdapter().setFilterApplied(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.IDLE);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_inactive:
                this.getVehicleListAdapter().setFilterApplied(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.INACTIVE);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_nodata:
                this.getVehicleListAdapter().setFilterApplied(true);
                // The no-data tile filters on VehicleStatus.NEW.
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.NEW);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_overspeed:
                this.getVehicleListAdapter().setFilterApplied(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.OVERSPEED);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_running:
                this.getVehicleListAdapter().setFilterApplied(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.RUNNING);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_stop:
                this.getVehicleListAdapter().setFilterApplied(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.STOPPED);
                this.getVehicleListAdapter().applyFilter();
                break;
            case R.id.fl_unr:
                this.getVehicleListAdapter().setFilterApplied(true);
                this.getVehicleListAdapter().setStatusFilter(VehicleStatus.UNREACHABLE);
                this.getVehicleListAdapter().applyFilter();
                break;
            default:
        }

    }

}
