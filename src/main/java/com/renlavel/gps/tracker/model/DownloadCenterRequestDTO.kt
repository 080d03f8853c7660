/*
 * Request parameters for the download center, where every field is nullable and defaults to null,
 * so a caller sets only the filters and paging it needs.
 */
package com.renlavel.gps.tracker.model

data class DownloadCenterRequestDTO(

    val taskStartTime: String? = null,
    val taskEndTime: String? = null,
    val deviceIds: String? = null,

    val deviceNo: String? = null,

    val token: String? = null,
    val username: String? = null,
    val pageNum: Int? = null,
    val pageCount: Int? = null
)
