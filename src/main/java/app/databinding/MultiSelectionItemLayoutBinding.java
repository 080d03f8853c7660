/*
 * Binds one selectable row whose only view is a CheckBox. A title and the value of a SelectionData
 * are pushed to that CheckBox. setSelection raises dirty bit 0x1, setTitle raises 0x2, and u sets
 * 0x4 to force both. j then copies and clears the bits and updates only what they mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.SelectionData;
import com.renlavel.gps.tracker.util.BindingUtils;

public class MultiSelectionItemLayoutBinding extends BaseSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;

    public MultiSelectionItemLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has a single slot, index 0, which holds the CheckBox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private MultiSelectionItemLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[0]
        );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSelection(@Nullable SelectionData selection) {
        this.selection = selection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String selectionValue = null;
        String title = this.title;
        SelectionData selection = this.selection;

        // Mask 0x5 means the selection changed or a full refresh was requested. A null selection
        // leaves selectionValue null.
        if (((dirtyFlags & 0x5L) != 0) && selection != null) {
            selectionValue = selection.getValue();
        }
        // Mask 0x6 means the title changed or a full refresh was requested, so a title-only change
        // never touches the selection value.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingUtils.setTextOrKeep(this.checkBox, title);
        }
        // This runs after the title update. When both bits are set in one pass, the selection
        // value is applied to the CheckBox last.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, selectionValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (1 == variableId) {
            setSelection((SelectionData) variable);
            return true;
        }
        if (11 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
