/*
 * A concrete data binding for technician_list_item that fills two TextViews from the technician
 * variable. setTechnician and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, and writes the texts only when one of the two
 * bits it checks is set. Every read and write of mDirtyFlags happens under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.TechnicianData;

/**
 * Binding of technician_list_item: writes the vehicle number and status of the technician job
 * into the row. A null job or value shows "--".
 */
public class TechnicianListItemBinding extends TechnicianItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * Bit 0x1 means technician changed and 0x2 means a full refresh asked for by invalidateAll;
     * executeBindings reacts to either one.
     */
    private long mDirtyFlags = -1;

    public TechnicianListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for 3 tagged views and returns them by index: 0 is the root
        // LinearLayout, and 1 and 2 are the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TechnicianListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The data binding tags that located these views are cleared now that the views are held
        // in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on root, so DataBindingUtil.getBinding can find it from
        // the view later.
        setRootTag(root);
        // Forces a first pass, so the row shows "--" even before any variable is set.
        invalidateAll();
    }

    @Override
    public void setTechnician(@Nullable TechnicianData technician) {
        this.technician = technician;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit, so a full refresh that is already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        // 13 is the variable id that setVariable maps to setTechnician; notifying it lets
        // registered property listeners react.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSearchText(@Nullable String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-refresh bit, which
            // by itself is enough for executeBindings to rewrite both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 13 is accepted; any other id returns false.
        if (13 == variableId) {
            setTechnician((TechnicianData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because localFieldCount is 0, so no field change
        // can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TechnicianData technician = this.technician;
        String vehicleNo = null;
        String status = null;
        // 0x3 covers both bits. For example, flags of 0x1 after setTechnician give 0x1 & 0x3 = 1,
        // so both texts are rewritten; flags of 0 skip the writes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (technician != null) {
                vehicleNo = technician.getVehicleNo();
                status = technician.getStatus();
            }
            // A null technician, or a null value from it, shows "--" in that text view.
            TextViewBindingAdapter.setText(this.mboundView1, vehicleNo != null ? vehicleNo : "--");
            TextViewBindingAdapter.setText(this.mboundView2, status != null ? status : "--");
        }
    }
}
