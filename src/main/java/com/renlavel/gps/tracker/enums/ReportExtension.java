package com.renlavel.gps.tracker.enums;

/**
 * The file format a report is exported to.
 */
public enum ReportExtension {
    excel,
    pdf
}
