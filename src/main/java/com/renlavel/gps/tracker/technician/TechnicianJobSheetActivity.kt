/*
 * Shows technician job sheets in three tabs (all, complete, pending), loading the list through
 * TechnicianViewModel and filtering it locally by status and by a vehicle-number search. onCreate
 * starts the load and observes technicianList. Each successful result replaces allData, and
 * setupTabs then pushes filtered slices into the pager pages. searchQuery and statusFilter are
 * shared state that filterList reads from every entry point: tab selection, search typing, search
 * close and swipe refresh. The tab listener is added on the first successful load only.
 */
package com.renlavel.gps.tracker.technician

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.TechnicianJobSheetStatus
import com.renlavel.gps.tracker.model.TechnicianData
import app.databinding.ActivityTechnicianJobSheetBinding
import jobsheet.JobSheetPage
import technician.jobsheet.TechnicianPagerAdapter

class TechnicianJobSheetActivity : TechnicianBaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityTechnicianJobSheetBinding
    lateinit var viewModel: TechnicianViewModel
    private lateinit var textPageAdapter: TechnicianPagerAdapter

    /**
     * Unfiltered list from the last successful load. While it is null, filterList returns null and
     * every caller skips updating pages and the empty view.
     */
    private var allData: List<TechnicianData>? = null
    /**
     * Current search text used by all filterList callers. It is reset to empty when the search
     * view is set up or closed.
     */
    private var searchQuery: String = ""
    /**
     * Status of the selected tab, written only in onTabSelected: position 1 maps to COMPLETE, 2 to
     * PENDING and anything else to ALL.
     */
    private var statusFilter: TechnicianJobSheetStatus = TechnicianJobSheetStatus.ALL
    /**
     * setupTabs runs on every successful load, so this flag stops the tab listener from being
     * added more than once.
     */
    private var tabListenerAdded = false


    private fun setTabTitle(tabTitles: Array<out String>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    /**
     * Called from setupTabs and onRefresh so the selected tab is bold without waiting for a
     * selection change to reach the listener.
     */
    private fun updateSelectedTabFont() {
        val tab = binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)
        tab?.let {
            val boldFont = ResourcesCompat.getFont(this, R.font.inter_bold)
            setTabTypeface(it, boldFont)
        }
    }

    /**
     * Visits only the direct children of the tab view and sets the typeface on each TextView among
     * them.
     */
    private fun setTabTypeface(tab: TabLayout.Tab, typeface: Typeface?) {
        for (i in 0 until tab.view.childCount) {
            val tabView = tab.view.getChildAt(i)
            if (tabView is TextView) {
                tabView.typeface = typeface
            }
        }
    }

    /**
     * A null list and an empty list both show the no-record view.
     */
    private fun updateEmptyView(list: List<TechnicianData>?) {
        val isEmpty = list.isNullOrEmpty()
        binding.noRecordFound.root.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }

    /**
     * Returns the adapter's page for the selected tab position, or null if the adapter has none
     * there.
     */
    private fun getCurrentPageFragment(): JobSheetPage? {
        val currentPos = binding.tabLayout.selectedTabPosition
        return textPageAdapter.getPage(currentPos)
    }

    private fun observeViewModel() {
        viewModel.technicianList.observe(this) { result ->
            when (result.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    binding.swipeRefreshLayout.isRefreshing = false
                    // Keeps the whole unfiltered list. Search and status filtering happen later in
                    // filterList.
                    allData =
                        result.apiResponseModel?.data as ArrayList<TechnicianData>
                    setupTabs()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    binding.swipeRefreshLayout.isRefreshing = false
                    handleApiError(result.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
    }

    /**
     * Page 0 always gets every item matching the search, then the selected page gets the slice for
     * the current status, and the empty view follows that slice. For example, with PENDING
     * selected on tab 2, page 0 gets all matches and page 2 gets only the pending matches.
     */
    private fun setupTabs() {
        updateSelectedTabFont()
        val all = filterList(searchQuery, TechnicianJobSheetStatus.ALL)
        all?.let {
            textPageAdapter.getPage(0)?.setData(it, searchQuery)
        }
        filterList(searchQuery, statusFilter)?.let {
            getCurrentPageFragment()?.setData(it, searchQuery)
            updateEmptyView(it)
        }

        if (tabListenerAdded) return
        tabListenerAdded = true
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val regularFont =
                        ResourcesCompat.getFont(view.context, R.font.inter_medium)
                    setTabTypeface(this, regularFont)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    val boldFont = ResourcesCompat.getFont(view.context, R.font.inter_bold)
                    setTabTypeface(this, boldFont)
                }

                // This mapping must match the title order in onCreate: All, Complete, Pending.
                statusFilter = when (tab?.position) {
                    1 -> TechnicianJobSheetStatus.COMPLETE
                    2 -> TechnicianJobSheetStatus.PENDING
                    else -> TechnicianJobSheetStatus.ALL
                }
                // The page receives its status before its data is replaced below.
                textPageAdapter.getPage(tab?.position ?: 0)?.setStatusFilter(statusFilter)
                tab?.let { selectedTab ->
                    textPageAdapter.getPage(selectedTab.position)?.let { currentPage ->
                        val filteredDataForPage = filterList(searchQuery, statusFilter)
                        filteredDataForPage?.let { data ->
                            currentPage.setData(data, searchQuery)
                            updateEmptyView(data)
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts from an empty query and shows the current status slice, then wires the close and text
     * listeners.
     */
    private fun setupSearch(searchView: SearchView) {

        searchQuery = ""
        val allFiltered = filterList("", statusFilter)
        allFiltered?.let {
            getCurrentPageFragment()?.setData(it, searchQuery)
            updateEmptyView(allFiltered)
        }
        // clearSearch returns false, so SearchView still performs its default close handling after
        // the list is reset.
        searchView.setOnCloseListener {
            clearSearch()
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filtering runs on every keystroke, so the current page always reflects the typed
            // text.
            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                val filtered = filterList(newText, statusFilter)
                filtered?.let {
                    getCurrentPageFragment()?.setData(it, searchQuery)
                    updateEmptyView(filtered)
                }

                return true
            }

            // Submit is consumed without further work because onQueryTextChange has already
            // filtered for the text.
            override fun onQueryTextSubmit(query: String) = true
        })
    }

    private fun clearSearch(): Boolean {
        searchQuery = ""
        val filtered = filterList("", statusFilter)
        filtered?.let {
            getCurrentPageFragment()?.setData(it, searchQuery)
            updateEmptyView(filtered)
        }
        return false
    }


    /**
     * Redraws the current page from cached data at once, then shows the spinner and reloads. The
     * SUCCESS branch stops the spinner and reapplies the tabs.
     */
    override fun onRefresh() {
        val currentList = filterList(searchQuery, statusFilter)
        currentList?.let {
            getCurrentPageFragment()?.setData(it, searchQuery)
            updateEmptyView(it)
        }
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.loadTechnicians()
        updateSelectedTabFont()
    }

    /**
     * Status matching ignores case on the status string. Search is a case-insensitive substring
     * match on vehicleNo, so query "ab" matches "XAB12", and a null vehicleNo never matches a
     * non-empty query. ALL with an empty query returns allData itself.
     */
    fun filterList(
        query: String,
        selectedStatus: TechnicianJobSheetStatus
    ): List<TechnicianData>? {
        return when (selectedStatus) {
            TechnicianJobSheetStatus.ALL -> if (query.isEmpty()) {
                allData
            } else {
                allData?.filter {
                    it.vehicleNo?.contains(query, true) == true
                }
            }
            TechnicianJobSheetStatus.PENDING -> allData?.filter {
                it.status.equals("PENDING", true) &&
                        (query.isEmpty() || it.vehicleNo?.contains(
                            query,
                            true
                        ) == true)
            }
            TechnicianJobSheetStatus.COMPLETE -> allData?.filter {
                it.status.equals("COMPLETE", true) &&
                        (query.isEmpty() || it.vehicleNo?.contains(
                            query,
                            true
                        ) == true)
            }
        }
    }


    /**
     * Sets up the view, view model and refresh listener, starts the first load, then builds the
     * pager and attaches tab titles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTechnicianJobSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.toolbarContainer.myToolbar
        setUpActionBar(toolbar, getString(R.string.jobsheet))
        viewModel = ViewModelProvider(this).get(TechnicianViewModel::class.java)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        viewModel.loadTechnicians()
        observeViewModel()

        textPageAdapter = TechnicianPagerAdapter(this, viewModel)
        binding.viewPager.setAdapter(textPageAdapter)
        // Keeps neighbouring pages created alongside the visible one, so all three tab pages stay
        // alive.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.setCurrentItem(0)

        val tabTitles = arrayOf(
            getString(R.string.all),
            getString(R.string.complete),
            getString(R.string.Pending)
        )
        // Titles are picked by position index, so tabTitles order must stay aligned with the
        // status mapping in onTabSelected.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabTitle(tabTitles, tab, position)
        }.attach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main, menu)
        val filterItem = menu?.findItem(R.id.action_filter)
        // The shared main menu is reused, with its filter action hidden on this screen.
        filterItem?.setVisible(false)
        val searchItem = menu?.findItem(R.id.action_search)
        // The search item's action view is cast to SearchView before its text field is looked up.
        val searchView = searchItem?.actionView as SearchView
        val searchTextView =
            searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // setTextCursorDrawable is only available from API 29, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchTextView.setTextCursorDrawable(R.color.white)
        }
        // Search wiring happens here because the SearchView only exists once the menu is inflated.
        setupSearch(searchView)
        return true
    }
}
