/*
 * Holds a name and dir pair, both nullable mutable strings.
 */
package com.renlavel.gps.tracker.model

data class StreamXCompleteTaskInnerData(var name: String? = null, var dir: String? = null)
