package com.renlavel.gps.tracker.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.network.AddressService
import app.network.ApiException
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.google.gson.annotations.SerializedName
import com.renlavel.gps.tracker.enums.VehicleStatus
import com.renlavel.gps.tracker.enums.VehicleType
import com.rytmap.gps.R
import listeners.ApiResponseListener

/**
 * One vehicle of the transporter's fleet as the live-tracking calls return it. Room keeps the
 * columns of vehicle_table (see roomDB.AppDatabase_Impl and vehicle2.VehicleDaoImpl); the device
 * packet, CAN and sensor details travel only with the API answer. Columns and JSON keys ignition,
 * ac, lock, lockEnable, acCompatible, lockFromApi, active and analog are the is* properties.
 */
class VehicleData : ClusterItem {
    var vehicleId: String? = null
    var ouid: String? = null
    var lat: Double = 0.0
    var lng: Double = 0.0
    @field:SerializedName("ignition")
    var isIgnition: Boolean = false
    var speed: Int? = null
    var alias: String? = null
    @field:SerializedName("ac")
    var isAc: Boolean = false
    var driverName: String? = null
    var driverPhoneNo: String? = null
    var direction: Int? = null
    var vehicleNo: String? = null
    var imei: String? = null
    var address: String? = null
    var lastUpdated: String? = null
    var state: String? = null
    var elapsedTime: String? = null
    var simNo: String? = null
    var deviceType: String? = null
    var since: String? = null
    var company: String? = null
    var transporterUsername: String? = null
    var vehicleType: String? = null
    var todayKm: Int = 0
    var todayDu: String? = null
    var poi: String? = null
    @field:SerializedName("lock")
    var isLock: Boolean = false
    var vehicleTypeEnum: VehicleType? = null
    var vehicleStatusEnum: VehicleStatus? = null
    var odometer: Long = 0L
    var distanceFromLastStop: String? = null
    var durationFromLastStop: String? = null
    var stoppageHaltTime: String? = null
    @field:SerializedName("lockEnable")
    var isLockEnable: Boolean = false
    @field:SerializedName("acCompatible")
    var isAcCompatible: Boolean = false
    @field:SerializedName("lockFromApi")
    var isLockFromApi: Boolean = false
    @field:SerializedName("active")
    var isActive: Boolean = false
    var mileage: Double = 0.0
    var remark: String? = null
    var extraRemark: String? = null
    var loadingStatus: String? = null
    var overspeed: Int = 0
    @field:SerializedName("analog")
    var isAnalog: Boolean = false
    var todayFuelConsumed: Double = 0.0
    @set:JvmName("setIsSetSpeed")
    var isSetSpeed: Boolean = false
    var maxTankCapacity: Int? = null
    var isGettingAddress: Boolean? = null
    var terminalPacketMeta: TerminalPacketMeta? = null
    var canMeta: CanMeta? = null
    var sensor: AnalogRecord? = null
    var sensorDetails: List<SensorDetails>? = null
    var operator: String? = null
    var port: String? = null
    var transporterTz: String? = null
    var chassisNumber: String? = null
    var motorNumber: String? = null
    var videoDeviceImei: String? = null
    var videoDeviceType: String? = null
    var videoDeviceUsrName: String? = null

    /** The vehicle's position on the map. */
    val position: LatLng
        @JvmName("positionLatLng") get() = LatLng(lat, lng)

    override fun getPosition(): LatLng = position

    /** The marker icon the map screens set; the cluster renderer draws the vehicle with it. */
    @Transient
    var icon: BitmapDescriptor? = null

    /** The vehicle's map icon for its status and type (the live map's marker). */
    val vehicleIcon: Int
        get() = vehiclelist.VehicleIconMapper.companion.getLiveVehicleIcon(vehicleStatusEnum, vehicleTypeEnum, terminalPacketMeta?.isELock)

    override fun getTitle(): String? = vehicleNo

    override fun getSnippet(): String? = address

    /** Shows the AC icon, on or off, for a vehicle that reports its AC; hides it otherwise. */
    fun getACDrawable(imageView: ImageView) {
        if (!isAcCompatible) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        imageView.setImageResource(if (isAc) R.drawable.ic_ac_on else R.drawable.ic_ac_off)
    }

    /** The GSM signal bars (0 to 4) the device last reported; no report shows none. */
    val GSMSignalIcon: Int
        get() = when (terminalPacketMeta?.gsmSignal ?: 0) {
            in Int.MIN_VALUE..0 -> R.drawable.ic_gsm_signal_0
            1 -> R.drawable.ic_gsm_signal_1
            2 -> R.drawable.ic_gsm_signal_2
            3 -> R.drawable.ic_gsm_signal_3
            else -> R.drawable.ic_gsm_signal_4
        }

    /** The number of GPS satellites in the last packet, "0" when none was reported. */
    val satelliteText: String
        get() = (terminalPacketMeta?.satellites ?: 0).toString()

    /** The battery level icon for the internal battery percentage; no report shows an empty one. */
    val batteryIcon: Int
        get() = batteryIcon(terminalPacketMeta?.battery ?: 0)

    /** As batteryIcon, but null when the device reported no battery level. */
    val batteryIconForTechnician: Int?
        get() = terminalPacketMeta?.battery?.let { batteryIcon(it) }

    private fun batteryIcon(percent: Int): Int = when {
        percent >= 90 -> R.drawable.ic_battery_full
        percent >= 60 -> R.drawable.ic_battery_75
        percent >= 35 -> R.drawable.ic_battery_50
        percent >= 10 -> R.drawable.ic_battery_25
        else -> R.drawable.ic_battery_empty
    }

    /** The colour of the vehicle's status, as the list and the live map show it. */
    fun getStatusColor(context: Context): Int {
        val status = vehicleStatusEnum ?: VehicleStatus.values().firstOrNull { it.uiValue.equals(state, true) }
        val color = when (status) {
            VehicleStatus.RUNNING, VehicleStatus.STARTED, VehicleStatus.AC_ON -> R.color.vehicle_status_running
            VehicleStatus.OVERSPEED -> R.color.vehicle_status_overspeed
            VehicleStatus.IDLE -> R.color.vehicle_status_idle
            VehicleStatus.STOPPED, VehicleStatus.AC_OFF -> R.color.vehicle_status_stopped
            VehicleStatus.NEW -> R.color.vehicle_status_new
            else -> R.color.vehicle_status_unknown
        }
        return context.resources.getColor(color, context.theme)
    }

    /**
     * Looks the vehicle's address up from its position (reverse geocoding) and shows it in
     * addressView, "Searching..." meanwhile; the address found is kept in address. The listener,
     * if any, hears the same answer.
     */
    fun getAddressFromAPI(context: Context, addressView: TextView, listener: ApiResponseListener?) {
        addressView.text = "Searching..."
        isGettingAddress = true
        AddressService().fetchAddress(lat, lng, object : ApiResponseListener {
            override fun onApiResponse(model: AddressResponseModel?, exception: ApiException?) {
                isGettingAddress = false
                if (model != null) {
                    address = model.addressFromResponse
                    addressView.text = address
                } else {
                    addressView.text = address
                }
                listener?.onApiResponse(model, exception)
            }

            override fun onRefKApiResponse(response: ApiResponseModel<HashMap<String, String>>?, exception: ApiException?) {
                listener?.onRefKApiResponse(response, exception)
            }
        })
    }

    /**
     * How long the vehicle has been in its state: the elapsed time once worked out, else the raw
     * since.
     */
    val sinceText: String?
        get() = elapsedTime ?: since

    /**
     * The last packet the tracking device sent: batteries, lock, parking and panic state, the
     * previous location, GSM signal and satellites.
     */
    class TerminalPacketMeta {
        var battery: Int? = null
        var eBattery: Int? = null
        var isBatteryConnected: Boolean = false
        var isELock: Boolean? = null
        var isParked: Boolean = false
        var isPanic: Boolean = false
        @get:JvmName("getpLoc")
        @set:JvmName("setpLoc")
        var pLoc: Array<Double>? = null
        var gsmSignal: Int? = null
        var satellites: Int? = null
    }

    /** The CAN bus readings of an electric or CAN-equipped vehicle. */
    class CanMeta {
        var soc: Double? = null
        var soh: Double? = null
        var canOdometer: Double? = null
        var canLu: String? = null
        var chargingDuration: Long? = null
        var idealDuration: Long? = null
        var runningDuration: Long? = null
        var downDuration: Long? = null
        var vehicleSpeed: Double? = null
        var vehicleRegistrationNumber: String? = null
        var currentLocation: Array<Double>? = null
        var direction: Int? = null
        var ignition: Boolean? = null
        var vehicleStatus: String? = null
        var gpsLu: String? = null
        var harsh_Acc_Intimation: String? = null
        var harsh_Brak_Intimation: String? = null
        var harsh_Cor_Intimation: String? = null
        var overSpdIntimation: String? = null
        var battery_cut_off: Int? = null
        var canFuel: Double? = null
        var canFuelPercentage: Double? = null
        var canFuelLevel: Double? = null
        var canEngineTotalHoursOfOperations: Double? = null
        var canEngineRPM: Double? = null
        var canEngineCoolantTemp: Double? = null
        var canEngineLoad: Double? = null
        var canTotalFuelUsed: Double? = null
        var canFuelConsumed: Double? = null
        var frontDoorStatus: Int? = null
        var middleDoorStatus: Int? = null
        var interlockDoorStatus: Int? = null
        var distance_to_Empty: Double? = null
        var remoteImmobilization: String? = null
        var total_Battery_Current: Double? = null
        var total_Battery_Voltage: Double? = null
        var battery_Cell_Max_Voltage: Double? = null
        var battery_Cell_Min_Voltage: Double? = null
        var battery_Cell_Max_Temp: Double? = null
        var battery_Cell_Min_Temp: Double? = null
        var underVoltage_indication: Int? = null
        var vehicle_Fault: Int? = null
        var motor_overheat: Int? = null
        var system_Error_Motor_Controller: Int? = null
        var motor_Temperature: Double? = null
        var mcu_Temperature: Double? = null
        var dcdc_Iout: Double? = null
        var charging_Current: Double? = null
        var drive_Mode: String? = null
        var energy_Consumption_For_One_Percent_SOC: Double? = null
    }

    /** The analog sensor readings: the first fuel and temperature sensors. */
    class AnalogRecord {
        var fuelData1: FuelData? = null
        var temperatureData1: TemperatureData? = null
    }
}
