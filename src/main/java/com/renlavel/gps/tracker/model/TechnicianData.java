package com.renlavel.gps.tracker.model;

/**
 * One job sheet of a technician: the vehicle, and whether the job is PENDING or COMPLETE.
 */
public class TechnicianData {
    private String id;
    private String ouid;
    private String status;
    private String vehicleNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
