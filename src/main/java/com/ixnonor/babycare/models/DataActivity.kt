/*
 * Holds one serializable activity entry with start time, end time and baby number.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class DataActivity(
    val id:Int? = 0,
    var activity:String? = "",
    var starttime:Long,
    var endtime:Long,
    var baby:Int,
    var updatedTime: Long? = System.currentTimeMillis(),
) : Serializable
