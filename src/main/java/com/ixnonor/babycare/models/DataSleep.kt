/*
 * Holds one sleep record; every field has a default, so DataSleep() needs no arguments.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class DataSleep(
    val id: Int? = 0,
    var starttime: Long? = 0,
    var endTime: Long? = 0,
    var baby: Int? = 0,
    var updatedTime: Long? = System.currentTimeMillis()
): Serializable
