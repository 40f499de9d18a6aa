/*
 * Holds one serializable feeding record: times, per-side durations in seconds and an optional
 * amount.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

/**
 * Only starttime, feedingType, endTime, baby and timestamp lack defaults.
 */
data class DataFeeding(
    val id: Int? = 0,
    var starttime:Long,
    var feedingType:String,
    var unit:String? = "",
    var amount:Float? = 0.0f,
    var leftTimeInSeconds:Long? = 0,
    var rightTimeInSeconds:Long? = 0,
    var endTime:Long,
    var baby:Int,
    var timestamp:Long,
    var updatedTime: Long? = System.currentTimeMillis(),
) : Serializable
