/*
 * Holds one pumping record; every field but id must be given, and id defaults to 0.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class DataPumping (
    val id: Int? = 0,
    var starttime:Long,
    var duration:Long,
    var amount:Float,
    var unit:String,
    var baby:Int,
    var timestamp: Long,
    var updatedTime: Long
): Serializable
