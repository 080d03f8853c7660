package com.renlavel.gps.tracker.model;

/**
 * The title cell of a report table row (its serial number).
 */
public class RowHeader extends Cell {
    public RowHeader(String mData) {
        super(mData);
    }
}
