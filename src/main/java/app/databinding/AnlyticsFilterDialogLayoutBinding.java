/*
 * Holds the filter dialog's nine views and one variable, a click listener, and pushes that
 * listener onto seven of those views. The views are mapped once: the static id table gives each
 * view a slot in the array mapBindings returns, and the constructor casts each slot into its
 * field. Changes go through mDirtyFlags. setClickHandler sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock, then
 * reapplies the listener if either bit was set.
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
 * The binding of anlytics_filter_dialog_layout (AnalyticsFilterFragment): its one variable,
 * clickHandler, is set as the click listener of the pickers and buttons.
 */
public class AnlyticsFilterDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;
  @NonNull
  public final TextView clientText;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView filterDateFromDate;
  @NonNull
  public final TextView filterDateToDate;
  @NonNull
  public final LinearLayout transporterLayout;
  @NonNull
  public final TextView transporterText;
  @NonNull
  public final LinearLayout vehicleLayout;
  @NonNull
  public final TextView vehicleText;

  @Nullable
  protected View.OnClickListener mClickHandler;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
   * mapBindings is asked for 10 slots for 9 ids.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.apply_button, 1);
    sViewsWithIds.put(R.id.client_text, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.filter_date_from_date, 4);
    sViewsWithIds.put(R.id.filter_date_to_date, 5);
    sViewsWithIds.put(R.id.transporter_layout, 6);
    sViewsWithIds.put(R.id.transporter_text, 7);
    sViewsWithIds.put(R.id.vehicle_layout, 8);
    sViewsWithIds.put(R.id.vehicle_text, 9);
  }

  /**
   * Starts with every bit set, so bindings count as pending from construction until the first
   * executeBindings clears them.
   */
  private long mDirtyFlags = -1L;

  public AnlyticsFilterDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array is built before the private constructor runs, so every view field can be
    // final.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AnlyticsFilterDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.applyButton = (Button) bindings[1];
    this.clientText = (TextView) bindings[2];
    this.closeButton = (ImageView) bindings[3];
    this.filterDateFromDate = (TextView) bindings[4];
    this.filterDateToDate = (TextView) bindings[5];
    this.transporterLayout = (LinearLayout) bindings[6];
    this.transporterText = (TextView) bindings[7];
    this.vehicleLayout = (LinearLayout) bindings[8];
    this.vehicleText = (TextView) bindings[9];
    ((View) bindings[0]).setTag(null);
    // setRootTag records this binding on the root view. invalidateAll then schedules the first
    // pass, which applies the current listener, null until one is set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so bit 0x1 may be dropped, but 0x2 alone still passes the 0x3
      // test in executeBindings.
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
    // Only the clickHandler id is accepted; any other id returns false. The value must be a
    // View.OnClickListener or null, or the cast throws.
    if (BR.clickHandler == variableId) {
      setClickHandler((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // Marks just the listener bit. Example: after invalidateAll (0x2) a set gives 0x3; after a
      // pass has cleared the flags to 0, a set gives 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a set arriving during this pass marks fresh bits
      // that the next pass picks up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickHandler = mClickHandler;
    // The mask 0x3 covers the listener bit and the invalidate-all bit. Only these seven views get
    // the listener; transporterLayout and vehicleLayout do not. A null listener removes their
    // click listeners.
    if ((dirtyFlags & 0x3L) != 0) {
      this.applyButton.setOnClickListener(clickHandler);
      this.closeButton.setOnClickListener(clickHandler);
      this.clientText.setOnClickListener(clickHandler);
      this.filterDateFromDate.setOnClickListener(clickHandler);
      this.filterDateToDate.setOnClickListener(clickHandler);
      this.transporterText.setOnClickListener(clickHandler);
      this.vehicleText.setOnClickListener(clickHandler);
    }
  }
}
