/*
 * Binds a TechnicianData record to a job-completion screen. The vehicle number is written to one
 * TextView, and pendingText is visible only when the record's status is PENDING.
 * setTechnicianData raises bit 0x1 of mDirtyFlags and invalidateAll sets 0x2 for a full refresh.
 * executeBindings copies and clears the flags under the instance lock, then recomputes and writes the values when either bit is set. The static
 * table assigns each ID its slot, and the constructor casts those slots to widget types for the
 * base binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.customviews.DefaultButton;
import com.renlavel.gps.tracker.model.TechnicianData;

public class JobDoneLayoutBinding extends TechJobSheetBinding {

    /**
     * This layout declares no includes, so no include table is built.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view ID to its slot in the 15-entry bindings array. Slots 0 to 2 have no entry
     * here; the constructor reads them as the ScrollView and two TextViews.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.CB_sim_change, 4);
        sViewsWithIds.put(R.id.CB_device_change, 5);
        sViewsWithIds.put(R.id.CB_new_installation, 6);
        sViewsWithIds.put(R.id.CB_wire, 7);
        sViewsWithIds.put(R.id.CB_payment_collection, 8);
        sViewsWithIds.put(R.id.CB_other_jobs, 9);
        sViewsWithIds.put(R.id.remark, 10);
        sViewsWithIds.put(R.id.doc_layout, 11);
        sViewsWithIds.put(R.id.add_file, 12);
        sViewsWithIds.put(R.id.delete_file, 13);
        sViewsWithIds.put(R.id.btn_save, 14);
    }
    // views
    private final ScrollView mboundView0;
    private final TextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public JobDoneLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, one more than the highest slot, 14, assigned in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private JobDoneLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so each index must
        // match the table. For example, slot 5 is CB_device_change and is passed first, and slot
        // 4, CB_sim_change, comes fifth.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[7]
                , (ImageView) bindings[12]
                , (DefaultButton) bindings[14]
                , (ImageView) bindings[3]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[2]
                , (EditText) bindings[10]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pendingText.setTag(null);
        setRootTag(root);
        // invalidateAll leaves mDirtyFlags at 2, which meets the 0x3 mask in executeBindings. The first pass therefore fills
        // the views even if setTechnicianData has not been called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1, so this returns true until executeBindings has run and cleared it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough here because bit 0x2 alone already satisfies the 0x3
            // mask that gates all the work in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setTechnicianData(@Nullable TechnicianData data) {
        this.technicianData = data;
        synchronized (this) {
            // The field is written before the flag is raised. executeBindings clears the flags first and reads
            // this.technicianData afterwards, so it sees the new record.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock. A setter that runs during this pass then raises a
            // fresh bit for the next pass instead of having its change erased.
            mDirtyFlags = 0;
        }
        String dataStatus = null;
        String dataVehicleNo = null;
        String vehicleNoText = null;
        boolean dataStatusEqualsPENDING = false;
        int pendingVisibility = 0;

        TechnicianData data = this.technicianData;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataStatus = data.getStatus();
                dataVehicleNo = data.getVehicleNo();
            }

            // a missing status counts as not pending
            if (dataStatus != null) {
                // The comparison is exact and case-sensitive, so a status of pending in lower case
                // leaves the label hidden.
                dataStatusEqualsPENDING = dataStatus.equals("PENDING");
            }
            pendingVisibility = dataStatusEqualsPENDING ? View.VISIBLE : View.GONE;
            // A null record and a null vehicle number both end up showing the placeholder --.
            vehicleNoText = dataVehicleNo != null ? dataVehicleNo : "--";
        }

        // This uses the same mask as the compute block, so the views are written only in a pass
        // that recomputed the values; otherwise they keep their last contents.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vehicleNoText);
            this.pendingText.setVisibility(pendingVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (13 == variableId) {
            setTechnicianData((TechnicianData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
