/*
 * Hosts VehicleListFragment3 in a frame under a toolbar with search and filter actions. The
 * activity serves as its own Hilt component manager so the fragment can build its component from
 * it. Search text changes go to the fragment's vehicleListAdapter filter, and opening or closing
 * the search turns the adapter's search mode on or off. A system search intent delivered to
 * onNewIntent has its query copied into the search field.
 */
package com.renlavel.gps.tracker.vehicleList

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import app.base.BaseActivity2
import app.databinding.DefaultVehicleListBinding
import app.access.ThemeHelper
import com.rytmap.gps.R
import com.renlavel.gps.tracker.filter.FilterActivity
import com.renlavel.gps.tracker.util.AppConstants
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import vehiclelist.VehicleListFragment
import vehiclelist.VehicleListFragment3

open class DefaultVehicleListActivity : BaseActivity2(), GeneratedComponentManager<Any> {
    // VehicleListFragment3 is a Hilt-style fragment: its component is built from its activity's.
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Hands out the activity-level component that componentManager creates on first access.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Set only by showVehicleList, so it stays null until onCreate has run. The search callbacks
     * use safe calls for that reason.
     */
    var fragment: VehicleListFragment? = null
        private set
    /**
     * The search view's inner text field, kept so onNewIntent can write a query into it. It is
     * null until the menu has been created.
     */
    private var searchText: EditText? = null

    lateinit var binding: DefaultVehicleListBinding

    /**
     * Returning false keeps SearchView's default close, which clears and collapses the field.
     */
    private fun onSearchClosed():Boolean{
        fragment?.vehicleListAdapter?.setSearchEnabled(false)
        return  false
    }
    private fun onSearchClicked(v: View?) {
        fragment?.vehicleListAdapter?.setSearchEnabled(true)
    }

    /**
     * Finishing directly skips the default back handling, which would first pop the fragment
     * transaction added to the back stack in showVehicleList and leave the frame empty.
     */
    override fun onBackPressed() {
        this.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DefaultVehicleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The status extra may be absent, so it is nullable and passed on as is to the overridable
        // showVehicleList.
        val vehicleStatus:String? = intent.getStringExtra(AppConstants.vehicleStatusKey)
        setupToolbar()
        showVehicleList(vehicleStatus)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.vehicle_list)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.back_action)
        binding.toolbar.setNavigationOnClickListener { view:View? ->
            this.finish()
        }

    }

    /**
     * Open so subclasses can show a different list. replace() removes any fragment already in
     * vehicle_content_frame, and the fragment is tagged "list_fragment".
     */
    open fun showVehicleList(status: String?) {
        fragment = VehicleListFragment3()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The cast only narrows to the concrete type that was just assigned.
        transaction.replace(R.id.vehicle_content_frame, fragment as VehicleListFragment3, "list_fragment")
        transaction.addToBackStack(null)
        transaction.commit()
    }
    fun setupSearchView(searchView: SearchView) {
        searchView.setOnCloseListener(SearchView.OnCloseListener {onSearchClosed()} )
        searchView.setOnSearchClickListener(View.OnClickListener {view->onSearchClicked(view) })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView, which uses the searchable info to send
            // an ACTION_SEARCH intent.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // newText may be null and is passed to the filter unchanged.
                fragment?.vehicleListAdapter?.filter?.filter(newText)
                return true
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        ThemeHelper.applyMenuStyle(this, null, menu)

        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.queryHint = resources.getString(R.string.home_search_view_hint)

        // This is AppCompat's id for the search view's text field.
        searchText = searchView.findViewById(androidx.appcompat.R.id.search_src_text)

        val mSearchService = getSystemService(Context.SEARCH_SERVICE)
        // Links the search view to this activity's searchable configuration, so a submitted query
        // comes back here as ACTION_SEARCH.
        searchView.setSearchableInfo((mSearchService as SearchManager).getSearchableInfo(componentName))
        setupSearchView(searchView)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        // Intents with any other action are ignored.
        if (Intent.ACTION_SEARCH == action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchText?.setText(query)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result: Boolean
        // The filter action opens FilterActivity with "dashboard" as its caller. super is still
        // called for every item, so its return value is the result.
        if (item.itemId == R.id.action_filter) {
            val intent = Intent(this, FilterActivity::class.java)
            intent.putExtra("activity", "dashboard")
            startActivity(intent)
        }
        result = super.onOptionsItemSelected(item)
        return result
    }
}
