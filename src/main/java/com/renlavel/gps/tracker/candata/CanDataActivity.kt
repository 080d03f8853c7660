/*
 * Builds a two-column field/value table of CAN and vehicle readings and lets the user search it or
 * export it. onCreate decodes a VehicleData from the intent, flattens it into the shared data list
 * of label/value pairs, and hands that list to two adapters bound to one table view. Search
 * narrows the list into filteredData, while export always uses the full data list. A download menu
 * choice first records the chosen format and file name in fields, and the save-file launcher's
 * result then reads them back in onSaveResult to write the file.
 */
package com.renlavel.gps.tracker.candata

import app.report.PlaybackAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.rytmap.gps.R
import com.renlavel.gps.tracker.enums.CanVehicleStatus
import com.renlavel.gps.tracker.enums.ReportExtension
import com.renlavel.gps.tracker.model.VehicleData
import com.renlavel.gps.tracker.util.AppConstants
import com.renlavel.gps.tracker.util.DateTimeUtils
import com.renlavel.gps.tracker.util.PrefUtils
import com.renlavel.gps.tracker.util.ReportExporter
import contract.StartActivityResultContract
import app.databinding.SnoDataViewBinding
import table.CanDataAdapter

/**
 * Fields hold state between the menu action that starts an export and the later launcher callback
 * that finishes it.
 */
class CanDataActivity : CanDataInjectedActivity() {

    lateinit var binding: SnoDataViewBinding
    /**
     * Filled once by buildVehicleDetails during onCreate; menu handlers, search and export read it
     * afterwards, so it must be set before any of them run.
     */
    lateinit var data: MutableList<Pair<String, String>>
    /**
     * Working copy for search; it is reset to the full list on every query change before
     * filtering.
     */
    private var filteredData: List<Pair<String, String>>? = null

    private lateinit var snAdapter: PlaybackAdapter
    private var canDataAdapter: CanDataAdapter ? =null

    private var vehicleData: VehicleData? = null
    private var reportExtension: ReportExtension? = null
    private var vehicleId: String? = null
    private var sessionId: String? = null
    private var reportWriter: ReportExporter? = null
    /**
     * Set by downloadExcel or downloadPdf and read again in onSaveResult, so both steps use the
     * same name.
     */
    private var fileName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_can_data
        )
        val toolbar = binding.toolbarLayout.myToolbar
        setUpActionBar(toolbar, getString(R.string.can_data))

        // With no "can data" extra, vehicleData stays null and the table shows only Chassis Number
        // and Motor Number, each as "--".
        val canDataJson = intent.getStringExtra("can data")
        vehicleId = intent.getStringExtra(AppConstants.vehicleNoKey)

        if (canDataJson != null) {
            vehicleData = Gson().fromJson(canDataJson, VehicleData::class.java)
        }

        sessionId = DateTimeUtils.getCurrentDate()
        reportWriter = ReportExporter(this, vehicleId)

        // setupAdapters must run before buildVehicleDetails, because buildVehicleDetails calls
        // showData, which uses the lateinit snAdapter.
        setupAdapters()
        setupTable()
        buildVehicleDetails()

        // Every save-file result is sent to onSaveResult, which relies on reportExtension and
        // fileName set by the menu handler that started the save.
        setSaveFileLauncher(
            registerForActivityResult(StartActivityResultContract()){
                onSaveResult(this,it)
            }
        )

        binding.toolbarLayout.myToolbar.subtitle = vehicleId
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.travel_summary_menu, menu)
        val searchItem = menu.findItem(R.id.action_search)
        // The search box exists only after the menu is inflated, so search listeners are attached
        // here and not in onCreate.
        setupSearch(searchItem.actionView as SearchView)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        when (item.itemId) {
            android.R.id.home -> finish()


            R.id.download_excel -> {
                // The format is stored before the download starts, so onSaveResult can pick the
                // matching writer when the result comes back.
                reportExtension = ReportExtension.excel
                downloadExcel()
            }

            R.id.download_pdf -> {
                reportExtension = ReportExtension.pdf
                downloadPdf()
            }

        }

        return true
    }

//DOWNLOAD DATA TO EXCEL

    private fun downloadExcel() {
        // The name is built as the can_data string, then the current date, then vehicleId, each
        // joined by underscores, followed by the Excel extension.
        fileName = getString(R.string.can_data) + "_" + PrefUtils.getCurrentDate() + "_" + vehicleId + getDeviceIdentifier()
        // Exports the full data list, so rows hidden by an active search are still written.
        createDocument(fileName,AppConstants.excelMimeType,data)
    }

    //DOWNLOAD DATA TO PDF

    private fun downloadPdf() {
        fileName = getString(R.string.can_data) +"_" + PrefUtils.getCurrentDate() + "_" + vehicleId + "." + getString(R.string.pdf)
        createDocument(fileName, AppConstants.pdfFormat,data)
    }

    /**
     * Formats numbers for display. For example, null gives "--", 0.0 gives "0", 12.0 gives "12"
     * with the decimal part dropped, and 12.5 stays "12.5".
     */
    private fun formatNumber(value: Double?): String {
        return when {
            value == null -> "--"           // empty / unknown
            value == 0.0 -> "0"            // explicitly zero
            value % 1 == 0.0 -> value.toInt().toString() // whole number
            else -> value.toString()       // decimal value
        }
    }


    /**
     * Both adapters get the same list, so the row-number column and the value column stay aligned.
     * The table is shown and the empty-state view hidden even when the list is empty.
     */
    private fun showData(data: List<Pair<String, String>>?) {
        binding.snoDataRecyclerView.rlSNo.isVisible = true
        binding.noRecordFound.root.isVisible = false

        canDataAdapter?.updateItems(data)
        snAdapter.setItems(data)
        }

    /**
     * Writes the report only when the save screen returns RESULT_OK and a destination URI;
     * otherwise a toast asks the user to save the file first.
     */
    private fun onSaveResult(activity: CanDataActivity, result: ActivityResult) {
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            when (reportExtension) {
                ReportExtension.excel -> {
                    // If the result has no URI, nothing is written and no message is shown.
                    result.data?.data?.let { uri ->
                        reportWriter?.exportCanDataSheet(fileName, uri, data)
                    }
                }

                ReportExtension.pdf -> {
                    result.data?.data?.let { uri ->
                        reportWriter?.exportCanDataPdf(fileName, uri, data)
                    }
                }

                else -> {}
            }
        } else {
            Toast.makeText(
                activity,
                activity.resources.getString(R.string.save_file_first),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Rebuilds data from scratch. The two identity rows always come first, and the CAN rows are
     * appended only when canMeta is present. A missing value shows as "--".
     */
    private fun buildVehicleDetails() {

        data = listOf(
            "Chassis Number" to (vehicleData?.chassisNumber ?: "--"),
            "Motor Number" to (vehicleData?.motorNumber ?: "--")
        ).toMutableList()


        // Most values go through toString, so doubles keep Kotlin's default form (for example
        // 3.0). Only the fields passed to formatNumber drop the ".0".
        vehicleData?.canMeta?.let { canMeta ->
            val list = listOf(
                "A_SOC_Value (%)" to (canMeta.soc?.toString() ?: "--"),
                "State of Health (SoH %)" to (canMeta.soh?.toString() ?: "--"),
                "Total Distance travelled (KM)" to (canMeta.canOdometer?.toString() ?: "--"),
                "CAN Data timestamp" to (canMeta.canLu ?: "--"),
                "Charge time" to (canMeta.chargingDuration?.toString() ?: "--"),
                "Ideal time" to (canMeta.idealDuration?.toString() ?: "--"),
                "Running time" to (canMeta.runningDuration?.toString() ?: "--"),
                "Down time" to (canMeta.downDuration?.toString() ?: "--"),
                "Speed of Vehicle (kmph)" to (canMeta.vehicleSpeed?.toString() ?: "--"),
                "Vehicle Registration Number" to (canMeta.vehicleRegistrationNumber ?: "--"),
                "Current location of the vehicle" to (canMeta.currentLocation?.let {
                    // A two-element [0.0, 0.0] gives "0,0". Any other value prints its first two
                    // elements joined by a comma, for example [28.6, 77.2] becomes "28.6,77.2".
                    if (it.size == 2 && it[0] == 0.0 && it[1] == 0.0) {
                        "0,0" // for zero lat/lng
                    } else {
                        "${it[0]},${it[1]}"
                    }
                } ?: "--"),
                "Direction of Vehicle" to (canMeta.direction?.toString() ?: "--"),
                "Ignition Status" to (canMeta.ignition?.toString() ?: "--"),
                "Vehicle_Status" to CanVehicleStatus.getByUiValue(canMeta.vehicleStatus),
                "GPS Data timestamp" to (canMeta.gpsLu ?: "--"),
                "Harsh Acceleration Intimation" to (canMeta.harsh_Acc_Intimation ?: "--"),
                "Harsh Braking Intimation" to (canMeta.harsh_Brak_Intimation ?: "--"),
                "Harsh Cornering Intimation" to (canMeta.harsh_Cor_Intimation ?: "--"),
                "Overspeed Intimation" to (canMeta.overSpdIntimation ?: "--"),
                "Battery_fault" to (canMeta.battery_cut_off?.toString() ?: "--"),
                "canFuel" to formatNumber(canMeta.canFuel),
                "canFuelPercentage" to formatNumber(canMeta.canFuelPercentage),
                "canFuelLevel" to formatNumber(canMeta.canFuelLevel),
                "canEngineTotalHoursOfOperations" to formatNumber(canMeta.canEngineTotalHoursOfOperations),
                "canEngineRPM" to (canMeta.canEngineRPM?.toString() ?: "--"),
                "canEngineCoolantTemp" to formatNumber(canMeta.canEngineCoolantTemp),
                "canEngineLoad" to formatNumber(canMeta.canEngineLoad),
                "canTotalFuelUsed" to formatNumber(canMeta.canTotalFuelUsed),
                "canFuelConsumed" to formatNumber(canMeta.canFuelConsumed),
                "frontDoorStatus" to (canMeta.frontDoorStatus?.toString() ?: "--"),
                "middleDoorStatus" to (canMeta.middleDoorStatus?.toString() ?: "--"),
                "interlockDoorStatus" to (canMeta.interlockDoorStatus?.toString() ?: "--"),
                "Distance to Empty" to formatNumber(canMeta.distance_to_Empty),
                "Remote Immobilization" to (canMeta.remoteImmobilization ?: "--"),
                "A_Pack_Curr_Value (A)" to (canMeta.total_Battery_Current?.toString() ?: "--"),
                "A_Pack_Voltage_Value (V)" to (canMeta.total_Battery_Voltage?.toString() ?: "--"),
                "A_Max_Cell_Volt (V)" to (canMeta.battery_Cell_Max_Voltage?.toString() ?: "--"),
                "A_Min_Cell_Volt (V)" to (canMeta.battery_Cell_Min_Voltage?.toString() ?: "--"),
                "A_Max_Cell_temp (°C)" to (canMeta.battery_Cell_Max_Temp?.toString() ?: "--"),
                "A_Min_Cell_temp (°C)" to (canMeta.battery_Cell_Min_Temp?.toString() ?: "--"),
                "Undervoltage_fault" to (canMeta.underVoltage_indication?.toString() ?: "--"),
                "Vehicle_fault" to (canMeta.vehicle_Fault?.toString() ?: "--"),
                "Motor_fault" to (canMeta.motor_overheat?.toString() ?: "--"),
                "MCU_fault" to (canMeta.system_Error_Motor_Controller?.toString() ?: "--"),
                "Motor_temp (°C)" to (canMeta.motor_Temperature?.toString() ?: "--"),
                "MCU_temp (°C)" to (canMeta.mcu_Temperature?.toString() ?: "--"),
                "DCDC_input_voltage (V)" to (canMeta.dcdc_Iout?.toString() ?: "--"),
                "Charging_current (A)" to (canMeta.charging_Current?.toString() ?: "--"),
                "BFNR Details (Drive Mode)" to (canMeta.drive_Mode ?: "--"),
                "Energy consumption for 1% SOC (KWh)" to (canMeta.energy_Consumption_For_One_Percent_SOC?.toString() ?: "--")
            )



            // Appending keeps the identity rows at the top of the table.
            data.addAll(list)
        }

        // Search starts from the full list.
        filteredData = data
        showData(data)
    }

    private fun setupSearch(searchView: SearchView) {
        // Closing the search box restores the full table.
        searchView.setOnCloseListener { onSearchClosed(this) }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView, since filtering already
            // happens on each text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            // Resetting filteredData to data before filtering means each keystroke filters the
            // full list, so deleting characters widens the results again.
            override fun onQueryTextChange(newText: String?): Boolean {
                filteredData = data
                filterData(newText)
                return true
            }
        })
    }

    /**
     * Returning false lets SearchView carry out its default close behaviour after the full list is
     * shown again.
     */
    private fun onSearchClosed(activity: CanDataActivity): Boolean {
        activity.showData(activity.data)
        return false
    }

    private fun setupTable() {
        val headers = listOf(
            getString(R.string.can_field),
            getString(R.string.can_value),
        )

        // Two equal widths, one for the field column and one for the value column, matching the
        // two headers above.
        val columnWidths =listOf(150, 150)

        binding.snoDataRecyclerView.populateHeaders(headers, columnWidths, true)

    }

    private fun setupAdapters() {
        // Both adapters are created here and attached to the same table view, which shows the
        // row-number column alongside the data column.
        canDataAdapter = CanDataAdapter(this)
        snAdapter = PlaybackAdapter(this)

        binding.snoDataRecyclerView.setSnoAdapter(snAdapter)
        binding.snoDataRecyclerView.setDataAdapter(canDataAdapter)


    }

    fun filterData(query: String?) {

        // An empty or null query shows every row. Otherwise rows are kept when their label
        // contains the query, ignoring case; for example "temp" matches "Motor_temp (°C)". Values
        // are never searched.
        val result = if (query.isNullOrEmpty()) {
            data


        } else {
            // narrows the current result set and keeps it for the next query
            filteredData = filteredData?.filter { it.first.contains(query, true) }?.toMutableList()
            filteredData
        }
        // Every query ends in showData, so the table always shows the latest result, even when
        // nothing matches.
        showData(result)
    }


}
