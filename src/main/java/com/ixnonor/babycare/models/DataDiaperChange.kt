/*
 * Holds one serializable diaper change record; its updatedTime defaults to the clock at
 * construction.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class DataDiaperChange(
    val id: Int? = 0,
    var changingTime: Long,
    var type:String,
    var fill:String,
    var diaperRash:Int? = 0,
    var baby:Int?=0,
    var updatedTime: Long? = System.currentTimeMillis(),
) : Serializable
