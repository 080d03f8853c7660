package com.renlavel.gps.tracker.model;

/**
 * A SIM tracking schedule: the vehicle, the start and end, and how often (minutes) to locate it.
 */
public class SimTrackData {
    private String ouid;
    private String start;
    private String end;
    private int frequency;

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
