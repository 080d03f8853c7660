/*
 * Resolves the tv_can_field and tv_can_value text views of can_data_layout into final fields.
 * mapBindings fills a three-slot array with the root at slot 0 and the two text views after it,
 * and the private constructor casts those slots into the fields. No variables are bound, so the
 * dirty flags only record a pending pass, which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * The binding of can_data_layout: it has no variables, it only resolves its views.
 */
public class CanDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCanField;

  @NonNull
  public final TextView tvCanValue;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_can_field, 1);
    sViewsWithIds.put(R.id.tv_can_value, 2);
  }

  /**
   * Starts with every bit set, so hasPendingBindings is true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public CanDataLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CanDataLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.tvCanField = (TextView) bindings[1];
    this.tvCanValue = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass, which only resets mDirtyFlags to 0.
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
    // Returns false for every id: the layout has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing is the whole pass; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
