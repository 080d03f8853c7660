/*
 * Describes a closed job sheet; id and ouid are required, jobs defaults empty, and only images is
 * reassignable.
 */
package com.renlavel.gps.tracker.model

data class TechJobSheetClosedData(
    val id: String,
    val ouid: String,
    val jobs: List<Int> = emptyList(),
    val remark: String? = null,
    var images: List<String>? = null
)
