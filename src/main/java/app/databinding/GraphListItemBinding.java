/*
 * Concrete data binding for a list row that shows an icon chosen from src and position, plus two
 * texts taken from a GraphListData item. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the bits under the
 * same lock and rewrites only the views whose inputs changed. setVariable routes variable ids 1, 3
 * and 4 to those setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.GraphListData;
import com.renlavel.gps.tracker.util.BindingUtils;

public class GraphListItemBinding extends GraphListItemBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  /**
   * The bits are 1 for position, 2 for src, 4 for data and 8 for a full refresh. Starting at -1
   * sets every bit, so the first pass writes all views.
   */
  private long mDirtyFlags = -1;

  public GraphListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns four views: index 0 is the root RelativeLayout, 1 the ImageView, and 2
    // and 3 the TextViews.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GraphListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    // Clearing the tags drops the binding tags that mapBindings read from the inflated layout.
    this.iconView.setTag(null);
    this.valueView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable GraphListData data) {
    this.data = data;
    synchronized(this) {
        mDirtyFlags |= 4;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setPosition(@Nullable Integer position) {
    this.position = position;
    synchronized(this) {
        mDirtyFlags |= 1;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setSrc(@Nullable Integer src) {
    this.src = src;
    synchronized(this) {
        mDirtyFlags |= 2;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 8 replaces any pending bits. That loses nothing, because 8 falls inside both
        // masks in executeBindings and so rebinds everything.
        mDirtyFlags = 8;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The read and the reset happen together under the lock, so a setter that runs during the
      // view updates marks a fresh bit that the next pass picks up.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer localposition = position;
    java.lang.Integer localsrc = src;
    com.renlavel.gps.tracker.model.GraphListData localdata = data;

    int srcInt0 = 0;
    int positionInt0 = 0;
    java.lang.String dataValue = null;
    java.lang.String dataVehicleNo = null;

    // 0xb covers src and position changes, 0xc covers data changes
    if ((dirtyFlags & 0xbL) != 0) {
        // safeUnbox turns a null Integer into 0, so an unset src or position reaches
        // setImageResourceId as 0.
        srcInt0 = ViewDataBinding.safeUnbox(localsrc);
        positionInt0 = ViewDataBinding.safeUnbox(localposition);
    }
    if ((dirtyFlags & 0xcL) != 0) {
            if (localdata != null) {
                dataValue = localdata.getValue();
                dataVehicleNo = localdata.getVehicleNo();
            }
    }
    if ((dirtyFlags & 0xbL) != 0) {
        BindingUtils.setImageResourceId(this.iconView, srcInt0, positionInt0);
    }
    // Example: after only setSrc, dirtyFlags is 2. Since 2 & 0xb is nonzero, the icon is rebound;
    // since 2 & 0xc is 0, both texts stay as they were. A null data writes null to both texts.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.valueView, dataValue);
        TextViewBindingAdapter.setText(this.mboundView2, dataVehicleNo);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false. A value of the wrong type throws ClassCastException in the
        // cast.
        if (1 == variableId) {
            setItem((GraphListData) variable);
            return true;
        }
        if (3 == variableId) {
            setPosition((Integer) variable);
            return true;
        }
        if (4 == variableId) {
            setSrc((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
