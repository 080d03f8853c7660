package com.renlavel.gps.tracker.enums;

/**
 * The preset day ranges of the group summary reports.
 */
public enum DayEnum {
    TODAY,
    YESTERDAY,
    WEEK,
    THIS_MONTH,
    LAST_MONTH
}
