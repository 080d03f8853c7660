/*
 * Shows a searchable list of geofences and opens a tapped one for editing. A row tap in
 * GeofenceNamesAdapter arrives at onItemClick, which records the item, serializes it to JSON with
 * Gson and starts GeofenceActivity in edit mode. Typing in the toolbar search hides the add
 * button, filters the adapter and passes the filtered list to callback. Closing the search shows
 * the button again.
 */
package app.checkable.list

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import app.base.BaseActivity2
import app.databinding.GeofenceNameListBinding
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.geofence.GeofenceActivity
import com.renlavel.gps.tracker.model.GeoDetailData

abstract class BaseGeofenceListActivity : BaseActivity2(), GeofenceNamesAdapter.OnItemClickListener {
    lateinit var binding:GeofenceNameListBinding
    var adapter: GeofenceNamesAdapter? = null
    var items : List<GeoDetailData>? = null
    var selectedGeofence: GeoDetailData? = null
        private set
    var callback: GeofenceListCallback? = null
    /**
     * Open so subclasses can change what a tap does, and selectedGeofence is set before the
     * activity starts, so it still holds the last opened item afterwards.
     */
    open fun openGeofence(item: GeoDetailData) {
        selectedGeofence = item
        val gson3= Gson()
        val selectedGeofenceJson = gson3.toJson(item,GeoDetailData::class.java)
        val i = Intent(this, GeofenceActivity::class.java)
        // GeofenceActivity reads the geofence back from this JSON string, so the extra key and the
        // GeoDetailData shape must match on both sides.
        i.putExtra("selected geofence data", selectedGeofenceJson)
        i.putExtra("isEdit", true)
        startActivity(i)
    }

    override fun onItemClick(item: Any) {

        // The adapter only ever passes GeoDetailData rows, so the cast holds.
        openGeofence(item as GeoDetailData)
    }
    private fun onSearchClosed() :Boolean{
        binding.btnAddGeofence.visibility = View.VISIBLE
        // Returning false lets SearchView run its default close, clearing and collapsing the
        // field.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.geofencelist_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.search)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Log.d("onQueryTextChange: ",newText)
                // The add button stays hidden until the search is closed, even if the query is
                // cleared.
                binding.btnAddGeofence.visibility = View.GONE
                // the filter publishes asynchronously, so read the result once it is published
                adapter?.filter?.filter(newText) { _ ->
                    // Runs after the results for this query have been published.
                    val updatedItems = adapter?.filteredData
                    updatedItems?.let { callback?.updateItems(it) }

                }
                // Returning true marks the change as handled.
                return true
            }
        })
        searchView.setOnCloseListener(SearchView.OnCloseListener {onSearchClosed()} )
        return true
    }

}
