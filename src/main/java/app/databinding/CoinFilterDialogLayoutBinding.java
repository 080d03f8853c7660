/*
 * Implements CoinFilterBinding for coin_filter_dialog_layout. It maps the ten views by id into an
 * eleven-slot array and hands them to the base constructor in the order it declares. It then
 * applies the clickListener variable to seven of those views. setClickListener sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * reapplies the listener when either bit is on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.BR;

/**
 * The binding of coin_filter_dialog_layout: its one variable, clickListener, is set as the click
 * listener of the pickers and buttons.
 */
public class CoinFilterDialogLayoutBinding extends CoinFilterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id's number is its slot, and the constructor reads the slots in this order. Reordering
    // only one side would cast views into the wrong fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apply_button, 1);
    sViewsWithIds.put(R.id.client_layout, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.event_layout, 4);
    sViewsWithIds.put(R.id.filter_client, 5);
    sViewsWithIds.put(R.id.filter_date_from_date, 6);
    sViewsWithIds.put(R.id.filter_date_to_date, 7);
    sViewsWithIds.put(R.id.filter_event, 8);
    sViewsWithIds.put(R.id.filter_vehicle, 9);
    sViewsWithIds.put(R.id.vehicle_layout, 10);
  }

  /**
   * All bits are set at construction, so a pass is pending from the start.
   */
  private long mDirtyFlags = -1L;

  public CoinFilterDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private CoinFilterDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is not passed up; slots 1 to 10 fill the base's ten view fields.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[10]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x2. The listener bit may be lost, but 0x2 alone passes the 0x3
      // test.
      mDirtyFlags = 0x2L;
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
    // Accepts only BR.clickListener; other ids return false. A value that is not a
    // View.OnClickListener makes the cast throw ClassCastException.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Example: after invalidateAll the flags go from 0x2 to 0x3; once a pass has cleared them, a
      // later set leaves 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    // requestRebind schedules executeBindings instead of running it now.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copy and clear under the lock, so a setter racing with this pass leaves bits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Seven views get the listener: the two buttons and five pickers. clientLayout, eventLayout
    // and vehicleLayout do not. A null listener removes their listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      this.applyButton.setOnClickListener(clickListener);
      this.closeButton.setOnClickListener(clickListener);
      this.filterClient.setOnClickListener(clickListener);
      this.filterDateFromDate.setOnClickListener(clickListener);
      this.filterDateToDate.setOnClickListener(clickListener);
      this.filterEvent.setOnClickListener(clickListener);
      this.filterVehicle.setOnClickListener(clickListener);
    }
  }
}
