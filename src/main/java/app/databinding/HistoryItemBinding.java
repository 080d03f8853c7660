/*
 * Fills the start time, end time and channel text of a list item from one history response object
 * held in the base-class field historyDto. The item setter stores the object, marks bit 0x1 and
 * schedules a rebind, while invalidateAll marks bit 0x2. executeBindings takes the flags and, when
 * either bit is set, reads the three values and writes them to the text views. The channel Integer
 * becomes its decimal string, and a null item or null channel leaves the matching text null.
 * setVariable routes variable id 1 to the setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HistoryItemBinding extends SnoItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // lnRoot and tvSno take slots 4 and 5. Slot 0 and slots 1 to 3 are not listed here, yet all
    // six fit the 6-slot array passed to mapBindings below.
    sViewsWithIds.put(R.id.lnRoot, 4);
    sViewsWithIds.put(R.id.tvSno, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public HistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    );
  }
  private HistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // The three text views this class writes and the root have their tags cleared once they are
    // held in fields.
    this.endTime.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.startTime.setTag(null);
    this.tvChannel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything stale. executeBindings tests the mask 0x3, so either this bit or
        // the setter's 0x1 triggers a rewrite of all three texts.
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
  public void setStreamaxItem(@Nullable com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO Dto) {
    // The item is stored before the flag is set, so the pass this call schedules reads the new
    // item. Null is accepted and blanks all three texts on that pass.
    this.historyDto = Dto;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 1, the same id setVariable maps to this setter, before
    // scheduling the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and cleared under the lock. A setStreamaxItem that lands during this pass sets a
      // fresh bit and schedules another one.
      mDirtyFlags = 0;
    }
    // The field is copied to a local once, so all three reads in this pass come from the same item
    // even if the setter runs meanwhile.
    com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO dto = historyDto;
    java.lang.String dtoEndtime = null;
    java.lang.String dtoStarttime = null;
    java.lang.String dtoChnJavaLangString = null;
    java.lang.Integer dtoChn = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (dto != null) {
                    // read dto.endtime
                    dtoEndtime = dto.getEndtime();
                    // read dto.starttime
                    dtoStarttime = dto.getStarttime();
                    // read dto.chn
                    dtoChn = dto.getChn();
                }

                // Example: a channel of 3 is shown as "3"; a null item or null channel leaves the
                // channel text null.
                if (dtoChn != null) {
                    // read dto.chn.toString()
                    dtoChnJavaLangString = dtoChn.toString();
                }
        }
        // All three setText calls run together, so a null item also clears any texts left from an
        // earlier item.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.endTime, dtoEndtime);
            TextViewBindingAdapter.setText(this.startTime, dtoStarttime);
            TextViewBindingAdapter.setText(this.tvChannel, dtoChnJavaLangString);
        }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false. A value of the wrong type for id 1 fails the cast with
        // ClassCastException.
        if (1 == variableId) {
            setStreamaxItem((com.renlavel.gps.tracker.model.StreamaxHistoryResponseDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
