package technician.jobsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;

import app.databinding.VehicleListBinding;

/**
 * The home list a technician sees instead of the status-tile list: the same vehicles, refreshed
 * the same way, in the technician rows of technician.jobsheet.VehicleListAdapter. A tap on a
 * vehicle only selects it; technicians get no action sheet (see VehicleListFragment2).
 */
public final class JobSheetFragment extends HiltDialogFragment {

    private VehicleListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vehicle_list_fragment, container, false);
        binding = VehicleListBinding.bind(view);
        // Technicians see the whole list, without the status tiles.
        binding.llFilter.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setRecyclerView(binding.rvVehicleList);
        setSwipeRefreshLayout(binding.swipeRefreshLayout);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void applyUserAccess(boolean isReadOnly) {
        setVehicleListAdapter(new VehicleListAdapter(requireActivity(), isReadOnly, null));
    }

    @Override
    public void refresh() {
        getVehicleListAdapter().refreshList();
    }

    @Override
    public void onDismissed(boolean isReportPending) {
        setReportPending(isReportPending);
    }

    @Override
    public void onClick(@NonNull View v) {
    }
}
