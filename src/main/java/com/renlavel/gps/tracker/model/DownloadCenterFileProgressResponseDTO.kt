/*
 * Holds a download task's id, state, progress and continue flag, all mutable.
 */
package com.renlavel.gps.tracker.model

data class DownloadCenterFileProgressResponseDTO(
    var taskId: String,
    var downState: Int,
    var progress: Int,
    var continueDownload: Boolean
)
