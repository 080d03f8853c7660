/*
 * Shows one VideoAnalysisDataDTO in five TextViews, one of them held by the superclass, and hands
 * an ImageView to the superclass as well. setData() stores the object, sets bit 0x4 and requests a
 * rebind. executeBindings() snapshots and clears the bits, reads the getters when 0x4 or 0x8 is
 * set, records which fallbacks apply as extra bits, and then writes all the texts. A null speed
 * shows as "0", a null added value as "--", and a null DMS event is replaced by the ADAS event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import com.rytmap.gps.R;

/**
 * Fills five TextViews from a VideoAnalysisDataDTO. Dirty bits: 0x4 means data changed, 0x8 means
 * a full rebind, and 0x10 to 0x80 are branch bits set during executeBindings().
 */
public class VideoAnalysisBindingImpl extends AbstractVideoAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivType has no binding tag, so it is registered here by id, and mapBindings places it at
        // index 6 of the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivType, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dmsEventView;
    @NonNull
    private final TextView speedView;
    @NonNull
    private final TextView addressView;
    @NonNull
    private final TextView addedView;

    public VideoAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 array slots: indices 0 to 5 come from binding tags and index 6 from the id mapping
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ivType ImageView (index 6) and the TextView at index 2 go to the superclass
        // constructor; locationText is a superclass field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.locationText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dmsEventView = (TextView) bindings[1];
        this.dmsEventView.setTag(null);
        this.speedView = (TextView) bindings[3];
        this.speedView.setTag(null);
        this.addressView = (TextView) bindings[4];
        this.addressView.setTag(null);
        this.addedView = (TextView) bindings[5];
        this.addedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work before the first pass.
     */
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x8, which falls inside the 0xc mask that executeBindings() tests,
            // so all five texts are reset.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(VideoAnalysisDataDTO data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Id 1 matches the id that setVariable() routes to setData().
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(String label) {
        // Only stores the value: no dirty bit is set and executeBindings() does not read it, so no
        // view changes from this call.
        this.position = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes made while executeBindings() runs set
            // fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoAnalysisDataDTO data = this.data;
        Integer speed = null;
        String added = null;
        String dmsEvent = null;
        String loc = null;
        String address = null;
        String adasEvent = null;
        boolean addedIsNull = false;
        boolean dmsEventIsNull = false;
        String speedText = null;

        if ((dirtyFlags & 0xcL) != 0) {
            if (data != null) {
                speed = data.getSpeed();
                added = data.getAdded();
                dmsEvent = data.getDmsEvent();
                loc = data.getLoc();
                address = data.getAddress();
            }

            // safeUnbox turns a null speed into 0, so a DTO without speed, or no DTO at all, shows
            // "0".
            int speedValue = ViewDataBinding.safeUnbox(speed);
            addedIsNull = added == null;
            dmsEventIsNull = dmsEvent == null;
            // The enclosing test already requires this mask, so a branch bit is always recorded
            // here: 0x20 for a null added value, 0x10 otherwise.
            if ((dirtyFlags & 0xcL) != 0) {
                if (addedIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Likewise, 0x40 marks a null DMS event and 0x80 a present one; only 0x40 is consulted
            // afterwards.
            if ((dirtyFlags & 0xcL) != 0) {
                if (dmsEventIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            speedText = String.valueOf(speedValue);
        }
        // The ADAS event is only read when there is no DMS event to show
        if ((dirtyFlags & 0x40L) != 0 && data != null) {
            // With no DTO the ADAS lookup is skipped, so the DMS view receives null.
            adasEvent = data.getAdasEvent();
        }

        // Worked case: speed 42, added null, dmsEvent null and adasEvent "X" give bits
        // 0x4|0x20|0x40. The views then show "42", "--" and "X", and location and address are
        // copied as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            if (addedIsNull) {
                added = "--";
            }
            if (dmsEventIsNull) {
                dmsEvent = adasEvent;
            }

            // The superclass's locationText is written together with this class's four views, and
            // only on passes where 0x4 or 0x8 was set.
            TextViewBindingAdapter.setText(this.locationText, loc);
            TextViewBindingAdapter.setText(this.dmsEventView, dmsEvent);
            TextViewBindingAdapter.setText(this.speedView, speedText);
            TextViewBindingAdapter.setText(this.addressView, address);
            TextViewBindingAdapter.setText(this.addedView, added);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Other ids return false, and setPosition() cannot be reached through this method.
        if (1 == variableId) {
            setData((VideoAnalysisDataDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so there is nothing to react to.
        return false;
    }
}
