/*
 * Four nullable strings, all null by default, so an empty instance can be filled later.
 */
package com.renlavel.gps.tracker.model

data class DownloadCenterFileProgressDTO(
    var taskId: String? = null,
    var resWebPath: String? = null,
    var token: String? = null,
    var username: String? = null,
)
