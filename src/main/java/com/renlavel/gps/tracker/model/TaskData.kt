/*
 * Carries task progress as nullable integers: task id, state and percent.
 */
package com.renlavel.gps.tracker.model

data class TaskData(
    var taskid: Int? = null,
    var state: Int? = null,
    var percent: Int? = null
)
