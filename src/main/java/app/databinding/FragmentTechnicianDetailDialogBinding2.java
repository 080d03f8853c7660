/*
 * Sets a TechnicianData's vehicle number as the text of tv_title in
 * fragment_technician_detail_dialog, through the data binding runtime. The public constructor maps
 * the layout into 13 slots: slot 0 is the root LinearLayout and slots 1 to 12 are the ids in
 * sViewsWithIds. It then marks everything dirty. setTechnician and setVariable store the data, set
 * a dirty bit and request a rebind. executeBindings reads and clears the bits under the object's
 * lock and rewrites the title whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.TechnicianData;

/**
 * The data-binding implementation of FragmentTechnicianDetailDialogBinding for
 * fragment_technician_detail_dialog. It binds the technician's vehicle number as the title.
 */
public class FragmentTechnicianDetailDialogBinding2 extends FragmentTechnicianDetailDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The numbers must match
     * the indices the private constructor casts, or views land in the wrong fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_status, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.view, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // 0x1: technician, 0x2: invalidateAll.
    private long mDirtyFlags = -1L;

    public FragmentTechnicianDetailDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at slot 0 plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentTechnicianDetailDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. With none registered, onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0
                , (com.renlavel.gps.tracker.customviews.DefaultButton) bindings[1]
                , (com.renlavel.gps.tracker.customviews.DefaultButton) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[12]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while mapBindings read the layout. setRootTag then
        // records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the title even if setTechnician is
        // never called. In that case it passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending bit is replaced by 0x2. The 0x3 mask in
            // executeBindings still covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until an executeBindings pass clears the flags. It is true
            // again after any setter call.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setTechnician(@Nullable TechnicianData technician) {
        this.mTechnician = technician;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 1, the same id setVariable accepts for the technician.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        if (1 == variableId) {
            setTechnician((TechnicianData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setTechnician that arrives
            // during this pass sets a fresh bit for the next pass, so the change is not lost.
            mDirtyFlags = 0;
        }
        TechnicianData technician = mTechnician;
        // For example, flags 0x2 from the constructor give 0x2 & 0x3 = 2, so the title is written.
        // If technician is null, the adapter receives null instead of calling getVehicleNo.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, technician != null ? technician.getVehicleNo() : null);
        }
    }
}
