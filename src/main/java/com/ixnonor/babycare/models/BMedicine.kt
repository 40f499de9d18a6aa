/*
 * Serializable medicine record with a unit string; id defaults to 0 unless given.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class BMedicine(
    val id: Int? = 0,
    var medicine: String,
    var unit: String,
    var updatedTime: Long
):Serializable
