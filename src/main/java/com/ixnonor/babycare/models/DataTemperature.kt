/*
 * Holds one temperature reading; unit and temperature are required, and both times default to
 * construction time.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class DataTemperature(
    val id: Int? = 0,
    var unit: String,
    var temperature: Float,
    var baby: Int? = 0,
    var timestamp: Long? = System.currentTimeMillis(),
    var updatedTime: Long? = System.currentTimeMillis()
): Serializable
