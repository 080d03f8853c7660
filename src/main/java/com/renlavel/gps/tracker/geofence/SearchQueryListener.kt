/*
 * Consumes submitted search queries without acting on them, and returns false on text changes so
 * the search view's own handling runs.
 */
package com.renlavel.gps.tracker.geofence

import androidx.appcompat.widget.SearchView

class SearchQueryListener : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        return false
    }
}
