/*
 * Describes one video file by its path and start and end times, each kept as a nullable string.
 */
package com.renlavel.gps.tracker.model

data class VideoFile(var endtime: String? = null, var starttime: String? = null, var path: String? = null)
