/*
 * Binds a filter layout that has a client selector and a transporter selector to the fields of its
 * base binding class. There are no variables or expressions to evaluate. The static id table tells
 * mapBindings which view goes into which slot of a 12-entry array, with slot 0 as the root. The
 * private constructor then hands slots 1 to 11 to the base class. The dirty-flag methods only
 * track whether a rebind was requested, because executeBindings has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public class ClientTransporterFilterBinding extends FilterBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slot numbers in the array that mapBindings fills. Changing
    // a number moves that view to a different argument of the base constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.filter_title_layout, 1);
    sViewsWithIds.put(R.id.filter_title, 2);
    sViewsWithIds.put(R.id.filter_title_separator, 3);
    sViewsWithIds.put(R.id.rl_top, 4);
    sViewsWithIds.put(R.id.tv_select_client, 5);
    sViewsWithIds.put(R.id.spnr_client, 6);
    sViewsWithIds.put(R.id.tv_select_transporter, 7);
    sViewsWithIds.put(R.id.spnr_transporters, 8);
    sViewsWithIds.put(R.id.filter_button_layout, 9);
    sViewsWithIds.put(R.id.btn_ok, 10);
    sViewsWithIds.put(R.id.btn_cancel, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ClientTransporterFilterBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the array size: the root at slot 0 plus the eleven ids listed above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    );
  }
  private ClientTransporterFilterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot
    // 11 (btn_cancel) is passed first and slot 10 (btn_ok) second. The 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets. Any nonzero value makes hasPendingBindings report
        // true until executeBindings resets it.
        mDirtyFlags = 0x2L;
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
      // With no variables bound, a binding pass has nothing to write and only resets the flags.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so callers get false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
