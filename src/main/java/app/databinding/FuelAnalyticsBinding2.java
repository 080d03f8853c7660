/*
 * Binds a FuelAnalyticsDTO to a card with three text views: current fuel, a percentage comparison
 * with a coloured arrow, and last fuel consumed. setFuelAnalytics (or setVariable with id 1)
 * stores the DTO, sets bit 1 of mDirtyFlags and requests a rebind, while invalidateAll replaces
 * the flags with bit 2. executeBindings takes and clears the flags under the lock, builds the
 * texts, colour and arrow from the DTO, and writes them to the views only when bit 1 or 2 was
 * pending. The bar chart and the two layouts are only located and passed to the superclass;
 * nothing here writes to them.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

public class FuelAnalyticsBinding2 extends FuelAnalyticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 4 to 6 in the array that
        // mapBindings returns. The card and the three text views occupy slots 0 to 3, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barchart, 4);
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.least_layout, 6);
    }
    
    /**
     * Read from binding slots 0 to 3 in the constructor, and kept private because only
     * executeBindings writes to them.
     */
    private final CardView cardView;
    private final TextView currentFuelView;
    private final TextView comparisonView;
    private final TextView lastFuelView;

    // 1: fuel analytics changed, 2: full rebind
    private long mDirtyFlags = -1L;

    public FuelAnalyticsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array using the layout's
        // binding tags and the id table above. The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FuelAnalyticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BarChart) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.cardView = (CardView) bindings[0];
        // Clears the binding tag that was used to find this view, now that the reference is held
        // in a field.
        this.cardView.setTag(null);
        this.currentFuelView = (TextView) bindings[1];
        this.currentFuelView.setTag(null);
        this.comparisonView = (TextView) bindings[2];
        this.comparisonView.setTag(null);
        this.lastFuelView = (TextView) bindings[3];
        this.lastFuelView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the views get texts built from zeros even if no DTO is
        // ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the initial -1 and the branch
            // bits that executeBindings sets only on its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is harmless because executeBindings treats bit 2
                // exactly like bit 1: both fall inside mask 3.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setFuelAnalytics(@Nullable FuelAnalyticsDTO fuelAnalytics) {
        // The DTO is stored before the flag is raised, so a pass triggered by requestRebind reads
        // the new value. Property id 1 is the same id that setVariable accepts.
        this.mFuelAnalytics = fuelAnalytics;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and clearing them inside one lock means a setter that runs during
            // this pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FuelAnalyticsDTO fuelAnalytics = this.mFuelAnalytics;
        // Mask 3 selects bit 1 (DTO changed) and bit 2 (full rebind); either one makes every view
        // below get rewritten.
        long fuelAnalyticsDirtyFlags = dirtyFlags & 3L;
        int comparisonColor;
        String comparisonText;
        Drawable comparisonDrawable;
        String lastFuelText;
        String currentFuelText;
        if (fuelAnalyticsDirtyFlags != 0L) {
            double fuelAnalyticsMLastFuel;
            double comparison;
            double fuelAnalyticsMCurrentFuel;
            double fuelAnalyticsMComparison;
            // A null DTO is bound as four zeros, so the views show values such as "0.0" rather
            // than staying blank.
            if (fuelAnalytics != null) {
                fuelAnalyticsMLastFuel = fuelAnalytics.getMLastFuel();
                comparison = fuelAnalytics.getComparison();
                fuelAnalyticsMCurrentFuel = fuelAnalytics.getMCurrentFuel();
                fuelAnalyticsMComparison = fuelAnalytics.getMComparison();
            } else {
                fuelAnalyticsMLastFuel = 0.0;
                comparison = 0.0;
                fuelAnalyticsMCurrentFuel = 0.0;
                fuelAnalyticsMComparison = 0.0;
            }
            // Example: a last fuel of 12.5 gives "<label> 12.5", which later becomes "<label> 12.5
            // <unit>" once the unit label is appended.
            String lastFuelLabel = lastFuelView.getResources().getString(R.string.last_fuel_consumed) + " " + fuelAnalyticsMLastFuel;
            boolean arrowDown = true;
            // The text colour is chosen from getComparison, while the arrow and the percentage
            // text come from getMComparison.
            boolean compareComparison = comparison < 0.0;
            String stringValueOfCurrentFuel = String.valueOf(fuelAnalyticsMCurrentFuel);
            String stringValueOfComparison = String.valueOf(fuelAnalyticsMComparison);
            // The arrow points down only when mComparison is strictly negative; a value of zero
            // gets the up arrow.
            if (!(fuelAnalyticsMComparison < 0.0)) {
                arrowDown = false;
            }
            if (fuelAnalyticsDirtyFlags != 0L) {
                dirtyFlags |= compareComparison ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= arrowDown ? 32L : 16L;
            }
            String lastFuelPrefix = lastFuelLabel + " ";
            TextView colorView;
            int colorRes;
            // A negative comparison turns the text red. Zero or a positive value turns it green.
            if (compareComparison) {
                colorView = comparisonView;
                colorRes = R.color.n_red_dot;
            } else {
                colorView = comparisonView;
                colorRes = R.color.n_green_dot;
            }
            // Resolves the colour resource to an int through the comparison view's context, so the
            // result is ready for setTextColor.
            comparisonColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            String currentFuelPrefix = stringValueOfCurrentFuel + " ";
            // Example: an mComparison of -3.5 gives "-3.5 %", drawn with the down arrow.
            comparisonText = stringValueOfComparison + " %";
            Context drawableContext;
            int drawableRes;
            if (arrowDown) {
                drawableContext = comparisonView.getContext();
                drawableRes = R.drawable.baseline_arrow_downward_24;
            } else {
                drawableContext = comparisonView.getContext();
                drawableRes = R.drawable.baseline_arrow_upward_24;
            }
            comparisonDrawable = AppCompatResources.getDrawable(drawableContext, drawableRes);
            // Both fuel texts end with the unit label that DistanceUnits returns for the root
            // view's context; for example, a current fuel of 40.0 becomes "40.0 <unit>".
            lastFuelText = lastFuelPrefix + com.renlavel.gps.tracker.util.DistanceUnits.getUnitLabel(getRoot().getContext());
            currentFuelText = currentFuelPrefix + com.renlavel.gps.tracker.util.DistanceUnits.getUnitLabel(getRoot().getContext());
        } else {
            // These placeholder values never reach the views, because the writes below are guarded
            // by the same mask 3.
            comparisonText = null;
            lastFuelText = null;
            currentFuelText = null;
            comparisonDrawable = null;
            comparisonColor = 0;
        }
        // Writes all four outputs together. The drawable is set on the start side of the
        // comparison text.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.currentFuelView, currentFuelText);
            TextViewBindingAdapter.setDrawableStart(this.comparisonView, comparisonDrawable);
            TextViewBindingAdapter.setText(this.comparisonView, comparisonText);
            this.comparisonView.setTextColor(comparisonColor);
            TextViewBindingAdapter.setText(this.lastFuelView, lastFuelText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        // Only variable id 1 is recognised. Any other id returns false, so the caller knows the
        // variable does not belong to this binding.
        if (1 == variableId) {
            setFuelAnalytics((FuelAnalyticsDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field can report a
        // change here.
        return false;
    }
}
