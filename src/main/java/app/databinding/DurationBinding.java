/*
 * Binds a DurationDTO into a card showing total duration, a signed percentage comparison and the
 * last duration, while passing the bar chart and the longest and shortest layouts up to the
 * superclass. setDuration stores the DTO, sets dirty bit 1 and requests a rebind. executeBindings
 * later takes and clears the flags under the lock and, when bit 1 or 2 is set, derives the texts,
 * colour and arrow drawable and writes them to the views. invalidateAll sets bit 2, so the first
 * pass binds even before any DTO is set, showing zeros.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.DurationDTO;
import com.renlavel.gps.tracker.util.BindingUtils;
import com.renlavel.gps.tracker.util.ReportUtils;


public class DurationBinding extends DurationChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views reached only by ID go into slots 4 to 6 of the array that mapBindings fills; slots
        // 0 to 3 are the tagged card and text views read in the constructor.
        sViewsWithIds.put(R.id.duration_barchart, 4);
        sViewsWithIds.put(R.id.longest_duration_layout, 5);
        sViewsWithIds.put(R.id.shortest_duration_layout, 6);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView card;
    @NonNull
    private final android.widget.TextView comparison;
    @NonNull
    private final android.widget.TextView lastDuration;
    @NonNull
    private final android.widget.TextView totalDuration;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 2.
     */
    private long dirtyFlags = -1;

    public DurationBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 7 views, by tag for slots 0
        // to 3 and by the ID map above for 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DurationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
        );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        // Once a tagged view has been placed in its slot, its tag is cleared so it no longer
        // carries the layout's binding marker.
        this.card.setTag(null);
        this.totalDuration = (android.widget.TextView) bindings[1];
        this.totalDuration.setTag(null);
        this.comparison = (android.widget.TextView) bindings[2];
        this.comparison.setTag(null);
        this.lastDuration = (android.widget.TextView) bindings[3];
        this.lastDuration.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.databinding.DurationChartBinding
    public void setDuration(@Nullable DurationDTO duration) {
        this.duration = duration;
        synchronized (this) {
            // Bit 1 records a new DTO; executeBindings tests mask 3, so either this bit or the bit
            // 2 from invalidateAll triggers a full rebind.
            this.dirtyFlags |= 1L;
        }
        // Property id 1 is the same id setVariable accepts for the duration.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String lastDurationValue;
        long dirtyFlags;
        int compareToColor;
        long totalDurationValue;
        // Copying and clearing under the lock means a setDuration arriving during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DurationDTO durationDTO = this.duration;
        String comparisionText = null;
        Drawable comparisionDrawable = null;
        if ((dirtyFlags & 3) != 0) {
            double comparision;
            long lastDuration;
            if (durationDTO != null) {
                comparision = durationDTO.getComparision();
                totalDurationValue = durationDTO.getTotalDuration();
                lastDuration = durationDTO.getLastDuration();
            } else {
                // A null DTO binds as zeros: the comparison reads "0.0 %" with a green up arrow,
                // because 0 is not negative.
                totalDurationValue = 0;
                lastDuration = 0;
                comparision = 0.0d;
            }
            boolean isNegative = comparision < 0.0d;
            // Plain double-to-string concatenation, for example -12.5 gives "-12.5 %", which then
            // takes the red colour and the down arrow.
            comparisionText = comparision + " %";
            String lastDurationText = ReportUtils.Companion.formatHours(lastDuration);
            if ((dirtyFlags & 3) != 0) {
                if (isNegative) {
                    dirtyFlags |= 8L | 32L;
                } else {
                    dirtyFlags |= 4L | 16L;
                }
            }
            // The colour resource is resolved through the comparison view, so it follows that
            // view's context and theme.
            compareToColor = getColorFromResource(this.comparison, isNegative ? R.color.n_red_dot : R.color.n_green_dot);
            Context context = this.comparison.getContext();
            comparisionDrawable = AppCompatResources.getDrawable(context, isNegative ? R.drawable.baseline_arrow_downward_24 : R.drawable.baseline_arrow_upward_24);
            Resources res = this.lastDuration.getResources();
            // The localized last_duration label, a space, then the hours text from
            // ReportUtils.formatHours.
            lastDurationValue = res.getString(R.string.last_duration) + " " + lastDurationText;
        } else {
            lastDurationValue = null;
            totalDurationValue = 0;
            compareToColor = 0;
        }
        // Views are written only when bit 1 or 2 was set; otherwise they keep their current
        // content.
        if ((dirtyFlags & 3) != 0) {
            BindingUtils.setDurationText(this.totalDuration, totalDurationValue);
            TextViewBindingAdapter.setDrawableStart(this.comparison, comparisionDrawable);
            TextViewBindingAdapter.setText(this.comparison, comparisionText);
            this.comparison.setTextColor(compareToColor);
            TextViewBindingAdapter.setText(this.lastDuration, lastDurationValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a set or invalidate is still waiting for executeBindings to clear the
            // flags.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 2, which still falls
            // inside mask 3 and rebinds everything.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids as this class notifies them (notifyPropertyChanged).
        boolean variableSet = true;
        // Only id 1 is accepted; a value of the wrong type throws ClassCastException, and any
        // other id returns false so the caller knows the variable is not on this layout.
        if (1 == variableId) {
            setDuration((DurationDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }
}
