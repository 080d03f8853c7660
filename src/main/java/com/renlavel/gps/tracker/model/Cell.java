package com.renlavel.gps.tracker.model;

/**
 * One cell of a report table; its data is shown as text.
 */
public class Cell {
    private Object mData;

    public Cell(Object mData) {
        this.mData = mData;
    }

    public Object getmData() {
        return mData;
    }

    public void setmData(Object mData) {
        this.mData = mData;
    }
}
