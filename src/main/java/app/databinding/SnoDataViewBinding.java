/*
 * An abstract data-binding base holding three final children: an included no-record layout
 * binding, a SnoDataRecyclerView and an included toolbar binding. Concrete subclasses pass all
 * three in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public abstract  class SnoDataViewBinding extends ViewDataBinding {
    @NonNull
    public final NoRecordFoundBinding noRecordFound;
    @NonNull
    public final SnoDataRecyclerView snoDataRecyclerView;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    /**
     * Forwards the binding component, root view and local field count to ViewDataBinding, then
     * stores the three children as given.
     */
    protected SnoDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NoRecordFoundBinding noRecordFound, SnoDataRecyclerView snoDataRecyclerView,
        ToolbarBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noRecordFound = noRecordFound;
        this.snoDataRecyclerView = snoDataRecyclerView;
        this.toolbarLayout = toolbarLayout;
    }

}
