/*
 * Named list entry with a mutable checked flag that starts out false.
 */
package com.renlavel.gps.tracker.model

data class DropdownItem(
    val name: String,
    var isChecked: Boolean = false
)
