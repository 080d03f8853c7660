package com.renlavel.gps.tracker.model;

/**
 * A temperature sensor reading, in degrees Celsius.
 */
public class TemperatureData {
    private Double temperature;

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }
}
