/*
 * Holds the views of a screen with a toolbar, a no-record panel and a chart header, each wrapped
 * in its own binding, plus a pie chart, its container, a list and the btn_add button. No variables
 * are bound, so executeBindings only clears the dirty flags and setVariable rejects every id.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;

public class ChartListBinding extends DmsReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final ChartHeaderBinding chartHeaderBinding;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 1, 2 and 4 to 7 are mapped by id. Index 3, the chart header include, is not in
        // this table, and index 0 is the root layout.
        sViewsWithIds.put(R.id.tl, 1);
        sViewsWithIds.put(R.id.no_record_found, 2);
        sViewsWithIds.put(R.id.pie_chart_ll, 4);
        sViewsWithIds.put(R.id.dms_pie_chart, 5);
        sViewsWithIds.put(R.id.snoDataRecyclerView, 6);
        sViewsWithIds.put(R.id.btn_add, 7);
    }

    private long mDirtyFlags = -1L;

    public ChartListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // 8 is the length of the view array, indices 0 to 7.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write; clearing the flags is what lets hasPendingBindings turn
            // false.
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the only flag this class sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ChartListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View view, @NonNull Object[] objects) {
        // Each include slot is wrapped in its binding only when mapBindings found a view there;
        // otherwise the base class receives null.
        super(bindingComponent, view, 0
                , (com.getbase.floatingactionbutton.FloatingActionButton
                ) objects[7]
                , (com.github.mikephil.charting.charts.PieChart
                ) objects[5]
                , objects[2] != null ? NoRecordFoundBinding.bind((android.view.View) objects[2]) : null
                , (android.widget.LinearLayout
                ) objects[4]
                , (com.renlavel.gps.tracker.view.SnoDataRecyclerView
                ) objects[6]
                , objects[1] != null ? ToolbarBinding.bind((android.view.View) objects[1]) : null);
        this.rootLayout =
                (android.widget.RelativeLayout
                ) objects[0];
        this.rootLayout.setTag(null);
        // The chart header binding is kept in this class rather than passed to the base class, and
        // it may be null.
        this.chartHeaderBinding = objects[3] != null ? ChartHeaderBinding.bind((android.view.View) objects[3]) : null;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variable is handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
