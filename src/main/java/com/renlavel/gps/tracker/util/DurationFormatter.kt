package com.renlavel.gps.tracker.util

/** Durations in seconds as text. */
object DurationFormatter {
    /** "HH:mm:ss", with a leading day field from one day upward: 3,725 gives "01:02:05". */
    @JvmStatic
    fun format(seconds: Long): String = DateTimeUtils.formatDurationDhms(seconds)

    /** Only the nonzero parts: 3,725 gives "1h 2m 5s". */
    @JvmStatic
    fun formatDuration(seconds: Long): String = DateTimeUtils.formatDurationHms(seconds)
}
