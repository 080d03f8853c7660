/*
 * Shows one page of technicians in a RecyclerView through TechnicianListAdapter. The rows come
 * from the host activity rather than from the view model's payload: when the view model's
 * technician list reports SUCCESS, or the status filter changes, loadTechnicians asks a
 * TechnicianJobSheetActivity host for the list filtered by the current status. That list goes to
 * the adapter with an empty search text. Clicking a row opens a TechnicianDetailsDialog for that
 * technician. The adapter exists only from onViewCreated on, and any update arriving earlier is
 * dropped.
 */
package technician.jobsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.FragmentJobSheetBinding;
import app.listener.RefreshListener;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.TechnicianJobSheetStatus;
import com.renlavel.gps.tracker.model.TechnicianData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.technician.TechnicianJobSheetActivity;
import com.renlavel.gps.tracker.technician.TechnicianViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TechnicianJobSheetFragment extends HiltCustomFragment implements RefreshListener {
    /**
     * Given through the constructor, or the screen's own once a re-created page has its view;
     * onRefresh asks it to reload, and its technician list drives the reloads here.
     */
    private TechnicianViewModel viewModel;
    /**
     * ALL until setStatusFilter changes it.
     */
    private TechnicianJobSheetStatus statusFilter;
    private TechnicianListAdapter adapter;
    public FragmentJobSheetBinding binding;

    /**
     * Static entry the observer uses to trigger a reload of the given fragment.
     */
    public static final void onDataChanged(TechnicianJobSheetFragment fragment) {
        fragment.loadTechnicians();
    }

    private final void loadTechnicians() {
        List filteredList = null;
        FragmentActivity fragmentActivity = this.getActivity();
        // Any host other than TechnicianJobSheetActivity leaves the list null, and it falls back
        // to empty below.
        TechnicianJobSheetActivity jobSheetActivity = fragmentActivity instanceof TechnicianJobSheetActivity ? (TechnicianJobSheetActivity) fragmentActivity : null;
        if (jobSheetActivity != null) {
            // The search text is always empty here, so only the status narrows the list.
            filteredList = jobSheetActivity.filterList("", this.statusFilter);
        }

        // Fall back to an empty list when the host activity gives no data.
        if (filteredList == null) {
            filteredList = CollectionsKt.emptyList();
        }

        this.setData(filteredList, "");
    }

    private final void observeViewModel() {
        // Bound to the view lifecycle, so the observation ends when the view is destroyed and a
        // fresh one is added on each onViewCreated.
        this.viewModel.getTechnicianList().observe(this.getViewLifecycleOwner(), (new FunctionObserver(new Function1() {
            public final void handleResponse(ViewModelsResponse response) {
                // Only SUCCESS reloads; every other state leaves the rows as they are, and the
                // response content itself is never read.
                switch (response.getState()) {
                    case SUCCESS:
                        TechnicianJobSheetFragment.onDataChanged(TechnicianJobSheetFragment.this);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handleResponse((ViewModelsResponse) value);
                return Unit.INSTANCE;
            }
        })));
    }

    public final void setStatusFilter(TechnicianJobSheetStatus status) {
        // Reloads at once; before onViewCreated the adapter is null, so the new filter only shows
        // at the next reload.
        this.statusFilter = status;
        this.loadTechnicians();
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_sheet, container, false);
        FragmentJobSheetBinding jobSheetBinding = FragmentJobSheetBinding.bind(view);
        this.setBinding(jobSheetBinding);
        return this.getBinding().getRoot();
    }

    /**
     * Called immediately after the view has been created and before any saved state has been restored.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(TechnicianViewModel.class);
        }
        Function1 showDialogCallback = new Function1() {
            // Builds a TechnicianDetailsDialog from the clicked technician and this fragment,
            // under the tag "TechnicianDetailsDialog".
            public final void onDetailsClick(TechnicianData technicianData) {
                (new TechnicianDetailsDialog(technicianData, TechnicianJobSheetFragment.this)).show(TechnicianJobSheetFragment.this.getParentFragmentManager(), "TechnicianDetailsDialog");
            }

            @Override
            public Object invoke(Object value) {
                this.onDetailsClick((TechnicianData) value);
                return Unit.INSTANCE;
            }
        };
        // The adapter is created before observing, so a SUCCESS delivered afterwards finds an
        // adapter to fill instead of being dropped by updateList.
        this.adapter = new TechnicianListAdapter(showDialogCallback);
        this.observeViewModel();
        // Lays the rows out as a single vertical list.
        this.getBinding().recyclerView.setLayoutManager((LinearLayoutManager) (new LinearLayoutManager
                (this.getContext())));
        this.getBinding().recyclerView.setAdapter(this.adapter);

    }

    /**
     * Reloads the technicians through the view model.
     */
    @Override
    public void onRefresh() {
        // Results come back through the observer set up in observeViewModel, not from this call.
        this.viewModel.loadTechnicians();
    }

    public final FragmentJobSheetBinding getBinding() {
        FragmentJobSheetBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            // Throws when read before onCreateView has set the binding; the return after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(FragmentJobSheetBinding binding) {
        this.binding = binding;
    }

    public final void setData(List data, String searchedString) {
        TechnicianListAdapter listAdapter = this.adapter;
        // Null before onViewCreated, in which case the data is discarded.
        if (listAdapter != null) {
            listAdapter.setData(data, searchedString);
        }
    }

    /** The framework re-creates a page through this after rotation or process death. */
    public TechnicianJobSheetFragment() {
        this(null);
    }

    /**
     * TechnicianPagerAdapter makes each page through this, passing the same view model to every
     * page.
     */
    public TechnicianJobSheetFragment(TechnicianViewModel viewModel) {
        super();
        this.viewModel = viewModel;
        this.statusFilter = TechnicianJobSheetStatus.ALL;
    }
}
