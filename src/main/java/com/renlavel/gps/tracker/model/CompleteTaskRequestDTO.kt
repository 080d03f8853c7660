/*
 * Mutable holder of a key, taskid and docId, all nullable.
 */
package com.renlavel.gps.tracker.model

data class CompleteTaskRequestDTO(
    var key: String? = null,
    var taskid: Int? = null,
    var docId: String? = null
)
