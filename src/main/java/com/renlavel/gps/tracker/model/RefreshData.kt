/*
 * Carries an optional list of task data and an optional error code, both null by default.
 */
package com.renlavel.gps.tracker.model

data class RefreshData(var data:List<TaskData>?= null,var errorcode: Int?=null)
