/*
 * Shows a vehicle's fuel or temperature sensor history from FuelViewModel as an MPAndroidChart
 * line chart, with summary, fuel data and fuel report tables beside it. Subclasses supply the
 * report export, the left-axis styling, the fuel marker and the handling of a chosen date range.
 * onCreate reads the vehicle from the intent, wires the tabs and series buttons, and registers
 * LiveData observers. Each successful response replaces reportData, which the chart builders,
 * table binders and mileage calculation all read. The five series buttons share one click handler
 * that briefly leaves only the pressed button clickable, and fuelEntries and showFuelChart read
 * that clickable state to pick the values and colour to draw. The filter dialog reports its
 * visibility through a MutableLiveData so only one copy opens at a time.
 */
package app.fuel

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.DownloadReportType
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity
import com.renlavel.gps.tracker.fuel.FuelViewModel
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.FuelChartFinalResponse
import com.renlavel.gps.tracker.model.FuelChartReportData
import com.renlavel.gps.tracker.model.FuelChartSummaryReport
import com.renlavel.gps.tracker.model.RouteFilterObject
import com.renlavel.gps.tracker.model.VehicleFuelInfo
import com.renlavel.gps.tracker.model.ViewModelsResponse
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.ReportExporter

import app.base.BaseActivity2
import app.chart.SensorMarkerView
import app.databinding.ActivityFuelChartBinding
import app.dialog.RouteFilterDialog
import app.report.PlaybackAdapter
import callbacks.TextCallback
import reports.FuelChartAdapter

/**
 * Abstract base that also serves as the filter dialog's completion listener, the location text
 * callback and the click listener for the five series buttons; subclasses must implement the five
 * abstract methods at the bottom.
 */
abstract class FuelChartBaseActivity : BaseActivity2(), RouteFilterDialog.OnCompleteListener, TextCallback,
    View.OnClickListener {
    /**
     * Read from the intent in onCreate and passed to both the report exporter and the filter
     * dialog; only this class may set it.
     */
    var vehicleNumber: String? = null
        private set
    var vehicleLabel: String? = null
        private set
    /** The vehicle's alias under the name the report screen reads it by. */
    val reportTitle: String? get() = vehicleLabel
    /**
     * Row-number adapters paired with the fuel data, fuel report and temperature tables. They are
     * lateinit and not assigned in this class, so they must be set before any show or clear table
     * method or a successful response runs, or Kotlin throws on first access.
     */
    lateinit var snoLoadDataAdapter: PlaybackAdapter
    lateinit var snLoadMyDataAdapter: PlaybackAdapter
    lateinit var sntempDataAdapter: PlaybackAdapter
    /**
     * Nullable table adapters; every call through them uses ?. so an unset adapter simply skips
     * the update.
     */
    var fuelTableAdapter: FuelChartReportAdapter? = null
    var fuelReportAdapter: LocationAdapter? = null
    var temperatureAdapter: FuelChartAdapter? = null
    var vehicleId: String? = null
        private set
    private var pendingList: ArrayList<FuelChartReportData>? = null
    lateinit var viewModel: FuelViewModel
    /**
     * Rows shown by the chart and tables; replaced wholesale by each fuel or temperature response,
     * and set to an empty list in onCreate so the chart builders never meet it uninitialised.
     */
    lateinit var reportData: ArrayList<FuelChartReportData>
    /**
     * Subset of reportData whose reportType is non-null, rebuilt on each fuel chart response and
     * read only by the fuel report tab; it has no other assignment, so that tab relies on a fuel
     * chart response having arrived first.
     */
    lateinit var filteredReportData: ArrayList<FuelChartReportData>
    /**
     * Non-null only after a fuel chart response that carries a summary; the download menu items
     * and the return from landscape in rotateScreen check it before acting.
     */
    var summaryReport: FuelChartSummaryReport? = null
    /**
     * Holds the series most recently built by showFuelChart, showTemperatureChart or
     * initTemperatureChart; each builder replaces it instead of adding a second data set.
     */
    private var lineDataSet: LineDataSet? = null
    var vehicleName: String? = null
    /**
     * Created in onCreate from this activity and vehicleNumber; only this class assigns it.
     */
    var reportDownloader: ReportExporter? = null
        private set
    /**
     * Set by the download menu items just before the subclass export runs, so the export can read
     * which format was requested.
     */
    var reportExtension: ReportExtension? = null
    var reportCaption: String = ""
    lateinit var binding: ActivityFuelChartBinding
    private var dateRangeDialog: RouteFilterDialog? = null
    /**
     * Capacity taken from the vehicle fuel response for vehicleId, or 0 when the map, the key or
     * the value is absent.
     */
    var maxFuel = 0
    /**
     * The series button pressed last, stored on each press.
     */
    private var selectedTextView: TextView? = null
    /**
     * Each series button press sets its own flag true and clears the other four. showFuelChart
     * reads the non-fuel flags to turn zooming off, and a fuel chart response clears every flag
     * except this one.
     */
    var fuelSelected: Boolean = false
        private set
    var rawFuelSelected: Boolean = false
    var speedSelected: Boolean = false
    var statusSelected: Boolean = false
    private var scrollLocked: Boolean = false
    var mileageSelected: Boolean = false
    private var isTemp: Boolean = false
    /**
     * True while the filter dialog is open; set at once by showFilterDialog and afterwards kept in
     * step with the dialog through dialogVisible, so a second copy is refused.
     */
    var dialogShowing: Boolean = false
    /**
     * Handed to the dialog, which posts its visibility here; the observer in observeViewModel
     * copies each value into dialogShowing.
     */
    private val dialogVisible = MutableLiveData<Boolean>()
    lateinit var finalResponse: FuelChartFinalResponse
    /**
     * Loaded from assets in onCreate before observeViewModel registers the observer that applies
     * them to the tabs.
     */
    private lateinit var boldTypeface: Typeface
    private lateinit var normalTypeface: Typeface
    /**
     * Assigned in onCreateOptionsMenu; the fuel chart observer enables or greys it, so the menu
     * must exist before a fuel chart response is delivered.
     */
    private lateinit var rotateItem: MenuItem

    /**
     * Builds the eight column titles for the fuel report table, appending the user's fuel unit to
     * the three quantity columns; the widths pair with the headers by position, eight of each.
     */
    private fun buildFuelChartHeaders() {
        val headers = mutableListOf<String>()
        headers.add(getString(R.string.fuel_type))
        headers.add(getString(R.string.fuel) + " (" + DistanceUnits.getFuelUnit(this) + ")")
        headers.add(getString(R.string.start_time_fuel_litre) + " (" + DistanceUnits.getFuelUnit(this) + ")")
        headers.add(getString(R.string.end_time_fuel_litre) + " (" + DistanceUnits.getFuelUnit(this) + ")")
        headers.add(getString(R.string.start_time))
        headers.add(getString(R.string.end_time))
        headers.add(getString(R.string.location))
        headers.add(getString(R.string.address))
        val widths = listOf(150, 150, 250, 250, 170, 150, 250, 500)
        binding.fuelReportTable.populateHeaders(headers, widths, true)
    }

    /**
     * Maps each row's humidity to a point whose x is the row index, so the first row sits at x =
     * 0; a null list gives no points.
     */
    private fun humidityEntries(list: List<FuelChartReportData>?): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        list?.forEachIndexed { index, humidityData ->
            entries.add(Entry(index.toFloat(), humidityData.humidity.toFloat()))
        }
        return entries
    }

    /**
     * Builds the points for whichever of the five series is active, using the row index as x. The
     * series is chosen by clickable state, tested in the order fuel, speed, status, mileage, raw
     * fuel, so when several buttons are clickable, as after a fuel chart response, fuel wins.
     */
    private fun fuelEntries(list: List<FuelChartReportData>?): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        // Reused across iterations: a row whose branch assigns no new entry adds this same object
        // again.
        var entry: Entry = Entry()
        // Runs before the loop because it writes the mileage field that the mileage branch reads.
        calculateMileage(list)

        list?.indices?.let { indices ->
            for (i in indices) {
                if (binding.idFuel.isClickable) {
                    entry = Entry(i.toFloat(), list[i].y.toFloat())
                    // Fuel fill and fuel eject rows, matched on reportTpe, carry an icon at their
                    // point; setDrawIcons(true) in showFuelChart makes these icons appear.
                    if (list[i].reportTpe == DownloadReportType.FUEL_FILL.report) {
                        entry.setIcon(getDrawable(R.drawable.fuel_fill_icon))
                    }
                    if (list[i].reportTpe == DownloadReportType.FUEL_EJECT.report) {
                        entry.setIcon(getDrawable(R.drawable.fuel_eject_icon))
                    }
                } else if (binding.idSpeed.isClickable) {
                    entry = Entry(i.toFloat(), list[i].speed.toFloat())
                } else if (binding.idStatus.isClickable) {
                    // Status is drawn as two levels, running at 50 and stopped at 0. A status
                    // matching neither re-adds the previous row's entry, or the empty Entry() when
                    // it is the first row.
                    if (list[i].status == VehicleStatus.RUNNING.uiValue) {
                        entry = Entry(i.toFloat(), 50f)
                    } else if (list[i].status == VehicleStatus.STOPPED.uiValue) {
                        entry = Entry(i.toFloat(), 0f)
                    }
                } else if (binding.idMileage.isClickable) {
                    entry = Entry(i.toFloat(), list[i].mileage.toFloat())
                } else if (binding.idrawFuel.isClickable) {
                    entry = Entry(i.toFloat(), list[i].rawFuelQuantity.toFloat())
                }
                entries.add(entry)
            }
        }
        return entries
    }

    /**
     * Four column titles for the temperature table with the Celsius sign on the temperature
     * column; four widths pair with them by position.
     */
    private fun buildTemperatureHeaders() {
        val headers = mutableListOf<String>()
        headers.add(getString(R.string.time))
        headers.add(getString(R.string.temperature) + " \u2103")
        headers.add(getString(R.string.location))
        headers.add(getString(R.string.address))
        val widths = listOf(150, 250, 250, 500)

        binding.temperatureTable.populateHeaders(headers, widths, true)
    }

    /**
     * Draws the active fuel-related series on the shared line chart. Points come from
     * fuelEntries(reportData), the colour is picked by the same clickable-order test, and then the
     * axes, the marker and zooming are set. It runs after a fuel chart response and after each
     * series button press, once the buttons' clickable state names the series.
     */
    private fun showFuelChart() {
        binding.lineChart.notifyDataSetChanged()
        // Every series, speed and status included, carries the fuel consumption label; the legend
        // is turned off below, so the label is not displayed.
        lineDataSet = LineDataSet(fuelEntries(reportData), resources.getString(R.string.fuel_consumption)).apply {
            if (binding.idFuel.isClickable) {
                setColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.fuel))
                setCircleColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.fuel))
                setFillColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.fuel))
            } else if (binding.idSpeed.isClickable) {
                setColor(
                    ContextCompat.getColor(
                        this@FuelChartBaseActivity,
                        R.color.n_card_text_normal_speed
                    )
                )
                setCircleColor(
                    ContextCompat.getColor(
                        this@FuelChartBaseActivity,
                        R.color.n_card_text_normal_speed
                    )
                )
                setFillColor(
                    ContextCompat.getColor(
                        this@FuelChartBaseActivity,
                        R.color.n_card_text_normal_speed
                    )
                )
            } else if (binding.idStatus.isClickable) {
                setColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.pink_pressed))
                setCircleColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.pink_pressed))
                setFillColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.pink_pressed))
            } else if (binding.idMileage.isClickable) {
                setColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.route_overspeed))
                setCircleColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.route_overspeed))
                setFillColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.route_overspeed))

            } else if (binding.idrawFuel.isClickable) {
                setColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.route_normal))
                setCircleColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.route_normal))
                setFillColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.route_normal))
            }
            // A single point has no line segment to draw, so circles are turned on only in that
            // case to keep it visible.
            setDrawCircles(entryCount == 1)
            setDrawIcons(true)
            setLineWidth(2f)
            setCircleRadius(1f)
            setDrawFilled(true)
            setDrawCircleHole(false)
            setDrawValues(false)
        }
        // The subclass styles the left axis; the right axis loses its grid and labels so only the
        // left scale shows.
        configureLeftAxis(binding.lineChart.axisLeft)
        binding.lineChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
        }
        // X values are row indexes rather than times, so labels are hidden; a granularity of 1
        // keeps the axis stepping by whole rows.
        binding.lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            yOffset = 5f
            setDrawGridLines(false)
            granularity = 1f
            setDrawLabels(false)
        }

        val lineData = LineData(lineDataSet)
        binding.lineChart.apply {
            setDescription(Description().apply { text = "" })
            setData(lineData)
            legend.isEnabled = false
            // A one-second left-to-right animation plays on each redraw, including every series
            // switch.
            animateX(1000)
            setTouchEnabled(true)

            // Zooming is only allowed while the fuel series is shown
            if (scrollLocked || statusSelected || speedSelected || mileageSelected || rawFuelSelected) {
                setScaleEnabled(false)
                setPinchZoom(false)
            } else {
                setScaleEnabled(true)
                setPinchZoom(true)
            }

            // The fuel chart takes its marker from the subclass, while the temperature and
            // humidity charts build a SensorMarkerView themselves.
            setMarker(createMarker())
            invalidate()
        }

    }

    /**
     * Draws humidity from reportData and is reached from the humidity tab. The chart is cleared
     * first so the earlier series and its data do not remain.
     */
    private fun showTemperatureChart() {
        binding.lineChart.apply {
            clear()
            invalidate()
        }

        lineDataSet = LineDataSet(humidityEntries(reportData), "Humidity").apply {
            setColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.humidity))
            setCircleColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.humidity))
            setFillColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.humidity))
            setDrawCircles(entryCount == 1)
            setDrawIcons(true)
            setLineWidth(2f)
            setCircleRadius(1f)
            setDrawFilled(true)
            setDrawCircleHole(false)
            setDrawValues(false)
        }

        val axisLeft = binding.lineChart.axisLeft
        configureLeftAxis(axisLeft)
        // Labels the axis in whole percent by truncation, so 45.7 shows as 45%. It is assigned
        // after configureLeftAxis, so it takes the place of any formatter set there.
        axisLeft.valueFormatter = (object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
        })

        binding.lineChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        binding.lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM

            yOffset = 5f
            setDrawGridLines(false)
            granularity = 1f
            setDrawLabels(false)
        }

        val lineData = LineData(lineDataSet)
        binding.lineChart.apply {
            setDescription(Description().apply { text = "" })
            setData(lineData)
            legend.isEnabled = false
            animateX(1000)
            setTouchEnabled(true)
            setScaleEnabled(true)
            setPinchZoom(true)
            // The second argument is false here and true in initTemperatureChart; the marker
            // receives the whole reportData list.
            setMarker(SensorMarkerView(this@FuelChartBaseActivity, false, reportData))
            // At most 100 rows are visible at once and the user scrolls or zooms to reach the
            // rest; only the humidity chart sets this limit.
            setVisibleXRangeMaximum(100f)
            invalidate()
        }
    }

    /**
     * Draws temperature from reportData and is reached from the temperature tab and from a
     * non-empty temperature response. Its layout matches the humidity chart except that it sets no
     * 100-row window.
     */
    private fun initTemperatureChart() {
        binding.lineChart.apply {
            clear()
            invalidate()
        }

        lineDataSet = LineDataSet(temperatureEntries(reportData), "Temperature").apply {
            setColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.temperature))
            setCircleColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.temperature))
            setFillColor(ContextCompat.getColor(this@FuelChartBaseActivity, R.color.temperature))
            setDrawCircles(entryCount == 1)
            setDrawIcons(true)
            setLineWidth(2f)
            setCircleRadius(1f)
            setDrawFilled(true)
            setDrawCircleHole(false)
            setDrawValues(false)
        }

        val axisLeft = binding.lineChart.axisLeft
        configureLeftAxis(axisLeft)
        axisLeft.valueFormatter = (object : ValueFormatter() {
            // Prints the raw float followed by the Celsius sign, so 23.5 gives "23.5 ℃" and 20
            // gives "20.0 ℃".
            override fun getFormattedValue(value: Float): String = "$value \u2103"
        })

        binding.lineChart.axisRight.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        binding.lineChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            yOffset = 5f
            setDrawGridLines(false)
            granularity = 1f
            setDrawLabels(false)
        }

        val lineData = LineData(lineDataSet)
        binding.lineChart.apply {
            setDescription(Description().apply { text = "" })
            setData(lineData)
            legend.isEnabled = false
            animateX(1000)
            setTouchEnabled(true)
            setScaleEnabled(true)
            setPinchZoom(true)
            notifyDataSetChanged()
            setMarker(SensorMarkerView(this@FuelChartBaseActivity, true, reportData))
            invalidate()
        }
    }

    /**
     * Opens the date range filter unless one is already showing. dialogShowing is set here at
     * once, so a second tap is refused even before the dialog reports through dialogVisible.
     * isCancelable = false stops back presses and outside touches from dismissing it.
     */
    fun showFilterDialog(userInitiated: Boolean = false) {
        if (!dialogShowing) {
            dialogShowing = true
            val dialog = RouteFilterDialog(dialogVisible, vehicleNumber, userInitiated)
            dateRangeDialog = dialog
            dialog.isCancelable = false
            dateRangeDialog?.show(supportFragmentManager, "date range filter view")
        }
    }

    /**
     * Uses the same index-as-x mapping as humidityEntries, reading the temp field.
     */
    private fun temperatureEntries(list: List<FuelChartReportData>?): ArrayList<Entry> {
        val entries = ArrayList<Entry>()
        list?.indices?.let { indices ->
            for (i in indices) {
                entries.add(Entry(i.toFloat(), list[i].temp.toFloat()))
            }
        }
        return entries
    }

    /**
     * Used when a fuel chart response has no rows: hides the row-number column and the header,
     * shows the no-data layout, and empties both the table adapter and its row-number adapter.
     */
    private fun clearFuelTable() {
        binding.fuelDataTable.rlSNo.visibility = View.GONE
        binding.fuelDataTable.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        fuelTableAdapter?.updateData(arrayListOf())
        snoLoadDataAdapter.setItems(arrayListOf<Any>())
    }

    /**
     * Fuel report counterpart of clearFuelTable, run in the same no-rows case.
     */
    private fun clearFuelReportTable() {
        binding.fuelReportTable.rlSNo.visibility = View.GONE
        binding.fuelReportTable.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        fuelReportAdapter?.updateData(arrayListOf())
        snLoadMyDataAdapter.setItems(arrayListOf<Any>())
    }

    /**
     * Temperature counterpart of clearFuelTable, used when a temperature response has no rows.
     */
    private fun clearTemperatureTable() {
        binding.temperatureTable.rlSNo.visibility = View.GONE
        binding.temperatureTable.headerContainer.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        temperatureAdapter?.setItems(arrayListOf<Any>())
        sntempDataAdapter.setItems(arrayListOf<Any>())
    }

    /**
     * All five series buttons share this activity's onClick.
     */
    private fun setChartButtonListeners() {

        binding.idMileage.setOnClickListener(this)
        binding.idStatus.setOnClickListener(this)
        binding.idSpeed.setOnClickListener(this)
        binding.idFuel.setOnClickListener(this)
        binding.idrawFuel.setOnClickListener(this)

    }

    /**
     * Registers three response observers and the dialog visibility observer, all bound to this
     * activity's lifecycle. Each response passes through LOADING, which shows the spinner;
     * SUCCESS, which hides it and rebuilds the views; or ERROR, which hides it and passes the
     * exception to handleApiError. Any other state is ignored.
     */
    private fun observeViewModel() {
        viewModel.getFuelChartResponse().observe(this) { response: ViewModelsResponse<ApiResponseModel<*>> ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val apiResponse = response.apiResponseModel as ApiResponseModel<*>?

                    val body: FuelChartFinalResponse? = apiResponse?.data as FuelChartFinalResponse?
                    binding.mainScroll.scrollTo(0, 0)


                    // A missing body and a body without a summary are handled alike: the summary
                    // is cleared, the chart and tabs are hidden, and rotation is disabled and
                    // greyed.
                    if (body?.fuelChartSummaryReport == null) {
                        summaryReport = null


                        binding.noDataLayout.root.visibility = View.VISIBLE
                        binding.chartPlaceholder.visibility = View.GONE
                        binding.lineChart.visibility = View.GONE
                        binding.detailsLayout.visibility = View.GONE
                        binding.tabsLayout.visibility = View.GONE
                        rotateItem.isEnabled = false
                        rotateItem.icon?.setTint(getColor(R.color.disable_rotate))

                        // Leaves the observer early, so reportData and the tables keep whatever
                        // the previous response left in them.
                        return@observe
                    }
                    rotateItem.isEnabled = true
                    rotateItem.icon?.setTint(getColor(R.color.enable_rotate))



                    // The check above returns when this is null, so the !! holds here.
                    summaryReport = body.fuelChartSummaryReport!!

                    reportData = body.fuelChartReportData as ArrayList<FuelChartReportData>
                    filteredReportData = ArrayList()
                    // Rows with a non-null reportType make up the fuel report tab's list; rows
                    // without one appear only in the fuel data table and the chart.
                    filteredReportData = reportData.filterTo(ArrayList()) { it.reportType != null }
                    // Each response starts with the temperature layout and both fuel tables
                    // hidden, and the summary tab styled as selected below, so tab state from the
                    // previous report does not carry over.
                    binding.temperatureLayout.visibility = View.GONE
                    binding.fuelReportTable.visibility = View.GONE
                    binding.fuelDataTable.visibility = View.GONE

                    binding.emptySummaryView.visibility = View.VISIBLE
                    binding.noReportView.visibility = View.GONE
                    // The summary card is shown and its tab styled as selected only when rows
                    // exist; a summary with no rows leaves the empty summary view showing.
                    if (reportData.isNotEmpty()) {
                        binding.detailsLayout.visibility = View.VISIBLE
                        binding.tabsLayout.visibility = View.VISIBLE
                        binding.summaryView.root.visibility =
                            View.VISIBLE
                        binding.summaryTab.setTextColor(getColor(R.color.black))
                        binding.summaryTab.typeface = boldTypeface
                        binding.emptySummaryView.visibility = View.GONE
                        binding.summaryTab.setBackgroundResource(R.drawable.left_rounded_bg)
                        binding.fuelDataTab.setBackgroundResource(R.drawable.right_rounded_white_bg)
                        binding.fuelReportTab.setBackgroundResource(R.drawable.rectangular_white_bg)
                        binding.fuelReportTab.typeface = normalTypeface
                        binding.fuelDataTab.typeface = normalTypeface
                        binding.fuelReportTab.setTextColor(getColor(R.color.text_color))
                        binding.fuelDataTab.setTextColor(getColor(R.color.text_color))
                        bindSummary(summaryReport!!)
                    } else {
                        binding.summaryView.root.visibility =
                            View.GONE
                    }

                    // With rows, the fuel data table is filled, the fuel button is styled as
                    // selected, the other four are reset, and the non-fuel flags are cleared, so
                    // showFuelChart draws fuel with zooming on.
                    if (reportData.isNotEmpty()) {
                        buildFuelDataHeaders()
                        showFuelTable(reportData)
                        binding.noDataLayout.root.visibility = View.GONE
                        binding.chartPlaceholder.visibility = View.GONE
                        binding.lineChart.visibility = View.VISIBLE

                        binding.idFuel.setBackgroundResource(R.drawable.fuel_button)
                        binding.idrawFuel.setBackgroundResource(R.drawable.default_fuel_button)
                        binding.idSpeed.setBackgroundResource(R.drawable.default_fuel_button)
                        binding.idStatus.setBackgroundResource(R.drawable.default_fuel_button)
                        binding.idMileage.setBackgroundResource(R.drawable.default_fuel_button)
                        binding.idrawFuel.setTextColor(getColor(R.color.black))
                        binding.idStatus.setTextColor(getColor(R.color.black))
                        binding.idSpeed.setTextColor(getColor(R.color.black))
                        binding.idMileage.setTextColor(getColor(R.color.black))
                        scrollLocked = false
                        speedSelected = false
                        rawFuelSelected = false
                        statusSelected = false
                        mileageSelected = false
                        showFuelChart()
                        binding.temperatureLayout.visibility = View.GONE
                        // The placeholder hidden a few lines above is shown again once the chart
                        // has been drawn.
                        binding.chartPlaceholder.visibility = View.VISIBLE
                    } else {
                        // Without rows, both fuel tables are emptied and only the no-data layout
                        // remains visible.
                        clearFuelTable()
                        clearFuelReportTable()
                        binding.detailsLayout.visibility = View.GONE
                        binding.lineChart.visibility = View.GONE
                        binding.chartPlaceholder.visibility = View.GONE
                        binding.noReportView.visibility = View.GONE
                        binding.noDataLayout.root.visibility = View.VISIBLE
                    }
                    // Every adapter is notified on each success, whether it was filled or emptied.
                    fuelReportAdapter?.notifyDataSetChanged()
                    fuelTableAdapter?.notifyDataSetChanged()
                    snoLoadDataAdapter.notifyDataSetChanged()
                    snLoadMyDataAdapter.notifyDataSetChanged()
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> Unit
            }
        }

        // Only updates maxFuel: the response data is a map keyed by vehicle id and is looked up
        // with the id read from the intent.
        viewModel.getVehicleFuelResponse().observe(this) { response: ViewModelsResponse<ApiResponseModel<*>> ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()

                State.SUCCESS -> {
                    loadingAnimation.hide()
                    val apiResponse = response.apiResponseModel as ApiResponseModel<*>?
                    val data = apiResponse?.data as Map<*, *>?

                    val vehicleFuel = data?.get(vehicleId) as VehicleFuelInfo?
                    maxFuel = vehicleFuel?.maxFuel ?: 0

                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }
                else -> {}
            }
        }
        // Keeps dialogShowing in step with the dialog's own reports of its visibility.
        dialogVisible.observe(this) {
            dialogShowing = it
        }
        // Temperature readings replace reportData, and the chart and table are rebuilt from them.
        viewModel.getTemperatureResponse().observe(this) { response: ViewModelsResponse<ApiResponseModel<*>> ->
            when (response.state) {

                State.LOADING -> {
                    loadingAnimation.show()
                }

                State.SUCCESS -> {
                    run {
                        loadingAnimation.hide()
                        val apiResponse = response.apiResponseModel as ApiResponseModel<*>?
                        val data = apiResponse?.data as List<*>?
                        reportData = (data as ArrayList<FuelChartReportData>?) ?: ArrayList()
                        // With rows, the headers, the temperature chart and the table are built in
                        // that order and the temperature tab is styled as selected; humidity stays
                        // reachable through its own tab.
                        if (reportData.isNotEmpty()) {
                            binding.noDataLayout.root.visibility = View.GONE

                            binding.temperatureTable.visibility = View.VISIBLE
                            binding.lineChart.visibility = View.VISIBLE
                            buildTemperatureHeaders()
                            initTemperatureChart()
                            showTemperatureTable(reportData)
                            binding.chartPlaceholder.visibility = View.GONE
                            binding.humidityTab.setTextColor(getColor(R.color.black))
                            binding.temperatureTab.setTextColor(getColor(R.color.temperature))
                        } else {
                            // Without rows, the table is emptied and the whole temperature layout
                            // is hidden.
                            clearTemperatureTable()
                            binding.temperatureLayout.visibility = View.GONE
                            binding.temperatureTable.visibility = View.GONE
                            binding.lineChart.visibility = View.GONE
                            binding.noDataLayout.root.visibility = View.VISIBLE

                        }
                        temperatureAdapter?.notifyDataSetChanged()
                        sntempDataAdapter.notifyDataSetChanged()

                    }
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Makes list the new reportData as well as feeding both adapters, then resets the table scroll
     * to its start.
     */
    private fun showFuelTable(list: ArrayList<FuelChartReportData>) {
        binding.fuelDataTable.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        reportData = list
        fuelTableAdapter?.updateData(list)
        snoLoadDataAdapter.setItems(list)
        binding.fuelDataTable.resetScroll()
    }

    /**
     * Unlike showFuelTable, this leaves reportData untouched; the fuel report tab passes it
     * filteredReportData or an empty list.
     */
    private fun showFuelReportTable(list: ArrayList<FuelChartReportData>) {
        binding.fuelReportTable.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        fuelReportAdapter?.updateData(list)
        snLoadMyDataAdapter.setItems(list)
        binding.fuelReportTable.resetScroll()
    }

    /**
     * Also replaces reportData with list; the temperature response passes reportData itself.
     */
    private fun showTemperatureTable(list: ArrayList<FuelChartReportData>) {
        binding.temperatureTable.rlSNo.visibility = View.VISIBLE
        binding.noDataLayout.root.visibility = View.GONE
        reportData = list
        temperatureAdapter?.setItems(list)
        sntempDataAdapter.setItems(list)
    }

    /**
     * Fills the summary card: labels carry the user's fuel or distance unit, values are formatted
     * to two decimals using the default locale's separator, and mileage is derived as distance per
     * unit of fuel.
     */
    private fun bindSummary(report: FuelChartSummaryReport) {
        val summary = binding.summaryView
        summary.serialNoLabel.text = getString(R.string.s_no)
        summary.initialFuelLabel.text =
            getString(R.string.initial_fuel) + " (" + DistanceUnits.getFuelUnit(this) + ")"
        summary.finalFuelLabel.text =
            getString(R.string.final_fuel) + " (" + DistanceUnits.getFuelUnit(this) + ")"
        summary.totalDistanceLabel.text =
            getString(R.string.total_distance) + " (" + DistanceUnits.getDistanceUnit(this) + ")"
        summary.totalFuelFillLabel.text =
            getString(R.string.total_fuel_fill) + " (" + DistanceUnits.getFuelUnit(this) + ")"
        summary.totalFuelTheftLabel.text =
            getString(R.string.total_fuel_theft) + " (" + DistanceUnits.getFuelUnit(this) + ")"
        summary.totalFuelConsumptionLabel.text =
            getString(R.string.total_fuel_consumption) + " (" + DistanceUnits.getFuelUnit(this) + ")"
        summary.initialFuelValue.text = String.format("%.2f", report.initialFuel)
        summary.finalFuelValue.text = String.format("%.2f", report.finalFuel)
        summary.totalDistanceValue.text = String.format("%.2f", report.totalDistance)
        summary.totalFuelFillValue.text = String.format("%.2f", report.totalFuelFill)
        summary.totalFuelTheftValue.text = String.format("%.2f", report.totalFuelTheft)
        summary.totalFuelConsumptionValue.text = String.format("%.2f", report.totalFuelConsumption)
        val totalDistance = report.totalDistance
        val totalFuelConsumption = report.totalFuelConsumption
        // Mileage is total distance divided by total consumption, so 120.0 / 8.0 gives "15.00". It
        // falls back to "N/A" when either value is null or consumption is zero, which avoids an
        // infinite or NaN result.
        summary.mileageValue.text =
            if (totalDistance != null && totalFuelConsumption != null && totalFuelConsumption != 0.0) {
                String.format("%.2f", totalDistance / totalFuelConsumption)
            } else {
                "N/A"
            }
        // Scrolls the summary back to its start for each new report.
        summary.summaryScroll.scrollTo(0, 0)
    }

    // Great-circle distance in kilometres between two coordinates
    private fun distanceBetween(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val fallback = 0.0
        // Identical points return 0 at once; acos of a value rounded just above 1 would otherwise
        // give NaN.
        if (lat1 == lat2 && lon1 == lon2) {
            return 0.0
        }
        // Applies the spherical law of cosines to the longitude difference. The central angle in
        // degrees is scaled by 60 × 1.1515 to statute miles and by 1.609344 to kilometres, so one
        // degree of arc comes to about 111.19 km.
        val theta = lon1 - lon2
        val distance = rad2deg(
            Math.acos(
                Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                        + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta))
            )
        ) * 60 * 1.1515 * 1.609344
        // Rounding can push the acos argument outside [-1, 1], which yields NaN; such cases report
        // the 0.0 fallback.
        return if (!distance.isNaN()) distance else fallback
    }

    // Stores the running distance on each point; jumps above 10 km are ignored
    private fun calculateMileage(list: List<FuelChartReportData>?) {
        // The running total starts at the first row, whose step is 0 because it is measured
        // against itself. For example, steps of 2 km, 15 km and 3 km give mileages of 0, 2, 2 and
        // 5, because the 15 km jump counts as 0.
        if (list != null && list.isNotEmpty()) {
            var latitude = list[0].latitude
            var longitude = list[0].longitude
            var total = 0.0
            for (data in list) {
                // Each step is measured from the previous row's position even when the previous
                // step was discarded, so after a dropped jump the count resumes from the new
                // position.
                var step = distanceBetween(latitude, longitude, data.latitude, data.longitude)
                if (step > 10.0) {
                    step = 0.0
                }
                total += step
                latitude = data.latitude
                longitude = data.longitude
                // Writes into the row objects themselves rather than into a separate list.
                data.mileage = total
            }
        }
    }

    /**
     * Seven column titles for the fuel data table. Mileage is always labelled in kilometres,
     * matching calculateMileage, while fuel and speed use the user's units.
     */
    private fun buildFuelDataHeaders() {
        val headers = mutableListOf<String>()
        headers.add(getString(R.string.fuel) + " (" + DistanceUnits.getFuelUnit(this) + ")")
        headers.add(getString(R.string.status))
        headers.add(getString(R.string.time))
        headers.add(getString(R.string.speed) + " (" + DistanceUnits.getSpeedUnit(this) + ")")
        headers.add(getString(R.string.mileage) + " (" + resources.getString(R.string.k_m) + ")")
        headers.add(getString(R.string.duration))
        headers.add(getString(R.string.address))
        val widths = listOf(150, 150, 150, 170, 170, 150, 500)
        binding.fuelDataTable.populateHeaders(headers, widths, true)
    }

    /**
     * Appends location as given to a maps query and hands the result to whichever app handles
     * ACTION_VIEW for it.
     */
    fun openLocationInMap(location: String) {
        val url = "http://maps.google.com/maps?q=loc:" + location
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Forwards the chosen date range to the subclass, or null when the dialog returns no filter.
     */
    override fun onComplete(routeFilterObject: RouteFilterObject?) {
        onDateRangeSelected(routeFilterObject?.dateRange)
    }

    /**
     * Handles the five series buttons. Every button is made clickable first. The pressed button's
     * branch then sets its flag, clears the others, makes the other four unclickable, restyles
     * them and redraws, and the chart builders read that clickable state to choose the series. At
     * the end all five are made clickable again so the next press works.
     */
    override fun onClick(view: View?) {
        binding.idFuel.isClickable = true
        binding.idrawFuel.isClickable = true
        binding.idStatus.isClickable = true
        binding.idSpeed.isClickable = true
        binding.idMileage.isClickable = true
        if (view != null) {
            when (view.id) {
                R.id.idFuel -> {
                    fuelSelected = true
                    rawFuelSelected = false
                    statusSelected = false
                    speedSelected = false
                    mileageSelected = false
                    // Every button was just made clickable, so this holds for the pressed button,
                    // and the block leaves it as the only clickable one while the chart is
                    // rebuilt.
                    if (view.isClickable) {
                        with(binding) {
                            idrawFuel.isClickable = false
                            idStatus.isClickable = false
                            idSpeed.isClickable = false
                            idMileage.isClickable = false
                            idFuel.setTextColor(Color.WHITE)
                            idFuel.setBackgroundResource(R.drawable.fuel_button)
                            idrawFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idSpeed.setBackgroundResource(R.drawable.default_fuel_button)
                            idStatus.setBackgroundResource(R.drawable.default_fuel_button)
                            idMileage.setBackgroundResource(R.drawable.default_fuel_button)
                            idrawFuel.setTextColor(getColor(R.color.black))
                            idStatus.setTextColor(getColor(R.color.black))
                            idSpeed.setTextColor(getColor(R.color.black))
                            idMileage.setTextColor(getColor(R.color.black))
                        }
                    }
                    binding.lineChart.notifyDataSetChanged()
                    binding.lineChart.clear()
                    binding.lineChart.invalidate()
                    // Unlike the other branches, this one sets the white text colour in the block
                    // above instead of through showSelectedSeries.
                    selectedTextView = view as TextView
                    showFuelChart()
                }

                R.id.idrawFuel -> {
                    rawFuelSelected = true
                    fuelSelected = false
                    statusSelected = false
                    speedSelected = false
                    mileageSelected = false
                    if (view.isClickable) {
                        with(binding) {
                            idFuel.isClickable = false
                            idStatus.isClickable = false
                            idSpeed.isClickable = false
                            idMileage.isClickable = false
                            idFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idrawFuel.setBackgroundResource(R.drawable.raw_fuel_button)
                            idSpeed.setBackgroundResource(R.drawable.default_fuel_button)
                            idStatus.setBackgroundResource(R.drawable.default_fuel_button)
                            idMileage.setBackgroundResource(R.drawable.default_fuel_button)
                            idFuel.setTextColor(getColor(R.color.black))
                            idStatus.setTextColor(getColor(R.color.black))
                            idSpeed.setTextColor(getColor(R.color.black))
                            idMileage.setTextColor(getColor(R.color.black))
                        }
                    }
                    showSelectedSeries(view)
                }

                R.id.idStatus -> {
                    statusSelected = true
                    rawFuelSelected = false
                    fuelSelected = false
                    speedSelected = false
                    mileageSelected = false
                    if (view.isClickable) {
                        with(binding) {
                            idFuel.isClickable = false
                            idrawFuel.isClickable = false
                            idSpeed.isClickable = false
                            idMileage.isClickable = false
                            idFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idrawFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idSpeed.setBackgroundResource(R.drawable.default_fuel_button)
                            idStatus.setBackgroundResource(R.drawable.status_button)
                            idMileage.setBackgroundResource(R.drawable.default_fuel_button)
                            idFuel.setTextColor(getColor(R.color.black))
                            idrawFuel.setTextColor(getColor(R.color.black))
                            idSpeed.setTextColor(getColor(R.color.black))
                            idMileage.setTextColor(getColor(R.color.black))
                        }
                    }
                    showSelectedSeries(view)
                }

                R.id.idSpeed -> {
                    speedSelected = true
                    rawFuelSelected = false
                    statusSelected = false
                    fuelSelected = false
                    mileageSelected = false
                    if (view.isClickable) {
                        with(binding) {
                            idFuel.isClickable = false
                            idStatus.isClickable = false
                            idrawFuel.isClickable = false
                            idMileage.isClickable = false
                            idFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idrawFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idSpeed.setBackgroundResource(R.drawable.speed_button)
                            idStatus.setBackgroundResource(R.drawable.default_fuel_button)
                            idMileage.setBackgroundResource(R.drawable.default_fuel_button)
                            idFuel.setTextColor(getColor(R.color.black))
                            idStatus.setTextColor(getColor(R.color.black))
                            idrawFuel.setTextColor(getColor(R.color.black))
                            idMileage.setTextColor(getColor(R.color.black))
                        }
                    }
                    showSelectedSeries(view)
                }

                R.id.idMileage -> {
                    mileageSelected = true
                    rawFuelSelected = false
                    statusSelected = false
                    speedSelected = false
                    fuelSelected = false
                    if (view.isClickable) {
                        with(binding) {
                            idFuel.isClickable = false
                            idStatus.isClickable = false
                            idSpeed.isClickable = false
                            idrawFuel.isClickable = false
                            idFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idrawFuel.setBackgroundResource(R.drawable.default_fuel_button)
                            idSpeed.setBackgroundResource(R.drawable.default_fuel_button)
                            idStatus.setBackgroundResource(R.drawable.default_fuel_button)
                            idMileage.setBackgroundResource(R.drawable.mileage_button)
                            idFuel.setTextColor(getColor(R.color.black))
                            idStatus.setTextColor(getColor(R.color.black))
                            idSpeed.setTextColor(getColor(R.color.black))
                            idrawFuel.setTextColor(getColor(R.color.black))
                        }
                    }
                    showSelectedSeries(view)
                }
            }
        }
        binding.idFuel.isClickable = true
        binding.idrawFuel.isClickable = true
        binding.idStatus.isClickable = true
        binding.idSpeed.isClickable = true
        binding.idMileage.isClickable = true
    }

    // Resets the chart, highlights the pressed button and redraws the chosen series
    private fun showSelectedSeries(view: View) {
        // The chart is cleared before showFuelChart sets new data, so only the chosen series
        // remains.
        binding.lineChart.notifyDataSetChanged()
        binding.lineChart.clear()
        binding.lineChart.invalidate()
        // The cast throws unless view is a TextView; only the series buttons reach this method.
        val textView = view as TextView
        textView.setTextColor(getColor(R.color.white))
        selectedTextView = textView
        showFuelChart()
    }

    /**
     * Order matters here. The binding is inflated before any view access, vehicleId is read before
     * the observers use it, reportData gets an empty list before any chart or tab reads it, and
     * the typefaces are loaded before observeViewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFuelChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vehicleNumber = intent.getStringExtra(AppConstants.VEHICLE_NO_KEY)
        vehicleId = intent.getStringExtra(AppConstants.VEHICLE_ID_KEY)
        vehicleLabel = intent.getStringExtra(AppConstants.vehicleAliasKey)
        isTemp = intent.getBooleanExtra("isTemp", false)
        reportDownloader = ReportExporter(this, vehicleNumber)
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes such as rotateScreen's orientation switch. Observers registered again after
        // recreation receive the last stored response, which rebuilds the views.
        viewModel = ViewModelProvider(this).get(FuelViewModel::class.java)
        pendingList = ArrayList()
        finalResponse = FuelChartFinalResponse()
        reportData = ArrayList()
        setChartButtonListeners()
        boldTypeface = Typeface.createFromAsset(assets, "fonts/roboto_bold.ttf")
        normalTypeface = Typeface.createFromAsset(assets, "fonts/roboto_regular.ttf")
        observeViewModel()
        // The filter button passes true for userInitiated.
        binding.filterButton.setOnClickListener {
            showFilterDialog(true)
        }
        // The temperature and humidity tabs redraw from the current reportData and swap which tab
        // label is coloured.
        binding.temperatureTab.setOnClickListener {
            initTemperatureChart()
            binding.temperatureTab.setTextColor(getColor(R.color.temperature))
            binding.humidityTab.setTextColor(getColor(R.color.black))
        }
        binding.humidityTab.setOnClickListener {
            showTemperatureChart()
            binding.humidityTab.setTextColor(getColor(R.color.humidity))
            binding.temperatureTab.setTextColor(getColor(R.color.black))
        }
        // The summary tab shows the summary card, hides both tables, and styles itself bold and
        // selected.
        binding.summaryTab.setOnClickListener {
            binding.summaryTab.setTextColor(getColor(R.color.black))
            binding.fuelDataTab.setTextColor(getColor(R.color.text_color))
            binding.fuelReportTab.setTextColor(getColor(R.color.text_color))
            binding.summaryTab.setBackgroundResource(R.drawable.left_rounded_bg)
            binding.fuelReportTab.setBackgroundResource(R.drawable.rectangular_white_bg)
            binding.fuelDataTab.setBackgroundResource(R.drawable.right_rounded_white_bg)
            binding.emptySummaryView.visibility = View.GONE
            binding.noReportView.visibility = View.GONE
            binding.summaryTab.typeface = boldTypeface
            binding.fuelDataTab.typeface = normalTypeface
            binding.fuelReportTab.typeface = normalTypeface
            binding.fuelReportTable.visibility = View.GONE
            binding.fuelDataTable.visibility = View.GONE
            binding.summaryView.root.visibility = View.VISIBLE
        }
        // The fuel report tab shows filteredReportData when it is non-empty; otherwise it shows
        // the no-report view and passes an empty list.
        binding.fuelReportTab.setOnClickListener {
            binding.fuelReportTab.setTextColor(getColor(R.color.black))
            binding.fuelDataTab.setTextColor(getColor(R.color.text_color))
            binding.summaryTab.setTextColor(getColor(R.color.text_color))
            binding.fuelReportTab.setBackgroundResource(R.drawable.rectangular_bg)
            binding.summaryTab.setBackgroundResource(R.drawable.left_rounded_white_bg)
            binding.fuelDataTab.setBackgroundResource(R.drawable.right_rounded_white_bg)
            binding.emptySummaryView.visibility = View.GONE
            binding.fuelReportTab.typeface = boldTypeface
            binding.fuelDataTab.typeface = normalTypeface
            binding.summaryTab.typeface = normalTypeface
            binding.fuelDataTable.visibility = View.GONE
            binding.summaryView.root.visibility = View.GONE
            val list: ArrayList<FuelChartReportData>
            if (filteredReportData.isNotEmpty()) {
                binding.fuelReportTable.visibility = View.VISIBLE
                binding.noReportView.visibility = View.GONE
                buildFuelChartHeaders()
                list = filteredReportData
            } else {
                binding.fuelReportTable.visibility = View.GONE
                binding.noReportView.visibility = View.VISIBLE
                list = ArrayList()
            }
            showFuelReportTable(list)
        }
        // The fuel data tab only switches visibility and styling; its rows were filled by
        // showFuelTable on the last fuel chart response.
        binding.fuelDataTab.setOnClickListener {
            binding.fuelDataTab.setTextColor(getColor(R.color.black))
            binding.fuelReportTab.setTextColor(getColor(R.color.text_color))
            binding.summaryTab.setTextColor(getColor(R.color.text_color))
            binding.fuelDataTab.setBackgroundResource(R.drawable.right_rounded_bg)
            binding.fuelReportTab.setBackgroundResource(R.drawable.rectangular_white_bg)
            binding.summaryTab.setBackgroundResource(R.drawable.left_rounded_white_bg)
            binding.emptySummaryView.visibility = View.GONE
            binding.fuelDataTab.typeface = boldTypeface
            binding.fuelReportTab.typeface = normalTypeface
            binding.summaryTab.typeface = normalTypeface
            binding.fuelReportTable.visibility = View.GONE
            binding.summaryView.root.visibility = View.GONE
            binding.fuelDataTable.visibility = View.VISIBLE
        }
    }

    /**
     * Caches the rotate item so the fuel chart observer can enable or grey it.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.fuel_char_report_menu, menu)
        rotateItem = menu.findItem(R.id.rotate_activity)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each download item sets reportExtension first and runs the subclass export only when a
     * summary exists; otherwise control falls out of the when and a no-data toast appears. Rotate
     * always acts, and any other item returns true with no action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.download_excel -> {
                reportExtension = ReportExtension.excel
                if (summaryReport != null) {
                    downloadExcelReport()
                    return true
                }
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                if (summaryReport != null) {
                    downloadPdfReport()
                    return true
                }
            }

            R.id.rotate_activity -> {
                rotateScreen()
                return true
            }

            else -> return true
        }
        // Reached only when a download item is pressed while summaryReport is null.
        Toast.makeText(this, resources.getString(R.string.No_data_found), Toast.LENGTH_SHORT).show()
        return true
    }

    /**
     * Forwards the location text from the callback to the map launcher.
     */
    override fun onResult(location: String) {
        openLocationInMap(location)
    }

    /**
     * Converts radians to degrees, so π/2 gives 90.
     */
    fun rad2deg(rad: Double): Double {
        return rad * 180.0 / 3.141592653589793
    }

    /**
     * Toggles between forced landscape and the system's choice. Going to landscape hides the tabs
     * and details; returning restores them only when a summary exists and this activity is a
     * FuelChartReportActivity.
     */
    fun rotateScreen() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.tabsLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.GONE
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            if (summaryReport != null && this is FuelChartReportActivity) {
                binding.detailsLayout.visibility = View.VISIBLE
                binding.tabsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Converts degrees to radians, so 180 gives π.
     */
    fun deg2rad(deg: Double): Double {
        return deg * 3.141592653589793 / 180.0
    }

    /**
     * Called from the menu only after reportExtension has been set to excel and only while
     * summaryReport is non-null.
     */
    protected abstract fun downloadExcelReport()

    /**
     * Called from the menu only after reportExtension has been set to pdf and only while
     * summaryReport is non-null.
     */
    protected abstract fun downloadPdfReport()

    /**
     * Called at the start of every chart builder; the temperature and humidity charts then assign
     * their own value formatter.
     */
    protected abstract fun configureLeftAxis(axis: YAxis)

    /**
     * Receives the filter dialog's date range, which may be null.
     */
    protected abstract fun onDateRangeSelected(dateRange: String?)

    /**
     * Supplies the marker for the fuel series chart only, and is called again each time
     * showFuelChart runs.
     */
    protected abstract fun createMarker(): MarkerView

}
