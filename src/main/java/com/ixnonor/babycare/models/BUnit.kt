/*
 * Holds a unit string; updatedTime defaults to the clock at construction.
 */
package com.ixnonor.babycare.models

data class BUnit(
    val id: Int? = 0,
    var unit: String? = "",
    var updatedTime: Long? = System.currentTimeMillis()
)
