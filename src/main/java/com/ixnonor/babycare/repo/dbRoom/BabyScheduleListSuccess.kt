/*
 * Forwards the given baby-schedule list to onSuccess unchanged, with no copy or check.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.ui.scheduler.BabySchedule

internal fun babyScheduleListSuccess(onSuccess: (ArrayList<BabySchedule>) -> Unit, list: ArrayList<BabySchedule>) {
    onSuccess(list)
}
