package com.renlavel.gps.tracker.map

/**
 * One entry of a vehicle's action sheet: the action id the list handles on a tap, the icon
 * drawable and the title shown under it.
 */
data class MenuItem2(val id: Int, val icon: Int, val title: String)
