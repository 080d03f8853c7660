/*
 * Pairs a DocType with a document URL, plus a file name kept out of serialization.
 */
package com.renlavel.gps.tracker.model

import com.renlavel.gps.tracker.enums.DocType

data class DocumentMediaTypeDTO(
    val docType : DocType,
    val docUrl : String,
    @Transient val fileName: String = "",
)
