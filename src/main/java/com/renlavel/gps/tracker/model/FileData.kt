/*
 * Holds a nullable list of playback list response objects.
 */
package com.renlavel.gps.tracker.model

data class FileData(
    val files: List<HowenPlaybackListResponseDTO>?
)
