/*
 * Writes a feeding record on the IO dispatcher and reports success or failure to the listener on
 * the main dispatcher. A record with an id is updated. A new one is inserted, read back by the id
 * the insert returns, and logged as a DataLog built from its id, baby and the current time.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataFeeding
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addNewFeedingData(dataFeeding: DataFeeding, listener: DbUtils.DbOperationListener) {
    try {
        withContext(Dispatchers.IO) {
            saveFeedingData(dataFeeding)
        }
        withContext(Dispatchers.Main) {
            listener.onSuccess()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}

fun saveFeedingData(dataFeeding: DataFeeding) {
    val dataFeedingDao = AppClass.appDb.dataFeedingDao()
    if (dataFeeding.id != null) {
//      update
        dataFeedingDao.updateDataFeeding(dataFeeding)
    } else {
//        insert, then record it in the log
        val insertedFeeding = dataFeedingDao.getFeedingDataById(dataFeedingDao.insertDataFeeding(dataFeeding))
        // The !! throws if the read-back is null, and the caller sends that to onFailure.
        AppClass.appDb.dataLogDao().insertDataLog(DataLog(null,insertedFeeding?.id!!.toLong(),103,insertedFeeding!!.baby,System.currentTimeMillis()))
    }
}
