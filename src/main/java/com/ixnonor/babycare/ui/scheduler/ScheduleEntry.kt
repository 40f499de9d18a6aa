/*
 * One schedule entry: a time value, a baby id and two strings that default to "{}".
 */
package com.ixnonor.babycare.ui.scheduler

data class ScheduleEntry(
    val id: Int? = null,
    var time: Long? = 0,
    var babyId: Int? = 0,
    var scheduleJson: String? = "{}",
    var payload: String? = "{}"
)
