/*
 * Removes a baby's row, then the rows of each per-baby table stored under its id, through DAO
 * calls run in sequence on the caller's coroutine, before calling the callback.
 */
package com.ixnonor.babycare.ui.popup

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes the baby and all of its records, then reports success on the main thread
suspend fun deleteBabyData(baby: Baby, onDeleted: (Boolean) -> Unit) {
    AppClass.appDb.babyDao().deleteBaby(baby)
    // A null id falls back to 0, so these deletes then match rows stored under id 0.
    AppClass.appDb.growthDataDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.babyScheduleDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.scheduleEntryDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.activityDataDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.dataMedicineDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.dataDiaperChangeDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.dataFeedingDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.dataPottyDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.dataSolidFoodDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.dataTemperatureDao().deleteDataByBabyId(baby.id?:0)
    AppClass.appDb.sleepDataDao().deleteDataByBabyId(baby.id?:0)
    // Only true is ever passed; if any call above throws, the callback is skipped.
    withContext(Dispatchers.Main) { onDeleted(true) }
}
