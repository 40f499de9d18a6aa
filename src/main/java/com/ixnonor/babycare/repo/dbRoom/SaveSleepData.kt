/*
 * Updates a sleep record that already has an id; otherwise inserts it and adds a type 101 log
 * entry.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataSleep

internal suspend fun saveSleepData(dataSleep: DataSleep) {
    val sleepDao = AppClass.appDb.sleepDataDao()

    if (dataSleep.id != null) {
        sleepDao.updateDataSleep(dataSleep)
    } else {
        val id = sleepDao.insertDataSleep(dataSleep)
        // Reads the row back by its new id, so the log takes id and baby from the stored row; a
        // missing row or null baby throws.
        val sleepData = sleepDao.getSleepDataById(id)
        // Record the newly inserted sleep entry in the data log
        val dataLog = DataLog(
            tId = sleepData?.id!!.toLong(),
            type = 101,
            baby = sleepData.baby!!,
            timestamp = System.currentTimeMillis()
        )
        AppClass.appDb.dataLogDao().insertDataLog(dataLog)
    }
}
