package com.renlavel.gps.tracker.model;

/**
 * One choice of a selection list: the key sent to the server and the value shown.
 */
public class SelectionData {
    private String key;
    private String value;

    public SelectionData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
