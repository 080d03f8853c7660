/*
 * Carries alarm query filters in mutable nullable properties that default to null, so any filter
 * can be left unset.
 */
package com.renlavel.gps.tracker.model

data class StreamaxAlarmFilterRequest(

    var key :String? = null,
    var terid :MutableList<String>? = null,
    var starttime:String?= null,
    var endtime:String?= null,
    var type :MutableList<Int>? = null,
    var keytype:Int? = null,
    var keyword:String? = null,
    var page:Int?=null,
    var count:Int?=null,


    )
