/*
 * Shows kilometre totals for a group as a table and a horizontal bar chart, for a date range the
 * user picks. A range comes from the today, yesterday and week buttons through applyDayRange, or
 * from KmFilterDialogFragment, whose result returns through onFilterApplied to loadReport.
 * observeViewModel reacts to the report states. On success it stores the rows in summaryRows,
 * chartRows and sortedList, sorts them, and redraws the table and the chart. Search text narrows
 * summaryRows into sortedList. The isLoaded flag, reset through resultLiveData, keeps the filter
 * dialog from being opened twice.
 */
package com.renlavel.gps.tracker.lannoLix

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.DayEnum
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.AnalyticsLogger
import app.databinding.GroupSummaryKMBinding
import adapter.SummaryAdapter
import java.util.Collections
import java.util.Locale

class GroupSummaryKMActivity : GroupKmBaseActivity(), KmFilterDialogFragment.OnFilterListener, View.OnClickListener {
    /**
     * Public and lateinit; assigned in onCreate before any listener or observer touches it.
     */
    lateinit var binding: GroupSummaryKMBinding
    /* Click Listener methods */
    private fun bindClickListeners() {
        // The four range buttons all go to onClick, which dispatches by view id.
        binding.groupSummaryActionToday.setOnClickListener(this)
        binding.groupSummaryActionYesterday.setOnClickListener(this)
        binding.groupSummaryActionWeek.setOnClickListener(this)
        binding.groupSummaryActionCustom.setOnClickListener(this)
    }

    /* Search view on expand and collapse */
    private fun setupSearchView(searchView: SearchView) {
        // Set the listener for the close button
        searchView.setOnCloseListener {
            // Code to execute when the search view is closed
            binding.groupSummaryActionCustom.visibility = View.VISIBLE
            false // Return false so the default close behavior still runs
        }
        // Set the listener for the search button
        searchView.setOnSearchClickListener {
            // The custom-range button is hidden while search is expanded, and the close listener
            // above shows it again.
            binding.groupSummaryActionCustom.visibility = View.GONE
        }
        // Set the listener for query text changes
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling. Filtering
                // already happens on each text change.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                // Each change refilters from the full summaryRows, so deleting characters widens
                // the result again.
                filterByQuery(s)
                return true
            }
        })
    }

    private fun openCustomDateDialog(isCustomDate: Boolean = false) {
        // isLoaded becomes true before show, and only resultLiveData emitting false (see
        // observeViewModel) lets another dialog open.
        if (!isLoaded) {
            isLoaded = true
            // resultLiveData is handed over so the dialog can report its loading state back to
            // this activity.
            val customDateDialogFragment = KmFilterDialogFragment(resultLiveData, isCustomDate, vehicleFilter,false)
            // Not cancelable, so back press or an outside touch cannot dismiss it.
            customDateDialogFragment.isCancelable = false
            customDateDialogFragment.show(
                supportFragmentManager,
                AppConstants.getGroupSummaryFragmentTag()
            )
        }
    }
     fun selectLastWeek() {
        binding.dateRangeView.setText(resources.getString(R.string.group_lannolix_last_week))
        // The label set here is replaced by the formatted searchDate once a non-empty result
        // arrives.
        applyDayRange(DayEnum.WEEK)
    }
     fun selectToday() {
        binding.dateRangeView.setText(resources.getString(R.string.today))
        applyDayRange(DayEnum.TODAY)
    }
    fun selectYesterday() {
        binding.dateRangeView.setText(resources.getString(R.string.group_lannolix_yesterday))
        applyDayRange(DayEnum.YESTERDAY)
    }

    /* Observe the report results and the dialog loading state */
    fun observeViewModel() {
        viewModel.resultsLiveData().observe(this) { lannoLix ->
            when (lannoLix?.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    // The toolbar subtitle shows the vehicle filter only when it is non-null and
                    // non-empty.
                    if (vehicleFilter != null && !vehicleFilter!!.isEmpty()) {
                        binding.tl.myToolbar.subtitle = vehicleFilter
                    }
                    AnalyticsLogger.logKmPage()
                    loadingAnimation.hide()
                    // Null or empty data takes the else branch: a toast plus the no-data view.
                    if ((lannoLix.apiResponseModel?.data as List<*>?) != null
                        && ((lannoLix.apiResponseModel?.data as List<*>?)?.size ?: 0) > 0
                    ) {
                        binding.dateRangeView.setVisibility(View.VISIBLE)
                        // Every underscore becomes a slash, then the 00/00 and 23/59 this produces
                        // are turned back into 00:00 and 23:59. Any other time, such as 12_30,
                        // shows as 12/30.
                        binding.dateRangeView.setText(
                            searchDate
                                .replace("_", "/")
                                .replace("00/00", "00:00").replace("23/59", "23:59")
                        )
                        // summaryRows is the source for search, chartRows feeds the chart, and
                        // sortedList is the list that filterByQuery replaces.
                        summaryRows = lannoLix.apiResponseModel?.data as MutableList<Map<String, String>>?
                        chartRows = lannoLix.apiResponseModel?.data as MutableList<Map<String, String>>?
                        sortedList = lannoLix.apiResponseModel?.data as MutableList<Map<String, String>>
                        summaryRows?.let {
                            // The table is refreshed only when summaryRows is non-null, after
                            // sorting with RowComparator.
                            Collections.sort(it, RowComparator())
                            refreshTables()
                        }
                        chartRows?.let {
                            // The chart gets its rows sorted with ReversedRowComparator, the
                            // opposite order to the table.
                            Collections.sort(it, ReversedRowComparator())
                            showChart(it)
                        }
                    } else {
                        Toast.makeText(
                            this@GroupSummaryKMActivity,
                            this@GroupSummaryKMActivity
                                .getResources().getString(R.string.No_data_found),
                            Toast.LENGTH_LONG
                        ).show()
                        binding.noDataView.root.setVisibility(View.VISIBLE)
                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The loader is hidden first, then the exception (possibly null) goes to
                    // handleApiError.
                    handleApiError(lannoLix.apiErrorModel?.exception)
                }

                else -> {}
            }
        }
        // The emitted value is copied into isLoaded, which is what allows openCustomDateDialog to
        // run again.
        resultLiveData.observe(this) { loading: Boolean? ->
            isLoaded = loading!!
        }
    }

    fun filterByQuery(s: String?) {
        // A null or empty query restores sortedList to the full summaryRows.
        val isQueryEmpty = TextUtils.isEmpty(s)
        if (isQueryEmpty) {
            sortedList = summaryRows
        } else {
            val filterList = ArrayList<Map<String, String>>()
            // A row matches if any of its values contains the query, ignoring case. The break
            // stops one row from being added twice. For example, query "ab" matches a row holding
            // "CAB-12".
            if (summaryRows != null) for (map in summaryRows!! as List<Map<String, String>>) {
                for ((_, value) in map.entries) {
                    val filterString = value.lowercase(Locale.getDefault())
                    if (filterString.contains(s.toString(), ignoreCase = true)) {
                        filterList.add(map)
                        break
                    }
                }
            }
            sortedList = filterList
        }
        // An empty result hides the chart, table and date label and shows only the no-data view.
        if (sortedList == null || sortedList!!.isEmpty()) {
            binding.hzntlBarChartView.setVisibility(View.GONE)
            binding.summaryTableView.setVisibility(View.GONE)
            binding.dateRangeView.setVisibility(View.GONE)
            binding.noDataView.root.setVisibility(View.VISIBLE)
        } else {
            binding.hzntlBarChartView.setVisibility(View.VISIBLE)
            binding.dateRangeView.setVisibility(View.VISIBLE)
            binding.summaryTableView.setVisibility(View.VISIBLE)
            binding.noDataView.root.setVisibility(View.GONE)
            // On a non-empty result the table, the chart (drawn from sortedList) and the adapter
            // are all refreshed.
            refreshTables()
            sortedList?.let { showChart(it) }
            sumAdapter?.refresh()
        }
    }

    override fun onFilterApplied(`object`: RouteFilterObject?) {
        // A null object passes a null range to loadReport and clears the label.
        loadReport(`object`?.dateRange)
        binding.dateRangeView.text = `object`?.dateRange
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.group_summary_action_week -> selectLastWeek()
            R.id.group_summary_action_today -> selectToday()
            R.id.group_summary_action_yesterday -> selectYesterday()
            // The custom button opens the dialog with isCustomDate true; the call in onCreate uses
            // the default, false.
            R.id.group_summary_action_custom -> openCustomDateDialog(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupSummaryKMBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set up the action bar
        setUpActionBar(binding.tl.myToolbar, getString(R.string.group_lannolix_title))

        // barChart must be set before observeViewModel, since showChart runs from the success
        // branch.
        barChart = binding.hzntlBarChartView
        bindClickListeners()
        sumAdapter = SummaryAdapter(this)
        binding.summaryTableView.setAdapter(sumAdapter)
        // The dialog opens on startup before the observers are registered, so the first range is
        // picked through it.
        openCustomDateDialog()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.km_summary_menu, menu)
        val searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView
        val menuItem = menu.findItem(R.id.sort_action)
        // The two sort submenu items are kept in fields for use after the menu is built.
        sortKmItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_km)
        sortVehicleItem = menu.findItem(R.id.sort_action).subMenu?.findItem(R.id.sort_vehicleNo)
        searchView.maxWidth = 1000
        // When a vehicle filter is set, both the search and the sort menus are hidden.
        if (vehicleFilter != null) {
            searchMenuItem.isVisible = false
            menuItem?.isVisible = false
        }
        setupSearchView(searchView)
        return true
    }
}
