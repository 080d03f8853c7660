package com.renlavel.gps.tracker.util

/** DateTimeUtils.reformatDateTime as an extension, as the fuel fill/eject screen calls it. */
fun String?.reformatDateTime(): String? = DateTimeUtils.reformatDateTime(this)
