/*
 * Base screen for picking filter entries (vehicles, transporters or clients). It saves the chosen
 * set to PrefUtils and closes with RESULT_OK. Subclasses supply the current selection and react to
 * type switches. onFilterTypeSelected flips the transporter and client flags, and applyFilter
 * later reads them to decide which preferences to write. The search box in the options menu sends
 * each typed query to the filter of filterHost's adapter.
 */
package com.renlavel.gps.tracker.filter

import android.content.Intent
import android.view.Menu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import app.base.BaseActivity2
import com.rytmap.gps.R
import com.renlavel.gps.tracker.util.PrefUtils

abstract class FilterSelectionActivity : BaseActivity2(), FilterSelectionContract.OnFilterTypeSelectedListener {

    var filterState : FilterState?=null
    /**
     * Host fragment whose adapter receives search queries and which maps clients to transporter
     * keys; while null, queries are dropped and the mapped transporter keys come out null.
     */
    var filterHost : BaseFilterFragment?=null
    /**
     * At most one of these two flags is true after onFilterTypeSelected. Both start false, so
     * until a type is picked applyFilter runs neither the transporter nor the client path.
     */
    private var transporterFilterOn=false
    private var clientFilterOn=false
    /**
     * Compared against the literal "dashboard" in applyFilter; any other value, including null,
     * takes the vehicle path.
     */
    var filterType : String? = null
    /**
     * Null stands for nothing selected: every apply path then shows a toast and returns instead of
     * finishing.
     */
    abstract fun getSelectedItems(): MutableSet<String>?
    abstract fun isSelectAll(): Boolean
    abstract fun onFilterTypeChanged(filter: String?)

    /**
     * The result intent carries no extras; the selection has already been written to PrefUtils
     * before this is called.
     */
    private fun finishWithResult() {
        val data = Intent()
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * The vehicle path runs for every filterType other than dashboard. The transporter or client
     * path then also runs if onFilterTypeSelected set its flag.
     */
    fun applyFilter() {
        if (filterType != "dashboard") {
            if (getSelectedItems() == null) {
                Toast.makeText(this, "Selected at least one vehicle", Toast.LENGTH_SHORT).show()
                return
            }
            // The null check above allows this cast. getSelectedItems is called again here, so the
            // subclass is expected to return the same set on both calls.
            val selectedOuids: Set<String> = getSelectedItems() as Set<String>
            PrefUtils.setSelectedOuidsForFilterReport(selectedOuids)
            finishWithResult()
        }

        if(transporterFilterOn) {
        applyTransporterFilter(getSelectedItems(), isSelectAll())
        }
        if(clientFilterOn) {
            applyClientFilter()
        }

    }

    private fun applyTransporterFilter(selectedTransporter: MutableSet<String>?, allSelected: Boolean) {
        if (selectedTransporter == null || getSelectedItems() == null) {
            Toast.makeText(this, "Selected at least one transperter", Toast.LENGTH_SHORT).show()
            return
        } else {
            PrefUtils.setAllTransporterSelected(allSelected)
            PrefUtils.setSelectedTransporterKeys(selectedTransporter)
            finishWithResult()
        }
    }
    private fun applyClientFilter() {
        if (getSelectedItems() == null) {
            Toast.makeText(this, "Selected at least one client", Toast.LENGTH_SHORT).show()
            return
        }else{


        // Client keys are saved first, then turned into transporter keys by filterHost so the
        // transporter preference follows the chosen clients.
        PrefUtils.setSelectedClientSet(getSelectedItems())
            getSelectedItems()?.let { items ->
                val mappedKeys = filterHost?.mapToTransporterKeys(items)
                PrefUtils.setSelectedTransporterKeys(mappedKeys)
            }

        PrefUtils.setAllClientSelected(isSelectAll())
        finishWithResult()}

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.filter_activity_menu, menu)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView

        searchView.queryHint = resources.getString(R.string.search_user)
        // Each keystroke re-runs the adapter filter; returning false on submit leaves submit to
        // the SearchView's default handling.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                filterHost?.filterAdapter?.filter?.filter(newText)
                return true
            }
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Labels are matched against localized resource strings, so user must equal the displayed text
     * exactly. The literal "vehicles" only forwards the change, and an unmatched value does
     * nothing.
     */
    override fun onFilterTypeSelected(user: String) {

        when (user) {
            // Before the screen switches away from clients, the current client selection and its
            // select-all state are stored so they survive the switch.
            resources.getString(R.string.filter_transpoter) -> {
                transporterFilterOn = true
                if (clientFilterOn) {
                    PrefUtils.setSelectedClientSet(getSelectedItems())
                    PrefUtils.setAllClientSelected(isSelectAll())
                }
                clientFilterOn = false
                onFilterTypeChanged(user)
            }
            resources.getString(R.string.filter_Client) -> {
                transporterFilterOn = false
                clientFilterOn = true
                onFilterTypeChanged(user)
            }
            "vehicles" -> {
                transporterFilterOn = false
                clientFilterOn = false
                onFilterTypeChanged(user)
            }
        }
    }

}
