/*
 * Data holder tying a baby id to a schedule string and daily-repeat flag.
 */
package com.ixnonor.babycare.ui.scheduler

data class BabySchedule(
    val id: Int? = null,
    var babyId: Int? = 0,
    var listSchedule: String? = "{}",
    var repeatDaily: Boolean? = false
)
