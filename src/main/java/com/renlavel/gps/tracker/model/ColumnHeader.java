package com.renlavel.gps.tracker.model;

/**
 * The title cell of a report table column.
 */
public class ColumnHeader extends Cell {
    public ColumnHeader(String mData) {
        super(mData);
    }
}
