/*
 * Data binding for a card that shows three text values taken from one event object: a total count,
 * a percentage comparison and a labeled last count. setEvent stores the object and sets bit 0x1,
 * invalidateAll sets bit 0x2, and either call schedules a rebind. executeBindings takes a snapshot
 * of the flags and clears them under a lock, then recomputes the three values if either bit was
 * set and writes them to the views. The chart and the two efficiency layouts are only located by
 * id and passed to the superclass; nothing here writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.util.BindingUtils;

public class DriverLayoutBinding extends VehicleEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Untagged views located by id go to slots 4 to 6. Slots 0 to 3 are the card root and the
        // three tagged text views.
        sViewsWithIds.put(R.id.driving_behaviour_chart, 4);
        sViewsWithIds.put(R.id.most_efficient_layout, 5);
        sViewsWithIds.put(R.id.least_efficient_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * All bits are set until the constructor's invalidateAll overwrites the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DriverLayoutBinding(@NonNull final DataBindingComponent bindingComponent,
                               @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DriverLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.github.mikephil.charting.charts.PieChart) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
        );
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEvent(@Nullable com.renlavel.gps.tracker.model.VehicleEventDTO Event) {
        // The field is written before the flag is raised, so any pass that sees the bit also sees
        // the new event.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so a pending 0x1 bit is replaced. The result is the same,
                // because the mask 0x3 below recomputes everything for either bit.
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
        // The flags are copied and then zeroed under the lock. A setEvent that arrives during this
        // pass therefore sets a fresh bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleEventJavaLangStringLastEventCountJavaLangString = null;
        java.lang.Integer vehicleEventGetLastEventCount = null;
        java.lang.String textViewAndroidStringLastEventCount = null;
        com.renlavel.gps.tracker.model.VehicleEventDTO event = mEvent;
        java.lang.String vehicleEventGetTotalEventCountJavaLangString = null;
        java.lang.Double vehicleEventComparision = null;
        java.lang.Integer vehicleEventGetTotalEventCount = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event, all three values stay null.
                if (event != null) {
                    // read event.comparision
                    vehicleEventComparision = event.getComparision();
                    // read event.lastEventCount
                    vehicleEventGetLastEventCount = event.getLastEventCount();
                    // read event.totalEventCount
                    vehicleEventGetTotalEventCount = event.getTotalEventCount();
                }

                // label text, a space and the last event count
                textViewAndroidStringLastEventCount = mboundView3.getResources().getString(R.string.last_event_count);
                // A count of 5, for example, gives the label, a space and 5.
                vehicleEventJavaLangStringLastEventCountJavaLangString = ((textViewAndroidStringLastEventCount) + " " + (ViewDataBinding.safeUnbox(vehicleEventGetLastEventCount)));
                // read String.valueOf(event.totalEventCount)
                vehicleEventGetTotalEventCountJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(vehicleEventGetTotalEventCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vehicleEventGetTotalEventCountJavaLangString);
            // The raw comparison value, which may be null, goes to
            // BindingUtils.setPercentageChange, and that helper decides how it appears.
            BindingUtils.setPercentageChange(this.mboundView2, vehicleEventComparision);
            TextViewBindingAdapter.setText(this.mboundView3, vehicleEventJavaLangStringLastEventCountJavaLangString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        if (1 == variableId) {
            setEvent((com.renlavel.gps.tracker.model.VehicleEventDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
