/*
 * Data-binding view for mileage_layout that renders one DistanceDTO into three text views on the
 * card. setDistance or setVariable stores the DTO and sets one dirty bit, invalidateAll sets
 * another, and both ask for a rebind. executeBindings later takes and clears the bits under the
 * same lock and, if either is set, writes the texts. The chart and the two lists are only handed
 * to the superclass and are never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.DistanceDTO;
import com.rytmap.gps.R;

/**
 * Binding of mileage_layout, the distance card of the analytics dashboard: total distance, the
 * change against the last period and the last period's distance; the chart and the longest and
 * shortest lists are filled by the dashboard.
 */
public class MileageLayoutBinding extends DistanceBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views found by id to slots 4 to 6 of the array mapBindings returns; slots 0
     * to 3 hold the root card and the three text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barchart, 4);
        sViewsWithIds.put(R.id.longest_distance_layout, 5);
        sViewsWithIds.put(R.id.shortest_distance_layout, 6);
    }

    @NonNull
    private final androidx.cardview.widget.CardView card;
    @NonNull
    private final TextView totalDistance;
    @NonNull
    private final TextView comparison;
    @NonNull
    private final TextView lastDistance;

    /**
     * Bit 0x1 means the distance changed and bit 0x2 means a full refresh; zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1;

    public MileageLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MileageLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.card.setTag(null);
        this.totalDistance = (TextView) bindings[1];
        this.totalDistance.setTag(null);
        this.comparison = (TextView) bindings[2];
        this.comparison.setTag(null);
        this.lastDistance = (TextView) bindings[3];
        this.lastDistance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDistance(@Nullable DistanceDTO distance) {
        this.distance = distance;
        synchronized (this) {
            // The lock keeps this update from being lost when executeBindings swaps the flags on
            // another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; nothing is lost because
            // executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the distance; any other id returns false, so the caller knows this
        // layout does not use it.
        if (1 == variableId) {
            setDistance((DistanceDTO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setDistance arriving during the
            // writes below leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DistanceDTO distance = this.distance;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null DTO shows "--" for the total and zero for the change and the last period.
            Double total = distance != null ? distance.getTotalDistance() : null;
            double comparision = distance != null ? distance.getDistanceComparision() : 0.0d;
            double last = distance != null ? distance.getLastTotalDistance() : 0.0d;
            // For a DTO with total 12.5, comparison -3.0 and last 10.0 this shows 12.5, -3.0 % and
            // the last_distance string followed by 10.0.
            TextViewBindingAdapter.setText(this.totalDistance, total != null ? String.valueOf(total) : "--");
            TextViewBindingAdapter.setText(this.comparison, comparision + " %");
            TextViewBindingAdapter.setText(this.lastDistance,
                    this.lastDistance.getResources().getString(R.string.last_distance) + " " + last);
        }
    }
}
