/*
 * Wraps the list from the baby-schedule DAO's getBabyScheduleAll in a new ArrayList that callers
 * can modify.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.ui.scheduler.BabySchedule

internal fun babyScheduleList(): ArrayList<BabySchedule> {
    return ArrayList(AppClass.appDb.babyScheduleDao().getBabyScheduleAll())
}
