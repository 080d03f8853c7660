package com.renlavel.gps.tracker.filter

/** The kind of entries the filter screen shows now (a type label, or "vehicles"). */
class FilterState(val selectedType: String?)
