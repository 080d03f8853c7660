/*
 * Holds one entry of fuel report data: position, a long x with a double y, fuel readings before
 * and after, raw quantity, voltage, temperature, humidity, mileage, speed, distance and duration.
 * There is no behaviour beyond getters, setters and string formatting. Position is kept twice,
 * once as the primitive latitude and longitude read by getCoordinatesString and once as the loc
 * array read by getLoc. The two are independent, and nothing keeps them in step. Boxed fields such
 * as startFuel, endFuel, refk and packetUnr stay null until set, while qty starts at 0.0 and loc
 * starts as a two-slot array.
 */
package com.renlavel.gps.tracker.model;

public final class FuelChartReportData {

    private double latitude;
    private double longitude;
    private long x;
    private double y;
    private String added;
    private String address;
    private double distance;
    private double fuelVoltage;
    private double humidity;
    private double mileage;
    private String status;
    private double temp;
    private double rawFuelQty;
    private String start;
    private String location;
    private Double startFuel;
    private Double endFuel;
    private String end;
    /**
     * getLoc reads slots 0 and 1, so an array passed to setLoc needs at least two elements or
     * getLoc throws ArrayIndexOutOfBoundsException; a null array is handled.
     */
    private Double[] loc;
    private Integer refk;
    private Boolean packetUnr;
    private String reportType;
    private long duration;
    private int speed;
    /**
     * Boxed, but assigned only in the constructor and through setQuantity's primitive argument, so
     * getQuantity never returns null.
     */
    private Double qty;

    /**
     * Starts loc as two null slots, so getLoc yields "null,null" until real coordinates are set.
     */
    public FuelChartReportData() {
        qty = 0.0;
        loc = new Double[2];
    }

    public final String getAdded() {
        return this.added;
    }

    public final String getAddress() {
        return this.address;
    }

    /**
     * Joins the primitive fields with a comma and a space: latitude 28.5 and longitude 77.25 give
     * "28.5, 77.25", and unset fields give "0.0, 0.0".
     */
    public final String getCoordinatesString() {
        return latitude + ", " + longitude;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getEnd() {
        return this.end;
    }

    public final Double getEndFuel() {
        return this.endFuel;
    }

    public final double getFuelVoltage() {
        return this.fuelVoltage;
    }

    public final double getHumidity() {
        return this.humidity;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    /**
     * Joins the two loc slots with a comma and no space, so {28.5, 77.25} gives "28.5,77.25". When
     * loc itself is null, both parts stay null and the result is "null,null".
     */
    public final String getLoc() {
        Double[] coords = this.loc;
        Double second = null;
        Double first = coords != null ? coords[0] : null;
        Double[] currentCoords = this.loc;
        if (currentCoords != null) {
            second = currentCoords[1];
        }
        return first + "," + second;
    }

    public final String getLocation() {
        return this.location;
    }

    public final double
    getLongitude() {
        return this.longitude;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final Boolean getPacketUnr() {
        return this.packetUnr;
    }

    public final Double getQuantity() {
        return this.qty;
    }

    public final double getRawFuelQuantity() {
        return this.rawFuelQty;
    }

    public final Integer getRefk() {
        return this.refk;
    }

    /**
     * Reads the same reportType field as getReportType; the two names return one value.
     */
    public final String getReportTpe() {
        return this.reportType;
    }

    public final String getReportType() {
        return this.reportType;
    }

    public final int getSpeed() {
        return this.speed;
    }

    public final String getStart() {
        return this.start;
    }

    public final Double getStartFuel() {
        return this.startFuel;
    }

    public final String getStatus() {
        return this.status;
    }

    public final double getTemp() {
        return this.temp;
    }

    public final long getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final void setAdded(String added) {
        this.added = added;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setEnd(String end) {
        this.end = end;
    }

    public final void setEndFuel(Double endFuel) {
        this.endFuel = endFuel;
    }

    public final void setFuelVoltage(double fuelVoltage) {
        this.fuelVoltage = fuelVoltage;
    }

    public final void setHumidity(double humidity) {
        this.humidity = humidity;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLoc(Double[] loc) {
        this.loc = loc;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final void setPacketUnr(Boolean packetUnr) {
        this.packetUnr = packetUnr;
    }

    /**
     * Takes a primitive, so the stored Double is always a boxed number, never null.
     */
    public final void setQuantity(double quantity) {
        this.qty = quantity;
    }

    public final void setRawFuelQuantity(double rawFuelQty) {
        this.rawFuelQty = rawFuelQty;
    }

    public final void setRefk(Integer refk) {
        this.refk = refk;
    }

    public final void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public final void setSpeed(int speed) {
        this.speed = speed;
    }

    public final void setStart(String start) {
        this.start = start;
    }

    public final void setStartFuel(Double startFuel) {
        this.startFuel = startFuel;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTemp(double temp) {
        this.temp = temp;
    }

    public final void setX(long x) {
        this.x = x;
    }

    public final void setY(double y) {
        this.y = y;
    }

    /**
     * Prints only x, y, speed, duration, distance, added, address and fuelVoltage; the other
     * fields are left out.
     */
    @Override
    public String toString() {
        return "FuelChartReportData [x=" + this.x + ", y=" + this.y + ", speed=" + this.speed + ", duration=" + this.duration + ", distance=" + this.distance + ", added=" + this.added + ", address=" + this.address + ", fuelVoltage=" + this.fuelVoltage + "]";
    }
}
