/*
 * Saves a schedule by insert or update, on whatever dispatcher the caller runs.
 */
package com.ixnonor.babycare.repo.dbRoom

import android.util.Log
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.ui.scheduler.BabySchedule

suspend fun saveBabySchedule(babySchedule: BabySchedule) {
    val babyScheduleDao = AppClass.appDb.babyScheduleDao()
    // A null or zero id both count as a new, unsaved schedule.
    if (babySchedule.id == null || babySchedule.id ==0) {
        Log.e("babydetaa", "added")
            babyScheduleDao.insertBabySchedule(babySchedule)
        } else {
        Log.e("babydetaa", "updated")
            babyScheduleDao.updateBabySchedule(babySchedule)
        }
}
