/*
 * Holds one solid-food record; foodQuantity, reaction and baby are required, and both times
 * default to construction time.
 */
package com.ixnonor.babycare.models

import java.io.Serializable

data class DataSolidFood(
    val id: Int? = 0,
    var food:String? = "",
    var foodQuantity:String,
    var reaction: String,
    var baby: Int,
    var timestamp: Long? = System.currentTimeMillis(),
    var updatedTime: Long? = System.currentTimeMillis()
): Serializable
