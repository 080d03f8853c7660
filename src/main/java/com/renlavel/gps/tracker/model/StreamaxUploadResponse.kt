/*
 * Holds an upload reply with an optional string task id and integer error code.
 */
package com.renlavel.gps.tracker.model

data class StreamaxUploadResponse(
    var taskid: String? = null,
    var errorcode: Int? = null
)
