/*
 * Immutable holder whose four fields, including two lists, all default to null.
 */
package com.renlavel.gps.tracker.model

data class CoinAttachmentDto(
    val clientUsername: String? = null,
    val dateRange: String? = null,
    val ouids: List<String>? = null,
    val actionPerformed: ArrayList<String>? = null
)
