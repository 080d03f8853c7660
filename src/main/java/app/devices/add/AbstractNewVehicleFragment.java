/*
 * Abstract base fragment for the add-vehicle screens. It inflates one shared layout and holds the
 * view references, adapter, Calendar and date-set listener that subclasses assign through the
 * setters. In onViewCreated it fetches AddVehicleViewModel through a ViewModelProvider owned by
 * this fragment, which uses the Hilt-aware default factory from BaseHiltFragment. The view model
 * can only be read after onViewCreated has run. Subclasses supply onClick for the click-listener
 * interface.
 */
package app.devices.add;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import adapter.ItemListAdapter;

import com.renlavel.gps.tracker.newVehicle.AddVehicleViewModel;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractNewVehicleFragment extends BaseHiltFragment
        implements View.OnClickListener {
    private TextView emptyText;
    private SearchView searchView;
    private Calendar calendar;
    private ListView listView;
    private DatePickerDialog.OnDateSetListener datePickerListener;
    private ItemListAdapter listAdapter;
    public AddVehicleViewModel viewModel;

    /**
     * Returns the stored view model, or throws UninitializedPropertyAccessException naming
     * "viewModel" while it is unset, so the trailing null return is never reached.
     */
    public final AddVehicleViewModel getViewModel() {
        AddVehicleViewModel addVehicleViewModel = viewModel;
        if (addVehicleViewModel != null) {
            return addVehicleViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final DatePickerDialog.OnDateSetListener getDatePickerListener() {
        return datePickerListener;
    }

    public final void setDatePickerListener(DatePickerDialog.OnDateSetListener onDateSetListener) {
        datePickerListener = onDateSetListener;
    }

    public final ListView getListView() {
        return listView;
    }

    public final void setListView(ListView listView) {
        this.listView = listView;
    }

    public final Calendar getCalendar() {
        return calendar;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public final ItemListAdapter getListAdapter() {
        return listAdapter;
    }

    public final void setListAdapter(ItemListAdapter adapter) {
        listAdapter = adapter;
    }

    public final TextView getEmptyText() {
        return emptyText;
    }

    public final void setEmptyText(TextView textView) {
        emptyText = textView;
    }

    public final SearchView getSearchView() {
        return searchView;
    }

    public final void setSearchView(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * checkNotNullParameter rejects null, so once the view model is assigned the field cannot go
     * back to null through this setter.
     */
    public final void setViewModel(AddVehicleViewModel addVehicleViewModel) {
        Intrinsics.checkNotNullParameter(addVehicleViewModel, "<set-?>");
        viewModel = addVehicleViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(com.rytmap.gps.R.layout.fragment_abstract_new_vehicle, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The provider is keyed to this fragment's ViewModelStore, so later lookups on the same
        // fragment get the same instance, and it survives configuration changes.
        setViewModel((AddVehicleViewModel) new androidx.lifecycle.ViewModelProvider(this)
                .get(AddVehicleViewModel.class));
    }
}
