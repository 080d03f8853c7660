/*
 * Holds the seven fixed views of a filter panel as final fields set once by the constructor: two
 * buttons, a check box, a list, a search field, an empty-state text and the panel layout. It also
 * carries one bindable label. It has no inflate or bind method of its own, so an instance exists
 * only through a subclass calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterPanelBinding
        extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final CheckBox selectCheckBox;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RelativeLayout panelLayout;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final TextView emptyText;
    @Bindable
    protected String label;

    protected FilterPanelBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button _primaryButton,
            Button _secondaryButton,
            CheckBox _selectCheckBox,
            RecyclerView _listView,
            RelativeLayout _panelLayout,
            EditText _searchField,
            TextView _emptyText
    ) {
        // The base class must be initialised before the view fields are assigned; the local field
        // count passed here tells it how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = _primaryButton;
        this.secondaryButton = _secondaryButton;
        this.selectCheckBox = _selectCheckBox;
        this.listView = _listView;
        this.panelLayout = _panelLayout;
        this.searchField = _searchField;
        this.emptyText = _emptyText;
    }

    public abstract void setLabel(
            String label
    );
}
