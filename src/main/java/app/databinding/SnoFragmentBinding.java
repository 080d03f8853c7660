/*
 * Maps a layout's views into the fields of ActivityDriverAssignmentReportBinding and keeps one
 * included header binding in step with it. The static tables give mapBindings a 13-slot array.
 * Slot 5 receives the binding of driver_assignment_header_layout, included in the view at slot 1,
 * and the id table fills the other named slots. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to that header binding, so a rebind here also refreshes the
 * header. No variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public class SnoFragmentBinding extends ActivityDriverAssignmentReportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 matches the array size in the public constructor. setIncludes on slot 1 places the
    // included layout's binding object, not its view, in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"driver_assignment_header_layout"},
            new int[] {5},
            new int[] {R.layout.driver_assignment_header_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tl, 2);
    sViewsWithIds.put(R.id.no_record_found, 3);
    sViewsWithIds.put(R.id.rl_s_no, 6);
    sViewsWithIds.put(R.id.header_sno, 7);
    sViewsWithIds.put(R.id.snO_recycler_view, 8);
    sViewsWithIds.put(R.id.sno_scrollview, 9);
    sViewsWithIds.put(R.id.sno_layout, 10);
    sViewsWithIds.put(R.id.row_data_recyclerView, 11);
    sViewsWithIds.put(R.id.btn_add, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @Nullable
  private final ChartHeaderBinding footerBinding;
  @NonNull
  private final android.widget.LinearLayout headerContainer;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public SnoFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds)
    );
  }
  private SnoFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is cast straight to the included binding type. Slots 3 and 2 are wrapped through
    // their own bind methods and become null when their slot is empty.
    super(bindingComponent, root, 1
        , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[12]
        , (android.widget.TextView) bindings[7]
        , bindings[3] != null ? NoRecordFoundBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ScrollView) bindings[9]
        , (ContainerBinding) bindings[5]
        , bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 4 appears in neither table above, and footerBinding is null whenever that slot is
    // empty.
    this.footerBinding = bindings[4] != null ? ChartHeaderBinding.bind((android.view.View) bindings[4]) : null;
    this.headerContainer = (android.widget.LinearLayout) bindings[1];
    this.headerContainer.setTag(null);
    // Marks headerBinding as contained in this binding. headerBinding is already set by the base
    // constructor, which invalidateAll below needs.
    setContainedBinding(this.headerBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // headerBinding is used without a null check, so the layout must always provide the include at
    // slot 5.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending here, even when this binding's own flags are
    // clear.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own, so a pass only clears its flags and runs the
    // header's pending bindings.
    executeBindingsOn(headerBinding);
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable id is accepted, so callers always get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
