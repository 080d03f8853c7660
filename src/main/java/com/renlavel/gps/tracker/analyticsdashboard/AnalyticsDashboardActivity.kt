/*
 * Renders the analytics dashboard from one API response. observeData watches the view model's
 * responses and shows or hides the loading animation. On success it gives each part of
 * AnalyticsDashboardDTO to its included layout and to a populate method. Each populate method
 * turns its part into top and least vehicle rows for populateLayout, and into pie or bar entries
 * for setupPieChart or setupBarChart. bindSections runs last and uses the stored authority strings
 * to fill or hide the ADAS/DMS and driving sections and to hide the fuel sections. The only shared
 * state is the authority set and the dash effect that every legend entry reuses.
 */
package com.renlavel.gps.tracker.analyticsdashboard

import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.Authorities
import com.renlavel.gps.tracker.enums.State
import com.renlavel.gps.tracker.model.AnalyticsDashboardDTO
import com.renlavel.gps.tracker.model.ApiResponseModel
import com.renlavel.gps.tracker.model.DistanceDTO
import com.renlavel.gps.tracker.model.DurationDTO
import com.renlavel.gps.tracker.model.GraphListData
import com.renlavel.gps.tracker.model.VehicleEventDTO
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.DistanceUnits
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.UiUtils
import app.dashboard.filter.AdasDmsPalette
import app.dashboard.filter.DistanceAxisFormatter
import app.dashboard.filter.HourAxisFormatter
import app.dashboard.filter.SpeedAxisFormatter

@Suppress("DEPRECATION")
class AnalyticsDashboardActivity : AnalyticsDashboardInjectedActivity() {
    /**
     * Read once when the activity is constructed, so later changes during this screen's life are
     * not seen. A null value makes every check in bindSections false and hides all gated sections.
     */
    private val authorities = PrefUtils.getAuthorities()
    /**
     * One dash effect shared by every legend entry the three pie charts build; the intervals and
     * the phase of 3 go to Android's DashPathEffect as given.
     */
    private val dashPathEffect = DashPathEffect(listOf(1f, 2f, 3f, 4f, 5f).toFloatArray(), 3f)

    /**
     * Fills the ADAS part of the ADAS/DMS section: the vehicle ranking rows from
     * dmsAndAdasEventDTO and the ADAS pie chart. Only bindSections calls it, so it runs only when
     * both the DMS and ADAS authorities are present.
     */
    /** The base's populateLayout under the parameter names the sections call it with. */
    @JvmName("populateSection")
    private fun populateLayout(container: android.widget.LinearLayout, icon: Int, dataList: List<GraphListData>) =
        populateLayout(container, icon, dataList as List<*>)

    private fun populateAdasDms(dto: AnalyticsDashboardDTO) {
        val values = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        val legend = ArrayList<LegendEntry>()
        val graphList = ArrayList<GraphListData>()


        // Each ranked vehicle becomes one row, labelled with its name from getVehicleName and
        // showing its total event count as text. A null DTO or list leaves the rows empty.
        dto.dmsAndAdasEventDTO?.top5Efficient?.forEach { data ->
            val label = getVehicleName(data.ouid)
            graphList.add(GraphListData(label, data.totalEventCount.toString()))
        }


        populateLayout(
            getBinding().adasDmsLayout.topLayout,
            icon = R.drawable.most_eff_icon,
            dataList = graphList
        )
        // The least-efficient rows reuse the same list, so it is emptied here to keep the top rows
        // from appearing again below them.
        graphList.clear()

        dto.dmsAndAdasEventDTO?.least5Efficient?.forEach { data ->
            val label = getVehicleName(data.ouid)
            graphList.add(GraphListData(label, data.totalEventCount.toString()))
        }

        populateLayout(
            getBinding().adasDmsLayout.leastLayout,
            icon = R.drawable.least_eff_icon,
            dataList = graphList
        )

        // The loop below pairs these counts with AdasDmsPalette.adasItems by index, so their order
        // must match that list. If adasEvents is null the list is null and every count reads as 0.
        val adasEventData = dto.dmsAndAdasEventDTO?.adasEvents?.let {
            listOf(
                it.ldwRight,
                it.ldwLeft,
                it.safeDistanceAlarm,
                it.frontVehicleStart,
                it.forwardProximity,
                it.forwardCollision,
                it.pedestrianCollision,
                it.lowVisiblity,
                it.cameraBlocking,
                it.errorCode
            )
        }
        // Only counts above zero become slices, and each slice adds its palette color at the same
        // time, which keeps values and colors aligned by position. The legend gets every palette
        // item, so zero-count categories still show. For example, if only the second count is 3,
        // values holds one 3f entry with the second item's title, colors holds that item's color,
        // and the legend holds all items. Inside the lambda, dto is the palette item, not the
        // argument.
        AdasDmsPalette.adasItems.forEachIndexed { index, dto ->
            if ((adasEventData?.get(index) ?: 0) > 0) {
                values.add(PieEntry((adasEventData?.get(index) ?: 0).toFloat(), dto.title))
                colors.add(dto.color)
            }
            legend.add(
                LegendEntry(
                    dto.title, Legend.LegendForm.CIRCLE, 10f,
                    10f, dashPathEffect, dto.color
                )
            )
        }
        // Outside the loop, dto is again the method's argument, so this passes the response's ADAS
        // total, which may be null.
        setupPieChart(
            getBinding().adasDmsLayout.adasChart,
            colors,
            legend,
            values,
            dto.dmsAndAdasEventDTO?.totalAdasEvents
        )
    }

    /**
     * Builds the DMS pie chart from the driver-monitoring counts of the same VehicleEventDTO,
     * using the same slice, color and legend rules as populateAdasDms.
     */
    private fun populateDms(dto: VehicleEventDTO?) {
        val values = ArrayList<PieEntry>()
        val legend = ArrayList<LegendEntry>()
        val colors = ArrayList<Int>()

        // These counts are paired index for index with AdasDmsPalette.driverBehaviorItems. A null
        // dto or dmsEvents makes every count 0, giving no slices but a full legend.
        val dmsEventData = dto?.dmsEvents?.let {
            listOf(
                it.drowsiness,
                it.distraction,
                it.yawning,
                it.phone,
                it.smoking,
                it.driverAbsence,
                it.cameraBlocking,
            )
        }
        AdasDmsPalette.driverBehaviorItems.forEachIndexed { index, dto ->
            if ((dmsEventData?.get(index) ?: 0) > 0) {
                values.add(PieEntry((dmsEventData?.get(index) ?: 0).toFloat(), dto.title))
                colors.add(dto.color)
            }
            legend.add(
                LegendEntry(
                    dto.title, Legend.LegendForm.CIRCLE, 10f,
                    10f, dashPathEffect, dto.color
                )
            )
        }
        // Here dto is the method's argument again, because the loop parameter is out of scope.
        setupPieChart(
            getBinding().adasDmsLayout.dmsChart,
            colors,
            legend,
            values,
            dto?.totalDmsEvents
        )
    }

    /**
     * Fills the driving-behaviour section with most and least efficient vehicle rows and a pie of
     * harsh-driving counts, built the same way as the ADAS section.
     */
    private fun populateDriving(dto: VehicleEventDTO?) {
        val graphList = ArrayList<GraphListData>()
        val values = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        val legend  = ArrayList<LegendEntry>()

        dto?.top5Efficient?.forEach { it ->
            val label = getVehicleName(it.ouid)

            graphList.add(GraphListData(label, it.totalEventCount.toString()))
        }


        populateLayout(
            getBinding().driverLayout.mostEfficientLayout,
            icon = R.drawable.most_eff_icon,
            dataList = graphList
        )
        // Emptied so the least-efficient rows are not appended after the top rows in the shared
        // list.
        graphList.clear()


        dto?.least5Efficient?.forEach { it ->
            val label = getVehicleName(it.ouid)

            graphList.add(GraphListData(label, it.totalEventCount.toString()))
        }

        populateLayout(
            getBinding().driverLayout.leastEfficientLayout,
            icon = R.drawable.least_eff_icon,
            dataList = graphList
        )

        // These four counts are paired by index with AdasDmsPalette.harshEventItems, so their
        // order must match that list.
        val drivingEventData = dto?.drivingViolationEvents?.let {
            listOf(
                it.harshAcceleration,
                it.harshBraking,
                it.harshCornering,
                it.overSpeed
            )
        }
        AdasDmsPalette.harshEventItems.forEachIndexed { index, dto ->
            if ((drivingEventData?.get(index) ?: 0) > 0) {
                values.add(PieEntry((drivingEventData?.get(index) ?: 0).toFloat(), dto.title))
                colors.add(dto.color)
            }
            legend.add(
                LegendEntry(
                    dto.title, Legend.LegendForm.CIRCLE, 10f,
                    10f, dashPathEffect, dto.color
                )
            )
        }
        // Passes the total of driving-behaviour violations, or null when dto is null.
        setupPieChart(
            getBinding().driverLayout.drivingBehaviourChart,
            colors,
            legend,
            values,
            dto?.totalDBViolationEvents
        )
    }

    /**
     * Fills the duration section: longest and shortest vehicles with times formatted by
     * DateTimeUtils.formatShortHm, then a bar chart of graphData.
     */
    private fun populateDuration(dto: DurationDTO?) {
        val graphList = ArrayList<GraphListData>()

        dto?.top5Durations?.forEach { it ->
            val label = getVehicleName(it.ouid)

            // A null duration is shown as the formatted value of 0.
            graphList.add(GraphListData(label, DateTimeUtils.formatShortHm(it.duration ?: 0L)))
        }


        populateLayout(
            getBinding().durationLayout.longestDurationLayout,
            icon = R.drawable.long_duration_icon,
            dataList = graphList
        )
        // Emptied so the shortest-duration rows start from an empty list.
        graphList.clear()

        dto?.least5Durations?.forEach { it ->
            val label = getVehicleName(it.ouid)

            graphList.add(GraphListData(label, DateTimeUtils.formatShortHm(it.duration ?: 0L)))
        }

        populateLayout(
            getBinding().durationLayout.shortestDurationLayout,
            icon = R.drawable.short_duration_icon,
            dataList = graphList
        )
        // Bars sit at x = 0, 1, 2… in list order, and each label is the point's x as text, so
        // IndexAxisValueFormatter maps bar position i back to xAxis[i]. A null yaxis draws a
        // zero-height bar. For example, points with x A and B and yaxis 5 and null give bars at 0
        // and 1 with heights 5f and 0f, labelled A and B.
        val values = ArrayList<BarEntry>()
        val xAxis = ArrayList<String>()
        dto?.graphData?.forEachIndexed { index, graphDataDTO ->
            values.add(BarEntry(index.toFloat(), graphDataDTO.yaxis?.toFloat() ?: 0f))
            xAxis.add(graphDataDTO.x.toString())
        }

        setupBarChart(
            getBinding().durationLayout.durationBarchart,
            values,
            IndexAxisValueFormatter(xAxis),
            HourAxisFormatter()
        )
    }

    /**
     * Fills the fuel-consumed section with two ranked lists and a bar chart of graphData. Each
     * value shows UiUtils.formatFuel followed by the fuel unit from DistanceUnits. observeData
     * calls it on every success, and bindSections calls it again when a fuel authority is held.
     */
    private fun populateFuelConsume(dto: AnalyticsDashboardDTO) {
        val topFuelConsumeList = ArrayList<GraphListData>()
        val leastFuelConsumeList = ArrayList<GraphListData>()
        dto.fuelConsumeDTO?.topFuel?.forEach { it ->
            val label = getVehicleName(it.ouid)
            topFuelConsumeList.add(
                GraphListData(
                    label,
                    UiUtils.formatFuel(it.fuel) + " " + DistanceUnits.getFuelUnit(this)
                )
            )
        }

        populateLayout(
            getBinding().fuelConsumeLayout.topLayout,
            icon = R.drawable.fuel_fill_icon,
            dataList = topFuelConsumeList
        )

        topFuelConsumeList.clear()

        dto.fuelConsumeDTO?.leastFuel?.forEach { it ->
            val label = getVehicleName(it.ouid)
            leastFuelConsumeList.add(
                GraphListData(
                    label,
                    UiUtils.formatFuel(it.fuel) + " " + DistanceUnits.getFuelUnit(this)
                )
            )
        }

        populateLayout(
            getBinding().fuelConsumeLayout.leastLayout,
            icon = R.drawable.fuel_leak_icon,
            dataList = leastFuelConsumeList
        )

        leastFuelConsumeList.clear()

        val barchart = getBinding().fuelConsumeLayout.barchart
        val values = ArrayList<BarEntry>()
        val xAxis = ArrayList<String>()
        // Uses the same bar rules as the duration chart (index as position, x as label, null yAxis
        // as 0f); the y axis labels come from SpeedAxisFormatter.
        dto.fuelConsumeDTO?.graphData?.forEachIndexed { index, data ->
            values.add(BarEntry(index.toFloat(), data.yAxis?.toFloat() ?: 0f))
            xAxis.add(data.x.toString())
        }

        setupBarChart(barchart, values, IndexAxisValueFormatter(xAxis), SpeedAxisFormatter(this))
    }

    /**
     * Fills the fuel-fill section from fuelFillDTO in the same way as populateFuelConsume; here
     * both row lists are emptied only after the chart is set up.
     */
    private fun populateFuelFill(dto: AnalyticsDashboardDTO) {
        val topFuelFillList = ArrayList<GraphListData>()
        val leastFuelFillList = ArrayList<GraphListData>()
        dto.fuelFillDTO?.topFuel?.forEach { it ->
            val label = getVehicleName(it.ouid)
            topFuelFillList.add(
                GraphListData(
                    label,
                    UiUtils.formatFuel(it.fuel) + " " + DistanceUnits.getFuelUnit(this)
                )
            )
        }

        populateLayout(
            getBinding().fuelFillLayout.topLayout,
            icon = R.drawable.fuel_fill_icon,
            dataList = topFuelFillList
        )

        dto.fuelFillDTO?.leastFuel?.forEach { it ->
            val label = getVehicleName(it.ouid)
            leastFuelFillList.add(
                GraphListData(
                    label,
                    UiUtils.formatFuel(it.fuel) + " " + DistanceUnits.getFuelUnit(this)
                )
            )
        }

        populateLayout(
            getBinding().fuelFillLayout.leastLayout,
            icon = R.drawable.fuel_leak_icon,
            dataList = leastFuelFillList
        )

        val fuelFillChart = getBinding().fuelFillLayout.fuelFillChart
        val values = ArrayList<BarEntry>()
        val xAxis = ArrayList<String>()
        dto.fuelFillDTO?.graphData?.forEachIndexed { index, data ->
            values.add(BarEntry(index.toFloat(), data.yAxis?.toFloat() ?: 0f))
            xAxis.add(data.x.toString())
        }

        setupBarChart(
            fuelFillChart,
            values,
            IndexAxisValueFormatter(xAxis),
            SpeedAxisFormatter(this)
        )

        topFuelFillList.clear()
        leastFuelFillList.clear()
    }

    /**
     * Fills the fuel-eject section from fuelTheftDTO. When fuelTheftDTO is null, neither ranked
     * layout is filled, but the chart is still set up with no entries or labels.
     */
    private fun populateFuelEject(dto: AnalyticsDashboardDTO) {
        val topFuelEjectList = ArrayList<GraphListData>()
        val leastFuelEjectList = ArrayList<GraphListData>()
        val values = ArrayList<BarEntry>()
        val xAxis = ArrayList<String>()
        dto.fuelTheftDTO?.let { data ->
            data.topFuel?.forEach { it ->
                val label = getVehicleName(it.ouid)

                topFuelEjectList.add(
                    GraphListData(
                        label,
                        UiUtils.formatFuel(it.fuel) + " " + DistanceUnits.getFuelUnit(this)
                    )
                )
            }


            populateLayout(
                getBinding().fuelEjectLayout.topLayout,
                icon = R.drawable.fuel_fill_icon,
                dataList = topFuelEjectList
            )


            data.leastFuel?.forEach { it ->
                val label = getVehicleName(it.ouid)

                leastFuelEjectList.add(
                    GraphListData(
                        label,
                        UiUtils.formatFuel(it.fuel) + " " + DistanceUnits.getFuelUnit(this)
                    )
                )
            }

            populateLayout(
                getBinding().fuelEjectLayout.leastLayout,
                icon = R.drawable.fuel_leak_icon,
                dataList = leastFuelEjectList
            )

            data.graphData?.forEachIndexed { index, graphDataDTO ->
                values.add(BarEntry(index.toFloat(), graphDataDTO.yAxis?.toFloat() ?: 0f))
                xAxis.add(graphDataDTO.x.toString())
            }

        }

        // Kept outside the let block so the chart is always given data, an empty set when there is
        // no theft data.
        val fuelEjectChart = getBinding().fuelEjectLayout.fuelEjectChart
        setupBarChart(
            fuelEjectChart,
            values,
            IndexAxisValueFormatter(xAxis),
            SpeedAxisFormatter(this)
        )

        topFuelEjectList.clear()
        leastFuelEjectList.clear()
    }

    /**
     * Fills the mileage section with the longest and shortest distance vehicles and a distance bar
     * chart.
     */
    private fun populateDistance(dto: DistanceDTO?) {
        val graphList = ArrayList<GraphListData>()

        dto?.top5Distance?.forEach { it ->
            val label = getVehicleName(it.ouid)

            // The distance is shown in its plain toString form, with no number formatter, followed
            // by the distance unit from DistanceUnits.
            graphList.add(
                GraphListData(
                    label,
                    it.distance.toString() + " " + DistanceUnits.getDistanceUnit(this)
                )
            )
        }


        populateLayout(
            getBinding().mileageLayout.longestDistanceLayout,
            icon = R.drawable.long_distance_icon,
            dataList = graphList
        )
        // Emptied so the shortest-distance rows do not follow the longest ones in the shared list.
        graphList.clear()
        dto?.least5Distance?.forEach { it ->
            val label = getVehicleName(it.ouid)

            graphList.add(
                GraphListData(
                    label,
                    it.distance.toString() + " " + DistanceUnits.getDistanceUnit(this)
                )
            )
        }

        populateLayout(
            getBinding().mileageLayout.shortestDistanceLayout,
            icon = R.drawable.short_distance_icon,
            dataList = graphList
        )

        val barchart = getBinding().mileageLayout.barchart
        val values = ArrayList<BarEntry>()
        val xAxis = ArrayList<String>()
        // Bar height comes from the point's y field, or 0f when it is null; the y axis labels come
        // from DistanceAxisFormatter.
        dto?.graphData?.forEachIndexed { index, data ->
            values.add(BarEntry(index.toFloat(), data.y?.toFloat() ?: 0f))
            xAxis.add(data.x.toString())
        }

        setupBarChart(barchart, values, IndexAxisValueFormatter(xAxis), DistanceAxisFormatter(this))


    }


    // Shows or hides each dashboard section depending on the user's authorities.
    private fun bindSections(dto: AnalyticsDashboardDTO) = with(dto) {
        // The ADAS and DMS charts are filled only when both authorities are present; otherwise
        // only the section's header view is set to GONE. Inside with(dto), bare names such as
        // drivingBehaviourDTO and this refer to dto.
        if (authorities?.contains(Authorities.DMS_REPORT_AUTHORITY.toString()) == true &&
            authorities?.contains(Authorities.ADAS_REPORT_AUTHORITY.toString()) == true
        ) {
            populateAdasDms(dto)
            populateDms(dto.dmsAndAdasEventDTO)
        } else {

            getBinding().adasDmsLayout.header.visibility = View.GONE

        }
        // With the violation authority the driving section is filled; without it only its header
        // is set to GONE.
        if (authorities?.contains(Authorities.DB_VIOLATION_REPORT_AUTHORITY.toString()) == true) {
            populateDriving(drivingBehaviourDTO)
        } else {
            getBinding().driverLayout.header.visibility = View.GONE

        }
        // Either fuel authority keeps the three fuel sections. Each check compares strings against
        // the enum's toString.
        if (authorities?.contains(Authorities.FUEL_CREATE_AUTHORITY.toString()) == true || authorities?.contains(
                Authorities.FUEL_VIEW_AUTHORITY.toString()
            ) == true) {

            // Each of these calls passes the same non-null dto, so each one fills all three fuel
            // sections again; the root argument is used only on the null branch.
            populateFuelSections(this, getBinding().fuelConsumeLayout.root)
            populateFuelSections(this, getBinding().fuelFillLayout.root)
            populateFuelSections(this, getBinding().fuelEjectLayout.root)
        } else {
            // observeData has already filled the fuel sections before this check, so without
            // authority the whole root of each section is hidden.
            getBinding().fuelConsumeLayout.root.visibility = View.GONE
            getBinding().fuelFillLayout.root.visibility = View.GONE
            getBinding().fuelEjectLayout.root.visibility = View.GONE
        }

    }

    /**
     * Fills all three fuel sections, or hides only the given root when dto is null.
     */
    private fun populateFuelSections(dto: AnalyticsDashboardDTO?, root: View) {
        if (dto != null) {
            populateFuelConsume(dto)
            populateFuelFill(dto)
            populateFuelEject(dto)
        } else {
            root.visibility = View.GONE
        }
    }

    /**
     * Registers both observers with the activity as lifecycle owner, so LiveData delivers values
     * only while the activity is started and removes the observers when it is destroyed.
     */
    private fun observeData() {
        getAnalyticsViewModel().responses().observe(this) { response ->
            when (response.state) {
                State.LOADING -> loadingAnimation.show()
                State.SUCCESS -> {
                    loadingAnimation.hide()
                    
                    // The cast needs data to be a non-null AnalyticsDashboardDTO; a null or other
                    // value throws here before any view is touched.
                    val dto = (response.apiResponseModel as ApiResponseModel<*>?)?.data as AnalyticsDashboardDTO
                    val binding = getBinding()

                    // Each included layout receives its matching part of the response before the
                    // lists and charts are filled.
                    binding.mileageLayout.setDistance(dto.distanceDTO)
                    binding.durationLayout.setDuration(dto.durationDTO)
                    binding.driverLayout.setEvent(dto.drivingBehaviourDTO)
                    binding.adasDmsLayout.setEvent(dto.dmsAndAdasEventDTO)
                    binding.fuelConsumeLayout.setFuelAnalytics(dto.fuelConsumeDTO)
                    binding.fuelFillLayout.setVariable(com.renlavel.gps.tracker.BR.fuelAnalytics, dto.fuelFillDTO)
                    binding.fuelEjectLayout.setVariable(com.renlavel.gps.tracker.BR.fuelAnalytics, dto.fuelTheftDTO)

                    // Distance, duration and fuel are filled on every success regardless of
                    // authority. ADAS/DMS and driving are left to bindSections, which also hides
                    // sections, so it must run after these calls.
                    populateDistance(dto.distanceDTO)
                    populateDuration(dto.durationDTO)
                    populateFuelConsume(dto)
                    populateFuelFill(dto)
                    populateFuelEject(dto)

                    bindSections(dto)
                }

                State.ERROR -> {
                    loadingAnimation.hide()
                    // The exception passed on is null when the response carries no error model.
                    handleApiError(response.apiErrorModel?.exception)
                }

                else -> {}
            }

        }
        // Each value from the shared store is passed straight to setRouteDialogShown.
        getSharedStore().observe(this) {
            setRouteDialogShown(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per creation, so a recreated activity registers fresh observers on the new
        // instance.
        observeData()
    }
}
