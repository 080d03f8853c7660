/*
 * Pairs a file name with its full URL; both may be null.
 */
package com.renlavel.gps.tracker.model

data class UploadFileDto(
    var fileName: String? = null,
    val fullUrl: String? = null
)
