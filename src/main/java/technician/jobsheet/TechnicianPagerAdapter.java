/*
 * Supplies three ViewPager2 pages, each a TechnicianJobSheetFragment built around the shared view
 * model, and records each created page by position so callers can reach it later.
 */
package technician.jobsheet;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renlavel.gps.tracker.enums.TechnicianJobSheetStatus;
import com.renlavel.gps.tracker.technician.TechnicianViewModel;

public final class TechnicianPagerAdapter extends FragmentStateAdapter {
    private final TechnicianViewModel viewModel;
    private final SparseArray fragments;

    @Override
    public Fragment createFragment(int position) {
        TechnicianJobSheetStatus status;
        // Only a default branch exists, so every position maps to ALL.
        switch (position) {
            default:
                status = TechnicianJobSheetStatus.ALL;
                break;
        }

        TechnicianJobSheetFragment fragment = new TechnicianJobSheetFragment(this.viewModel);
        // Overwrites any earlier entry, so a page the pager recreates replaces its old fragment
        // here.
        this.fragments.put(position, fragment);
        return (Fragment) fragment;
    }

    public final TechnicianJobSheetFragment getPage(int position) {
        // Returns null for a position whose page has not been created yet.
        return (TechnicianJobSheetFragment) this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public TechnicianPagerAdapter(FragmentActivity fragmentActivity, TechnicianViewModel viewModel) {
        super(fragmentActivity);
        this.viewModel = viewModel;
        this.fragments = new SparseArray();
    }
}
