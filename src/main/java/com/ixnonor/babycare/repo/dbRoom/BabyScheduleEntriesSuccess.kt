/*
 * Forwards the given schedule-entry list to onSuccess unchanged, with no copy or check.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.ui.scheduler.ScheduleEntry

internal fun babyScheduleEntriesSuccess(onSuccess: (ArrayList<ScheduleEntry>) -> Unit, list: ArrayList<ScheduleEntry>) {
    onSuccess(list)
}
