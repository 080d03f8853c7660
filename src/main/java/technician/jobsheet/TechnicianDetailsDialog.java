/*
 * The detail dialog of one job sheet, opened from a row of a TechnicianJobSheetFragment page.
 * It shows the vehicle and the job's status; for a pending job its save button opens a
 * TechJobSheetDialog to close the job. When the server has closed it, TechJobSheetDialog tells
 * this dialog twice: onJobCompleted has the page reload its list, and onDismissed(true) closes
 * this dialog. Written from its callers (TechnicianJobSheetFragment, TechJobSheetDialog).
 */
package technician.jobsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.FragmentTechnicianDetailDialogBinding;
import app.dialog.BaseReportFilterFragment;
import app.listener.RefreshListener;

import com.renlavel.gps.tracker.model.TechnicianData;

import listener.JobCompletionListener;

public final class TechnicianDetailsDialog extends HiltSupportFragment
        implements BaseReportFilterFragment.ReportFilterListener, JobCompletionListener {

    private final TechnicianData technicianData;
    private final RefreshListener refreshListener;
    private FragmentTechnicianDetailDialogBinding binding;

    /**
     * The framework re-creates a shown dialog through this after rotation or process death; the
     * job it was opened for is not kept, so it comes back empty, with no save button.
     */
    public TechnicianDetailsDialog() {
        this(new TechnicianData(), () -> { });
    }

    public TechnicianDetailsDialog(TechnicianData technicianData, RefreshListener refreshListener) {
        this.technicianData = technicianData;
        this.refreshListener = refreshListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTechnicianDetailDialogBinding.inflate(inflater, container, false);
        binding.setTechnician(technicianData);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvName.setText(technicianData.getStatus());
        // Only a pending job can still be closed.
        boolean pending = "PENDING".equalsIgnoreCase(technicianData.getStatus());
        binding.btnSave.setVisibility(pending ? View.VISIBLE : View.GONE);
        binding.btnSave.setOnClickListener(v -> openJobSheet());
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    private void openJobSheet() {
        TechJobSheetDialog jobSheetDialog = new TechJobSheetDialog(technicianData, this);
        jobSheetDialog.setTechnicianDetailDialogFragment(this);
        jobSheetDialog.show(getParentFragmentManager(), "TechJobSheetDialog");
    }

    @Override
    public void onJobCompleted() {
        refreshListener.onRefresh();
    }

    @Override
    public void onDismissed(boolean refresh) {
        if (refresh) {
            dismissAllowingStateLoss();
        }
    }
}
