package com.renlavel.gps.tracker.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.rytmap.gps.R;

import java.util.List;

/**
 * One vehicle of the transporter's fleet as the live-tracking calls return it. Room keeps the
 * columns of vehicle_table (see roomDB.AppDatabase_Impl and vehicle2.VehicleDaoImpl); the device
 * packet, CAN and sensor details travel only with the API answer.
 */
public class VehicleData {
    private String vehicleId;
    private String ouid;
    private double lat;
    private double lng;
    private boolean ignition;
    private Integer speed;
    private String alias;
    private boolean ac;
    private String driverName;
    private String driverPhoneNo;
    private Integer direction;
    private String vehicleNo;
    private String imei;
    private String address;
    private String lastUpdated;
    private String state;
    private String elapsedTime;
    private String simNo;
    private String deviceType;
    private String since;
    private String company;
    private String transporterUsername;
    private String vehicleType;
    private int todayKm;
    private String todayDu;
    private String poi;
    private boolean lock;
    private VehicleType vehicleTypeEnum;
    private VehicleStatus vehicleStatusEnum;
    private long odometer;
    private String distanceFromLastStop;
    private String durationFromLastStop;
    private String stoppageHaltTime;
    private boolean lockEnable;
    private boolean acCompatible;
    private boolean lockFromApi;
    private boolean active;
    private double mileage;
    private String remark;
    private String extraRemark;
    private String loadingStatus;
    private int overspeed;
    private boolean analog;
    private double todayFuelConsumed;
    private boolean isSetSpeed;
    private Integer maxTankCapacity;
    private Boolean isGettingAddress;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isIgnition() {
        return ignition;
    }

    public void setIgnition(boolean ignition) {
        this.ignition = ignition;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isAc() {
        return ac;
    }

    public void setAc(boolean ac) {
        this.ac = ac;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTransporterUsername() {
        return transporterUsername;
    }

    public void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getTodayKm() {
        return todayKm;
    }

    public void setTodayKm(int todayKm) {
        this.todayKm = todayKm;
    }

    public String getTodayDu() {
        return todayDu;
    }

    public void setTodayDu(String todayDu) {
        this.todayDu = todayDu;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public VehicleType getVehicleTypeEnum() {
        return vehicleTypeEnum;
    }

    public void setVehicleTypeEnum(VehicleType vehicleTypeEnum) {
        this.vehicleTypeEnum = vehicleTypeEnum;
    }

    public VehicleStatus getVehicleStatusEnum() {
        return vehicleStatusEnum;
    }

    public void setVehicleStatusEnum(VehicleStatus vehicleStatusEnum) {
        this.vehicleStatusEnum = vehicleStatusEnum;
    }

    public long getOdometer() {
        return odometer;
    }

    public void setOdometer(long odometer) {
        this.odometer = odometer;
    }

    public String getDistanceFromLastStop() {
        return distanceFromLastStop;
    }

    public void setDistanceFromLastStop(String distanceFromLastStop) {
        this.distanceFromLastStop = distanceFromLastStop;
    }

    public String getDurationFromLastStop() {
        return durationFromLastStop;
    }

    public void setDurationFromLastStop(String durationFromLastStop) {
        this.durationFromLastStop = durationFromLastStop;
    }

    public String getStoppageHaltTime() {
        return stoppageHaltTime;
    }

    public void setStoppageHaltTime(String stoppageHaltTime) {
        this.stoppageHaltTime = stoppageHaltTime;
    }

    public boolean isLockEnable() {
        return lockEnable;
    }

    public void setLockEnable(boolean lockEnable) {
        this.lockEnable = lockEnable;
    }

    public boolean isAcCompatible() {
        return acCompatible;
    }

    public void setAcCompatible(boolean acCompatible) {
        this.acCompatible = acCompatible;
    }

    public boolean isLockFromApi() {
        return lockFromApi;
    }

    public void setLockFromApi(boolean lockFromApi) {
        this.lockFromApi = lockFromApi;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtraRemark() {
        return extraRemark;
    }

    public void setExtraRemark(String extraRemark) {
        this.extraRemark = extraRemark;
    }

    public String getLoadingStatus() {
        return loadingStatus;
    }

    public void setLoadingStatus(String loadingStatus) {
        this.loadingStatus = loadingStatus;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public boolean isAnalog() {
        return analog;
    }

    public void setAnalog(boolean analog) {
        this.analog = analog;
    }

    public double getTodayFuelConsumed() {
        return todayFuelConsumed;
    }

    public void setTodayFuelConsumed(double todayFuelConsumed) {
        this.todayFuelConsumed = todayFuelConsumed;
    }

    public boolean isSetSpeed() {
        return isSetSpeed;
    }

    public void setIsSetSpeed(boolean isSetSpeed) {
        this.isSetSpeed = isSetSpeed;
    }

    public Integer getMaxTankCapacity() {
        return maxTankCapacity;
    }

    public void setMaxTankCapacity(Integer maxTankCapacity) {
        this.maxTankCapacity = maxTankCapacity;
    }

    public Boolean isGettingAddress() {
        return isGettingAddress;
    }

    public void setGettingAddress(Boolean isGettingAddress) {
        this.isGettingAddress = isGettingAddress;
    }

    private TerminalPacketMeta terminalPacketMeta;
    private CanMeta canMeta;
    private AnalogRecord sensor;
    private List<SensorDetails> sensorDetails;
    private String operator;
    private String port;
    private String transporterTz;
    private String chassisNumber;
    private String motorNumber;
    private String videoDeviceImei;
    private String videoDeviceType;
    private String videoDeviceUsrName;

    public TerminalPacketMeta getTerminalPacketMeta() {
        return terminalPacketMeta;
    }

    public void setTerminalPacketMeta(TerminalPacketMeta terminalPacketMeta) {
        this.terminalPacketMeta = terminalPacketMeta;
    }

    public CanMeta getCanMeta() {
        return canMeta;
    }

    public void setCanMeta(CanMeta canMeta) {
        this.canMeta = canMeta;
    }

    public AnalogRecord getSensor() {
        return sensor;
    }

    public void setSensor(AnalogRecord sensor) {
        this.sensor = sensor;
    }

    public List<SensorDetails> getSensorDetails() {
        return sensorDetails;
    }

    public void setSensorDetails(List<SensorDetails> sensorDetails) {
        this.sensorDetails = sensorDetails;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getTransporterTz() {
        return transporterTz;
    }

    public void setTransporterTz(String transporterTz) {
        this.transporterTz = transporterTz;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getMotorNumber() {
        return motorNumber;
    }

    public void setMotorNumber(String motorNumber) {
        this.motorNumber = motorNumber;
    }

    public String getVideoDeviceImei() {
        return videoDeviceImei;
    }

    public void setVideoDeviceImei(String videoDeviceImei) {
        this.videoDeviceImei = videoDeviceImei;
    }

    public String getVideoDeviceType() {
        return videoDeviceType;
    }

    public void setVideoDeviceType(String videoDeviceType) {
        this.videoDeviceType = videoDeviceType;
    }

    public String getVideoDeviceUsrName() {
        return videoDeviceUsrName;
    }

    public void setVideoDeviceUsrName(String videoDeviceUsrName) {
        this.videoDeviceUsrName = videoDeviceUsrName;
    }

    /** Shows the AC icon, on or off, for a vehicle that reports its AC; hides it otherwise. */
    public void getACDrawable(ImageView imageView) {
        if (!acCompatible) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(ac ? R.drawable.ic_ac_on : R.drawable.ic_ac_off);
    }

    /** The GSM signal bars (0 to 4) the device last reported; no report shows none. */
    public int getGSMSignalIcon() {
        int bars = terminalPacketMeta != null && terminalPacketMeta.getGsmSignal() != null ? terminalPacketMeta.getGsmSignal() : 0;
        if (bars <= 0) {
            return R.drawable.ic_gsm_signal_0;
        } else if (bars == 1) {
            return R.drawable.ic_gsm_signal_1;
        } else if (bars == 2) {
            return R.drawable.ic_gsm_signal_2;
        } else if (bars == 3) {
            return R.drawable.ic_gsm_signal_3;
        }
        return R.drawable.ic_gsm_signal_4;
    }

    /** The number of GPS satellites in the last packet, "0" when none was reported. */
    public String getSatelliteText() {
        Integer satellites = terminalPacketMeta != null ? terminalPacketMeta.getSatellites() : null;
        return String.valueOf(satellites != null ? satellites : 0);
    }

    /** The battery level icon for the internal battery percentage; no report shows an empty one. */
    public int getBatteryIcon() {
        Integer battery = terminalPacketMeta != null ? terminalPacketMeta.getBattery() : null;
        return batteryIcon(battery != null ? battery : 0);
    }

    /** As getBatteryIcon, but null when the device reported no battery level. */
    public Integer getBatteryIconForTechnician() {
        if (terminalPacketMeta == null || terminalPacketMeta.getBattery() == null) {
            return null;
        }
        return batteryIcon(terminalPacketMeta.getBattery());
    }

    private static int batteryIcon(int percent) {
        if (percent >= 90) {
            return R.drawable.ic_battery_full;
        } else if (percent >= 60) {
            return R.drawable.ic_battery_75;
        } else if (percent >= 35) {
            return R.drawable.ic_battery_50;
        } else if (percent >= 10) {
            return R.drawable.ic_battery_25;
        }
        return R.drawable.ic_battery_empty;
    }

    /** The colour of the vehicle's status, as the list and the live map show it. */
    public int getStatusColor(Context context) {
        VehicleStatus status = vehicleStatusEnum != null ? vehicleStatusEnum : VehicleStatus.Companion.getByUiValue(state);
        int color;
        if (status == null) {
            color = R.color.vehicle_status_unknown;
        } else {
            switch (status) {
                case RUNNING:
                case STARTED:
                case AC_ON:
                    color = R.color.vehicle_status_running;
                    break;
                case OVERSPEED:
                    color = R.color.vehicle_status_overspeed;
                    break;
                case IDLE:
                    color = R.color.vehicle_status_idle;
                    break;
                case STOPPED:
                case AC_OFF:
                    color = R.color.vehicle_status_stopped;
                    break;
                case NEW:
                    color = R.color.vehicle_status_new;
                    break;
                default:
                    color = R.color.vehicle_status_unknown;
                    break;
            }
        }
        return context.getResources().getColor(color, context.getTheme());
    }

    /** How long the vehicle has been in its state: the elapsed time once worked out, else the raw since. */
    public String getSinceText() {
        return elapsedTime != null ? elapsedTime : since;
    }

    /**
     * The last packet the tracking device sent: batteries, lock, parking and panic state, the previous location, GSM signal and satellites.
     */
    public static class TerminalPacketMeta {
        private Integer battery;
        private Integer eBattery;
        private boolean isBatteryConnected;
        private Boolean isELock;
        private boolean isParked;
        private boolean isPanic;
        private Double[] pLoc;
        private Integer gsmSignal;
        private Integer satellites;

        public Integer getBattery() {
            return battery;
        }

        public void setBattery(Integer battery) {
            this.battery = battery;
        }

        public Integer getEBattery() {
            return eBattery;
        }

        public void setEBattery(Integer eBattery) {
            this.eBattery = eBattery;
        }

        public boolean isBatteryConnected() {
            return isBatteryConnected;
        }

        public void setBatteryConnected(boolean isBatteryConnected) {
            this.isBatteryConnected = isBatteryConnected;
        }

        public Boolean isELock() {
            return isELock;
        }

        public void setELock(Boolean isELock) {
            this.isELock = isELock;
        }

        public boolean isParked() {
            return isParked;
        }

        public void setParked(boolean isParked) {
            this.isParked = isParked;
        }

        public boolean isPanic() {
            return isPanic;
        }

        public void setPanic(boolean isPanic) {
            this.isPanic = isPanic;
        }

        public Double[] getpLoc() {
            return pLoc;
        }

        public void setpLoc(Double[] pLoc) {
            this.pLoc = pLoc;
        }

        public Integer getGsmSignal() {
            return gsmSignal;
        }

        public void setGsmSignal(Integer gsmSignal) {
            this.gsmSignal = gsmSignal;
        }

        public Integer getSatellites() {
            return satellites;
        }

        public void setSatellites(Integer satellites) {
            this.satellites = satellites;
        }
    }

    /**
     * The CAN bus readings of an electric or CAN-equipped vehicle.
     */
    public static class CanMeta {
        private Double soc;
        private Double soh;
        private Double canOdometer;
        private String canLu;
        private Long chargingDuration;
        private Long idealDuration;
        private Long runningDuration;
        private Long downDuration;
        private Double vehicleSpeed;
        private String vehicleRegistrationNumber;
        private Double[] currentLocation;
        private Integer direction;
        private Boolean ignition;
        private String vehicleStatus;
        private String gpsLu;
        private String harsh_Acc_Intimation;
        private String harsh_Brak_Intimation;
        private String harsh_Cor_Intimation;
        private String overSpdIntimation;
        private Integer battery_cut_off;
        private Double canFuel;
        private Double canFuelPercentage;
        private Double canFuelLevel;
        private Double canEngineTotalHoursOfOperations;
        private Double canEngineRPM;
        private Double canEngineCoolantTemp;
        private Double canEngineLoad;
        private Double canTotalFuelUsed;
        private Double canFuelConsumed;
        private Integer frontDoorStatus;
        private Integer middleDoorStatus;
        private Integer interlockDoorStatus;
        private Double distance_to_Empty;
        private String remoteImmobilization;
        private Double total_Battery_Current;
        private Double total_Battery_Voltage;
        private Double battery_Cell_Max_Voltage;
        private Double battery_Cell_Min_Voltage;
        private Double battery_Cell_Max_Temp;
        private Double battery_Cell_Min_Temp;
        private Integer underVoltage_indication;
        private Integer vehicle_Fault;
        private Integer motor_overheat;
        private Integer system_Error_Motor_Controller;
        private Double motor_Temperature;
        private Double mcu_Temperature;
        private Double dcdc_Iout;
        private String drive_Mode;
        private Double energy_Consumption_For_One_Percent_SOC;

        public Double getSoc() {
            return soc;
        }

        public void setSoc(Double soc) {
            this.soc = soc;
        }

        public Double getSoh() {
            return soh;
        }

        public void setSoh(Double soh) {
            this.soh = soh;
        }

        public Double getCanOdometer() {
            return canOdometer;
        }

        public void setCanOdometer(Double canOdometer) {
            this.canOdometer = canOdometer;
        }

        public String getCanLu() {
            return canLu;
        }

        public void setCanLu(String canLu) {
            this.canLu = canLu;
        }

        public Long getChargingDuration() {
            return chargingDuration;
        }

        public void setChargingDuration(Long chargingDuration) {
            this.chargingDuration = chargingDuration;
        }

        public Long getIdealDuration() {
            return idealDuration;
        }

        public void setIdealDuration(Long idealDuration) {
            this.idealDuration = idealDuration;
        }

        public Long getRunningDuration() {
            return runningDuration;
        }

        public void setRunningDuration(Long runningDuration) {
            this.runningDuration = runningDuration;
        }

        public Long getDownDuration() {
            return downDuration;
        }

        public void setDownDuration(Long downDuration) {
            this.downDuration = downDuration;
        }

        public Double getVehicleSpeed() {
            return vehicleSpeed;
        }

        public void setVehicleSpeed(Double vehicleSpeed) {
            this.vehicleSpeed = vehicleSpeed;
        }

        public String getVehicleRegistrationNumber() {
            return vehicleRegistrationNumber;
        }

        public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
            this.vehicleRegistrationNumber = vehicleRegistrationNumber;
        }

        public Double[] getCurrentLocation() {
            return currentLocation;
        }

        public void setCurrentLocation(Double[] currentLocation) {
            this.currentLocation = currentLocation;
        }

        public Integer getDirection() {
            return direction;
        }

        public void setDirection(Integer direction) {
            this.direction = direction;
        }

        public Boolean getIgnition() {
            return ignition;
        }

        public void setIgnition(Boolean ignition) {
            this.ignition = ignition;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getGpsLu() {
            return gpsLu;
        }

        public void setGpsLu(String gpsLu) {
            this.gpsLu = gpsLu;
        }

        public String getHarsh_Acc_Intimation() {
            return harsh_Acc_Intimation;
        }

        public void setHarsh_Acc_Intimation(String harsh_Acc_Intimation) {
            this.harsh_Acc_Intimation = harsh_Acc_Intimation;
        }

        public String getHarsh_Brak_Intimation() {
            return harsh_Brak_Intimation;
        }

        public void setHarsh_Brak_Intimation(String harsh_Brak_Intimation) {
            this.harsh_Brak_Intimation = harsh_Brak_Intimation;
        }

        public String getHarsh_Cor_Intimation() {
            return harsh_Cor_Intimation;
        }

        public void setHarsh_Cor_Intimation(String harsh_Cor_Intimation) {
            this.harsh_Cor_Intimation = harsh_Cor_Intimation;
        }

        public String getOverSpdIntimation() {
            return overSpdIntimation;
        }

        public void setOverSpdIntimation(String overSpdIntimation) {
            this.overSpdIntimation = overSpdIntimation;
        }

        public Integer getBattery_cut_off() {
            return battery_cut_off;
        }

        public void setBattery_cut_off(Integer battery_cut_off) {
            this.battery_cut_off = battery_cut_off;
        }

        public Double getCanFuel() {
            return canFuel;
        }

        public void setCanFuel(Double canFuel) {
            this.canFuel = canFuel;
        }

        public Double getCanFuelPercentage() {
            return canFuelPercentage;
        }

        public void setCanFuelPercentage(Double canFuelPercentage) {
            this.canFuelPercentage = canFuelPercentage;
        }

        public Double getCanFuelLevel() {
            return canFuelLevel;
        }

        public void setCanFuelLevel(Double canFuelLevel) {
            this.canFuelLevel = canFuelLevel;
        }

        public Double getCanEngineTotalHoursOfOperations() {
            return canEngineTotalHoursOfOperations;
        }

        public void setCanEngineTotalHoursOfOperations(Double canEngineTotalHoursOfOperations) {
            this.canEngineTotalHoursOfOperations = canEngineTotalHoursOfOperations;
        }

        public Double getCanEngineRPM() {
            return canEngineRPM;
        }

        public void setCanEngineRPM(Double canEngineRPM) {
            this.canEngineRPM = canEngineRPM;
        }

        public Double getCanEngineCoolantTemp() {
            return canEngineCoolantTemp;
        }

        public void setCanEngineCoolantTemp(Double canEngineCoolantTemp) {
            this.canEngineCoolantTemp = canEngineCoolantTemp;
        }

        public Double getCanEngineLoad() {
            return canEngineLoad;
        }

        public void setCanEngineLoad(Double canEngineLoad) {
            this.canEngineLoad = canEngineLoad;
        }

        public Double getCanTotalFuelUsed() {
            return canTotalFuelUsed;
        }

        public void setCanTotalFuelUsed(Double canTotalFuelUsed) {
            this.canTotalFuelUsed = canTotalFuelUsed;
        }

        public Double getCanFuelConsumed() {
            return canFuelConsumed;
        }

        public void setCanFuelConsumed(Double canFuelConsumed) {
            this.canFuelConsumed = canFuelConsumed;
        }

        public Integer getFrontDoorStatus() {
            return frontDoorStatus;
        }

        public void setFrontDoorStatus(Integer frontDoorStatus) {
            this.frontDoorStatus = frontDoorStatus;
        }

        public Integer getMiddleDoorStatus() {
            return middleDoorStatus;
        }

        public void setMiddleDoorStatus(Integer middleDoorStatus) {
            this.middleDoorStatus = middleDoorStatus;
        }

        public Integer getInterlockDoorStatus() {
            return interlockDoorStatus;
        }

        public void setInterlockDoorStatus(Integer interlockDoorStatus) {
            this.interlockDoorStatus = interlockDoorStatus;
        }

        public Double getDistance_to_Empty() {
            return distance_to_Empty;
        }

        public void setDistance_to_Empty(Double distance_to_Empty) {
            this.distance_to_Empty = distance_to_Empty;
        }

        public String getRemoteImmobilization() {
            return remoteImmobilization;
        }

        public void setRemoteImmobilization(String remoteImmobilization) {
            this.remoteImmobilization = remoteImmobilization;
        }

        public Double getTotal_Battery_Current() {
            return total_Battery_Current;
        }

        public void setTotal_Battery_Current(Double total_Battery_Current) {
            this.total_Battery_Current = total_Battery_Current;
        }

        public Double getTotal_Battery_Voltage() {
            return total_Battery_Voltage;
        }

        public void setTotal_Battery_Voltage(Double total_Battery_Voltage) {
            this.total_Battery_Voltage = total_Battery_Voltage;
        }

        public Double getBattery_Cell_Max_Voltage() {
            return battery_Cell_Max_Voltage;
        }

        public void setBattery_Cell_Max_Voltage(Double battery_Cell_Max_Voltage) {
            this.battery_Cell_Max_Voltage = battery_Cell_Max_Voltage;
        }

        public Double getBattery_Cell_Min_Voltage() {
            return battery_Cell_Min_Voltage;
        }

        public void setBattery_Cell_Min_Voltage(Double battery_Cell_Min_Voltage) {
            this.battery_Cell_Min_Voltage = battery_Cell_Min_Voltage;
        }

        public Double getBattery_Cell_Max_Temp() {
            return battery_Cell_Max_Temp;
        }

        public void setBattery_Cell_Max_Temp(Double battery_Cell_Max_Temp) {
            this.battery_Cell_Max_Temp = battery_Cell_Max_Temp;
        }

        public Double getBattery_Cell_Min_Temp() {
            return battery_Cell_Min_Temp;
        }

        public void setBattery_Cell_Min_Temp(Double battery_Cell_Min_Temp) {
            this.battery_Cell_Min_Temp = battery_Cell_Min_Temp;
        }

        public Integer getUnderVoltage_indication() {
            return underVoltage_indication;
        }

        public void setUnderVoltage_indication(Integer underVoltage_indication) {
            this.underVoltage_indication = underVoltage_indication;
        }

        public Integer getVehicle_Fault() {
            return vehicle_Fault;
        }

        public void setVehicle_Fault(Integer vehicle_Fault) {
            this.vehicle_Fault = vehicle_Fault;
        }

        public Integer getMotor_overheat() {
            return motor_overheat;
        }

        public void setMotor_overheat(Integer motor_overheat) {
            this.motor_overheat = motor_overheat;
        }

        public Integer getSystem_Error_Motor_Controller() {
            return system_Error_Motor_Controller;
        }

        public void setSystem_Error_Motor_Controller(Integer system_Error_Motor_Controller) {
            this.system_Error_Motor_Controller = system_Error_Motor_Controller;
        }

        public Double getMotor_Temperature() {
            return motor_Temperature;
        }

        public void setMotor_Temperature(Double motor_Temperature) {
            this.motor_Temperature = motor_Temperature;
        }

        public Double getMcu_Temperature() {
            return mcu_Temperature;
        }

        public void setMcu_Temperature(Double mcu_Temperature) {
            this.mcu_Temperature = mcu_Temperature;
        }

        public Double getDcdc_Iout() {
            return dcdc_Iout;
        }

        public void setDcdc_Iout(Double dcdc_Iout) {
            this.dcdc_Iout = dcdc_Iout;
        }

        public String getDrive_Mode() {
            return drive_Mode;
        }

        public void setDrive_Mode(String drive_Mode) {
            this.drive_Mode = drive_Mode;
        }

        public Double getEnergy_Consumption_For_One_Percent_SOC() {
            return energy_Consumption_For_One_Percent_SOC;
        }

        public void setEnergy_Consumption_For_One_Percent_SOC(Double energy_Consumption_For_One_Percent_SOC) {
            this.energy_Consumption_For_One_Percent_SOC = energy_Consumption_For_One_Percent_SOC;
        }
    }

    /**
     * The analog sensor readings: the first fuel and temperature sensors.
     */
    public static class AnalogRecord {
        private FuelData fuelData1;
        private TemperatureData temperatureData1;

        public FuelData getFuelData1() {
            return fuelData1;
        }

        public void setFuelData1(FuelData fuelData1) {
            this.fuelData1 = fuelData1;
        }

        public TemperatureData getTemperatureData1() {
            return temperatureData1;
        }

        public void setTemperatureData1(TemperatureData temperatureData1) {
            this.temperatureData1 = temperatureData1;
        }
    }
}
