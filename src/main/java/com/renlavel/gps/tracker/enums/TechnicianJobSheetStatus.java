package com.renlavel.gps.tracker.enums;

/**
 * The job-sheet filter of the technician screens: every job, or only those in one status.
 */
public enum TechnicianJobSheetStatus {
    ALL,
    PENDING,
    COMPLETE
}
