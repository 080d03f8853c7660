package com.renlavel.gps.tracker.model;

/**
 * One trip of the fuel summary: speeds, fuel volume at start and end, movement and engine times, date and distance.
 */
public class FuelSummaryData {
    private String ouid;
    private String vehicleNo;
    private Double avgSpeed;
    private Double maxSpeed;
    private Double initialVolume;
    private Double finalVolume;
    private String mTime;
    private String eTime;
    private String date;
    private Double distance;

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public Double getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public Double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Double getInitialVolume() {
        return initialVolume;
    }

    public void setInitialVolume(Double initialVolume) {
        this.initialVolume = initialVolume;
    }

    public Double getFinalVolume() {
        return finalVolume;
    }

    public void setFinalVolume(Double finalVolume) {
        this.finalVolume = finalVolume;
    }

    public String getmTime() {
        return mTime;
    }

    public void setmTime(String mTime) {
        this.mTime = mTime;
    }

    public String geteTime() {
        return eTime;
    }

    public void seteTime(String eTime) {
        this.eTime = eTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }
}
