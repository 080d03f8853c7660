/*
 * One page of MediaFile entries with its paging counters, where every field is nullable and
 * defaults to null.
 */
package com.renlavel.gps.tracker.model

data class DownloadCenterResponseDTO(
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val size: Int? = null,
    val startRow: Int? = null,
    val endRow: Int? = null,
    val total: Int? = null,
    val pages: Int? = null,
    val orderBy: String? = null,
    val list: List<MediaFile>? = null
)
