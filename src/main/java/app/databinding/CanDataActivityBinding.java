/*
 * Maps activity_can_data's three identified views and passes them to SnoDataViewBinding, which
 * holds them. No variables are declared, so the dirty flags only track whether a pass is pending:
 * invalidateAll sets 0x1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

/**
 * The binding of activity_can_data: it has no variables, it only resolves its views.
 */
public class CanDataActivityBinding extends SnoDataViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root and slots 1 to 3 hold toolbar_layout, no_record_found and
   * sno_data_recycler_view, which is why mapBindings is asked for 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.no_record_found, 2);
    sViewsWithIds.put(R.id.sno_data_recycler_view, 3);
  }

  private long mDirtyFlags = -1L;

  public CanDataActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CanDataActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar and no-record views are wrapped in their own bindings only if they were found;
    // otherwise null is passed up. The list view is passed as found.
    super(bindingComponent, root, 0
        , bindings[2] != null ? NoRecordFoundBinding.bind((View) bindings[2]) : null
        , (SnoDataRecyclerView) bindings[3]
        , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
        );
    ((View) bindings[0]).setTag(null);
    // setRootTag records this binding on the root; invalidateAll schedules the first, empty pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout has no variable ids, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind; clearing the flags makes hasPendingBindings report false until the next
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
