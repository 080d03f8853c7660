/*
 * Wraps a nullable list of name/dir entries with a nullable error code.
 */
package com.renlavel.gps.tracker.model

data class StreamXCompleteTaskResponse(
    var data: MutableList<StreamXCompleteTaskInnerData>? = null,
    var errorcode: Int? = null
    )
