/*
 * Data binding for a list screen whose layout has no binding expressions. The static id table
 * places the toolbar, the empty-record include, the list and the add button in fixed slots of a
 * six-slot array, and the superclass receives that array. The dirty flags exist only to take part
 * in the rebind cycle; executeBindings just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

public class CoinReportLayoutBinding extends PlaybackDocsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No tagged includes here. The included layouts are found by id through the table below
        // and wrapped by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl, 1);
        sViewsWithIds.put(R.id.no_record_found, 2);
        sViewsWithIds.put(R.id.snoDataRecyclerView, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final ChartHeaderBinding includedLayout;

    private long mDirtyFlags = -1L;

    public CoinReportLayoutBinding(@NonNull final DataBindingComponent bindingComponent,
                                   @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private CoinReportLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. Slots 1 and 2 hold included layouts, so they are wrapped
        // with their binding's bind, and left null when mapBindings put no view there.
        super(bindingComponent, root, 0
                , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[5]
                , bindings[2] != null ? NoRecordFoundBinding.bind((android.view.View) bindings[2]) : null
                , (com.renlavel.gps.tracker.view.SnoDataRecyclerView) bindings[4]
                , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Left null when mapBindings put nothing in slot 3.
        this.includedLayout = bindings[3] != null ? ChartHeaderBinding.bind((android.view.View) bindings[3]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: there are no variables, so a full invalidation is the only
                // reason to rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
