/*
 * Shows a vehicle event summary in three text views. These are a total count, a comparison value
 * handed to BindingUtils.setPercentageChange, and a last-count line built from a string resource.
 * setEvent stores the record and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings
 * takes both bits under the lock, reads the three values once, then writes all three views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.VehicleEventDTO;
import com.renlavel.gps.tracker.util.BindingUtils;

/**
 * Binds one VehicleEventDTO into three text views. The charts and layouts at indices 4 to 8 are
 * only passed to the base class.
 */
public class VehicleEventBinding3 extends VehicleEventBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView totalEventText;
    @NonNull
    private final TextView comparisonText;
    @NonNull
    private final TextView lastEventText;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the five views passed to the base class are mapped by id; indices 0 to 3 are the
        // card and the three bound text views.
        sViewsWithIds.put(R.id.adas_chart, 4);
        sViewsWithIds.put(R.id.dms_chart, 5);
        sViewsWithIds.put(R.id.top_layout, 6);
        sViewsWithIds.put(R.id.least_layout, 7);
        sViewsWithIds.put(R.id.header, 8);
    }

    /**
     * All ones at first, so a pass is pending until the constructor's invalidateAll narrows the
     * flags to bit 2.
     */
    private long mDirtyFlags = -1L;

    public VehicleEventBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void setEvent(@Nullable VehicleEventDTO event) {
        // The record is stored outside the lock; only the flag update is synchronized.
        this.event = event;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long bindFlag;
        synchronized (this) {
            bindFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        java.lang.String lastEventLabel = null;
        java.lang.Double comparision = null;
        java.lang.Integer totalEventCount = null;
        java.lang.String tesOutputJavaLangString = null;
        java.lang.Integer lastEventCount = null;
        com.renlavel.gps.tracker.model.VehicleEventDTO event = this.event;
        // Either bit 1 or bit 2 enables the whole pass; with a null event, all three values stay
        // null.
        if ((bindFlag & 3L) != 0) {
            if (event != null) {
                // read event.comparision
                comparision = event.getComparision();
                // read event.lastEventCount
                lastEventCount = event.getLastEventCount();
                // read event.totalEventCount
                totalEventCount = event.getTotalEventCount();
            }
            // safeUnbox turns a null count into 0. Example: a count of 7 gives the resource text,
            // a space, then "7"; no count gives the text followed by " 0".
            lastEventLabel = lastEventText.getResources().getString(R.string.last_event_count) + " " + ViewDataBinding.safeUnbox(lastEventCount);
            // read String.valueOf(totalEventCount)
            tesOutputJavaLangString = java.lang.String.valueOf(ViewDataBinding.safeUnbox(totalEventCount));
        }
        // Values are computed first and written afterwards under the same mask. A missing total
        // shows as "0", and comparision is passed on even when it is null.
        if ((bindFlag & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalEventText, tesOutputJavaLangString);
            BindingUtils.setPercentageChange(this.comparisonText, comparision);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastEventText, lastEventLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending bit 1 is replaced; the mask 3 still runs the
            // full pass for bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private VehicleEventBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objects) {
        // objects[0] is the card given to the base class; its card field is read back below so
        // that its tag can be cleared.
        super(bindingComponent, view, 0
                , (com.github.mikephil.charting.charts.PieChart
                ) objects[4]
                , (androidx.cardview.widget.CardView
                ) objects[0]
                , (com.github.mikephil.charting.charts.PieChart
                ) objects[5]
                , (android.widget.LinearLayout
                ) objects[7]
                , (android.widget.LinearLayout
                ) objects[6]
                , (android.widget.LinearLayout
                ) objects[8]);
        this.card.setTag(null);
        // Indices 1 to 3 are kept as private fields here and have their tags cleared.
        this.totalEventText = (android.widget.TextView
                ) objects[1];
        this.totalEventText.setTag(null);
        this.comparisonText = (android.widget.TextView
                ) objects[2];
        this.comparisonText.setTag(null);
        this.lastEventText = (android.widget.TextView
                ) objects[3];
        this.lastEventText.setTag(null);
        setRootTag(view);
        // Forces a first pass, so the views show zero counts even before an event is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // A value of another type throws ClassCastException at this cast; other ids return false
        // and change nothing.
        if (1 == variableId) {
            setEvent((VehicleEventDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the event are not observed; only setEvent or invalidateAll schedules a new
        // pass.
        return false;
    }
}
