/*
 * Holds one alarm record as flat mutable properties: identifiers, alarm type and level, times kept
 * as strings, GPS coordinates, driver details and evidence status. Every property except isPlaying
 * is nullable and defaults to null, so an instance can be built empty and filled in later.
 */
package com.renlavel.gps.tracker.model

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including
 * isPlaying, so records differing only in that flag compare unequal.
 */
data class StreamaxAlarmResponseDTO(
    var address: String? = null,
    var alarmdesc: String? = null,
    var alarmid: String? = null,
    var alarmlevel: Int? = null,
    var alarmtype: Int? = null,
    var comment: String? = null,
    var createtime: String? = null,
    var desc: String? = null,
    var direction: Int? = null,
    var driverlicense: String? = null,
    var drivername: String? = null,
    var driverphone: String? = null,
    var driverphoto: String? = null,
    var eid: String? = null,
    var ename: String? = null,
    var endtime: String? = null,
    var evidenceservername: String? = null,
    var evidencestatus: Int? = null,
    var evidencestatusmsg: String? = null,
    var gpslat: Double? = null,
    var gpslng: Double? = null,
    var groupname: String? = null,
    var oid: String? = null,
    var pic: String? = null,
    var process: String? = null,
    var processtime: String? = null,
    var processuser: String? = null,
    var protectedday: String? = null,
    var reason: String? = null,
    var reasonex: String? = null,
    var sec: Int? = null,
    var size: Double? = null,
    var starttime: String? = null,
    var terid: String? = null,
    var time: String? = null,
    var vehicle: String? = null,
    var vlaposition: String? = null,
    var vlastate: String? = null,
    var vlavehicle: String? = null,
    var isPlaying: Boolean =false
)
