/*
 * Immutable upload task result; its nullable fields have no defaults, so each must be passed.
 */
package com.renlavel.gps.tracker.model

data class UploadResponseData(
    val taskId: String?,
    val fileServerHost: String?,
    val resWebPath: String?,
    val repeat: Int?,
    val taskCreateTime: String?
)
