/*
 * Bundles nullable string parameters for a device upload request: user, device, channel, time
 * range, file name, format, token and language.
 */
package com.renlavel.gps.tracker.model

data class UploadForHowenDevice(
    var username: String? = null,
    var deviceNo: String? = null,
    var channel: String? = null,
    var resStartTime: String? = null,
    var resEndTime: String? = null,
    var resDeviceFileName: String? = null,
    var fileFormat: String? = null,
    var token: String? = null,
    var lang: String? = null
)
