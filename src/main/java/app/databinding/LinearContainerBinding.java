/*
 * Binds a layout whose only mapped view is its root LinearLayout, with no ids, includes, variables
 * or expressions. mapBindings gets a one-slot array whose slot 0 becomes the root field. The
 * dirty-flag methods only record whether invalidateAll asked for a rebind, which executeBindings
 * then clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends LinearBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout linearLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public LinearContainerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Both tables are null, so only the root is mapped, into an array of size 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
    );
  }
  private LinearContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class takes no view arguments, and 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        );
    this.linearLayout = (android.widget.LinearLayout) bindings[0];
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag. It stays set, and hasPendingBindings stays true, until the next
        // binding pass resets it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
