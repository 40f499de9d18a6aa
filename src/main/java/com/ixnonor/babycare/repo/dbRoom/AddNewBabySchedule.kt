/*
 * Saves a baby schedule on the IO dispatcher, then reports the result to the listener on the main
 * dispatcher.
 */
package com.ixnonor.babycare.repo.dbRoom

import android.util.Log
import com.google.gson.Gson
import com.ixnonor.babycare.ui.scheduler.BabySchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addNewBabySchedule(babySchedule: BabySchedule, listener: DbUtils.DbOperationListener) {
    Log.e("babydetaa", Gson().toJson(babySchedule))
    try {
        withContext(Dispatchers.IO) {
            saveBabySchedule(babySchedule)
        }
        withContext(Dispatchers.Main) {
            notifyScheduleSuccess(listener)
        }
    } catch (e: Exception) {
        // An exception from the save or from the success callback both end up here, so the
        // listener hears of failure.
        withContext(Dispatchers.Main) {
            notifyScheduleFailure(listener, e)
        }
    }
}
