/*
 * Lists fuel prices by state. A spinner filled with state names from resources triggers a price
 * fetch for the chosen state, and the results show in the recycler view through the inherited
 * adapter.
 */
package app.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.rytmap.gps.R
import app.databinding.StatePriceBinding

class FuelPriceFragment : AppFragment(), AdapterView.OnItemSelectedListener {

    lateinit var binding: StatePriceBinding


    private var states: MutableList<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = StatePriceBinding.bind(inflater.inflate(R.layout.state_fuel_price_fragment_layout, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        states = resources.getStringArray(R.array.states).toMutableList()
        // The spinner adapter holds this same list, so the position passed to onItemSelected
        // indexes states directly.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, states as MutableList<String>)
        binding.spnrStates.adapter = adapter
        binding.spnrStates.onItemSelectedListener = this
        binding.statePriceRecyclerView.layoutManager = LinearLayoutManager(context)
        // this.adapter is the inherited price adapter, not the local spinner adapter above.
        binding.statePriceRecyclerView.adapter = this.adapter
        getScreenDensityValue()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A spinner also calls this on its first layout, so the first state is fetched without any
        // user input.
        viewModel.fetchFuelPrice(null, states?.get(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }




}
