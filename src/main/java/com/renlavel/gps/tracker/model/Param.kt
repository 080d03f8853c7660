/*
 * Holds an optional task id and a date string that can be reassigned; both default to null.
 */
package com.renlavel.gps.tracker.model

data class Param(val taskid: Int? = null, var date: String? = null)
