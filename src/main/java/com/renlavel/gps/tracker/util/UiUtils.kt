package com.renlavel.gps.tracker.util

/**
 * The screens call the shared UI helpers (progress dialog, dp to px, export file names, fuel
 * conversion, ...) UiUtils; they live in ReportUtils' companion.
 */
typealias UiUtils = ReportUtils
