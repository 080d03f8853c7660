/*
 * Four nullable strings defaulting to null, so an empty instance can be filled later.
 */
package com.renlavel.gps.tracker.model

data class DeleteDownloadCenterDTO(
    var taskId:String? = null,
    var resWebPath:String? =null,
    var token: String? = null,
    var action: String? = null
)
