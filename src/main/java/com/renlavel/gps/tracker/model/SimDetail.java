/*
 * Describes a vehicle and its SIM-based device as two objects. The outer class holds the vehicle
 * and transporter fields, and the static nested Device holds the SIM fields; the two are linked
 * through deviceDTO. A caller fills a Device and passes it to setDeviceDTO. Nothing here checks or
 * derives any value.
 */
package com.renlavel.gps.tracker.model;

/**
 * The body that adds a SIM-tracked (mobile) vehicle: the vehicle, its transporter and limits, and
 * the SIM as its device (deviceDTO).
 */
public class SimDetail {
    private String vehicleNo;
    private String type;
    private String transporterUsername;
    /**
     * Boxed Double, so mileage may be null when not given.
     */
    private Double mileage;
    /**
     * Primitive int, so an unset overspeed limit reads as 0.
     */
    private int overspeed;
    /**
     * Reference to the nested device. It is null until setDeviceDTO is called, so readers must
     * check it before use.
     */
    private Device deviceDTO;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTransporterUsername() {
        return transporterUsername;
    }

    public void setTransporterUsername(String transporterUsername) {
        this.transporterUsername = transporterUsername;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public void setOverspeed(int overspeed) {
        this.overspeed = overspeed;
    }

    public Device getDeviceDTO() {
        return deviceDTO;
    }

    public void setDeviceDTO(Device deviceDTO) {
        this.deviceDTO = deviceDTO;
    }

    /**
     * The SIM as the vehicle's device: its type, number, operator and IMEI.
     */
    public static class Device {
        /**
         * All four SIM fields are plain strings; no format check on the SIM number or IMEI is done
         * here.
         */
        private String deviceType;
        private String simNo;
        private String operator;
        private String imei;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getSimNo() {
            return simNo;
        }

        public void setSimNo(String simNo) {
            this.simNo = simNo;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }
    }
}
