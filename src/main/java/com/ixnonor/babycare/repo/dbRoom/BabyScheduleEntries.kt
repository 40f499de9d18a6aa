/*
 * Wraps the list from the schedule-entry DAO's getScheduleEntryAll in a new ArrayList that callers
 * can modify.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.ui.scheduler.ScheduleEntry

internal fun babyScheduleEntries(): ArrayList<ScheduleEntry> {
    return ArrayList(AppClass.appDb.scheduleEntryDao().getScheduleEntryAll())
}
