/*
 * Hosts a BaseFilterFragment whose list is driven by one FilterAdapter owned here. onCreate sets
 * the fragment's fields before committing it, then selects the starting type so the adapter gets
 * filled. For the dashboard, the fragment shows a client/transporter choice and reports switches
 * back to this activity. onFilterTypeChanged then reloads the adapter from the client/transporter
 * list saved at login, with the saved selection and select-all flag. Other callers get the vehicle
 * map and the fixed type "vehicles".
 */
package com.renlavel.gps.tracker.filter

import android.os.Bundle
import android.view.View
import app.databinding.FilterBinding2
import com.rytmap.gps.R
import com.renlavel.gps.tracker.util.PrefUtils

/**
 * The filter screen. Started with extra "activity": "dashboard" picks clients or transporters for
 * the home lists, anything else picks the vehicles of the reports (vehicle number to ouid). The
 * button saves the choice through applyFilter.
 */
class FilterActivity : FilterSelectionActivity() {

    private lateinit var binding: FilterBinding2
    private val adapter by lazy { FilterAdapter(this, ArrayList()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FilterBinding2.inflate(layoutInflater)
        setContentView(binding.rootView)
        setUpActionBar(binding.toolbar.myToolbar, getString(R.string.filter_title))
        filterType = intent.getStringExtra("activity")

        val fragment = BaseFilterFragment()
        fragment.filterAdapter = adapter
        filterHost = fragment
        if (filterType == "dashboard") {
            val client = getString(R.string.filter_Client)
            fragment.types = listOf(client, getString(R.string.filter_transpoter))
            fragment.selectedType = client
            fragment.typeListener = this
            // The fragment's view is not built yet at this point, so selectAllBox is still null
            // here. The fragment reads isAllItemsSelected itself when it creates the box.
            onFilterTypeSelected(client)
        } else {
            adapter.setMapData(PrefUtils.getKeysAndOuids() ?: emptyMap())
            onFilterTypeSelected("vehicles")
        }
        binding.userInfoFragmentFrame.visibility = View.GONE
        supportFragmentManager.beginTransaction().replace(R.id.user_fragment_frame, fragment).commit()
        binding.reportFabMenu.setOnClickListener { applyFilter() }
    }

    /**
     * Copies the adapter's selection into a new set, or gives null when the adapter has none.
     */
    override fun getSelectedItems(): MutableSet<String>? = adapter.getSelection()?.toMutableSet()

    override fun isSelectAll(): Boolean = adapter.isAllItemsSelected()

    override fun onFilterTypeChanged(filter: String?) {
        filterState = FilterState(filter)
        val data = PrefUtils.getClientTransporterData() ?: emptyList()
        // A label that matches neither string, such as "vehicles", leaves the adapter's data as it
        // is and only records the new state.
        when (filter) {
            getString(R.string.filter_Client) -> {
                val clients = data.mapNotNull { it.clientUsername }.toSet()
                adapter.setData(clients, PrefUtils.getSelectedClientSet()?.toMutableSet() ?: HashSet(), PrefUtils.isAllClientSelected())
            }
            getString(R.string.filter_transpoter) -> {
                val transporters = data.flatMap { it.transporterUsernames ?: emptyList() }.toSet()
                adapter.setData(transporters, PrefUtils.getSelectedTransporterKeys()?.toMutableSet() ?: HashSet(), PrefUtils.isAllTransporterSelected())
            }
        }
        filterHost?.selectAllBox?.isChecked = adapter.isAllItemsSelected()
    }
}
