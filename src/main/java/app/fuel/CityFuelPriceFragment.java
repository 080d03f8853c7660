/*
 * Shows a spinner of city names from a string-array resource above a price list, and asks the view
 * model for prices whenever a city is picked. onCreateView inflates the layout and stores the
 * binding. onViewCreated then fills cities, attaches the spinner adapter with this fragment as the
 * selection listener, and sets up the recycler view with getAdapter. onItemSelected indexes cities
 * by spinner position, so onViewCreated must have filled the list before any selection arrives.
 */
package app.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;

import kotlin.collections.ArraysKt;

import app.databinding.CityPriceBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class CityFuelPriceFragment extends CityAppFragment implements AdapterView.OnItemSelectedListener {

    /**
     * Filled in onViewCreated from the resource array. Its order is the spinner's order, which
     * onItemSelected relies on.
     */
    public List<String> cities;
    public CityPriceBinding binding;

    public final List<String> getCities() {
        List<String> cities = this.cities;
        if (cities != null) {
            return cities;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cities");
        return null;
    }

    public final void setBinding(CityPriceBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setCities(List<String> cities) {
        Intrinsics.checkNotNullParameter(cities, "<set-?>");
        this.cities = cities;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.city_fuel_price_fragment_layout, container, false);
        // Stored before the root is returned because onViewCreated reads the field directly to
        // reach the spinner and the recycler view, so onCreateView must run first.
        binding = CityPriceBinding.bind(view);
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String[] stringArray = getResources().getStringArray(R.array.cities);
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.cities)");
        // Copies the resource array into a list. For a resource with three names, spinner
        // positions 0 to 2 map to the same indexes here.
        cities = ArraysKt.toList(Arrays.copyOf(stringArray, stringArray.length));

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, cities);
        binding.citiesSpinner.setAdapter(stringArrayAdapter);
        binding.citiesSpinner.setOnItemSelectedListener(this);

        binding.cityPriceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.cityPriceRecyclerView.setAdapter(getAdapter());
        getScreenDensityValue();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The city is looked up by spinner position and passed to fetchStatePrices with null as
        // its second argument. The parent goes through the Intrinsics null check first; the row
        // view may be null and is not used.
        Intrinsics.checkNotNullParameter(parent, "parent");
        getViewModel().fetchStatePrices(cities.get(position), null);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing to do
    }

    /**
     * While the field is still null, the Intrinsics helper is called with the property name
     * instead of returning the binding.
     */
    public final CityPriceBinding getBinding() {
        CityPriceBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }
}
