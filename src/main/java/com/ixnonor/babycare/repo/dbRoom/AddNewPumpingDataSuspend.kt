package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataPumping

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Existing records (non-null id) are only updated. New ones are inserted and also logged. The
 * listener is invoked on the main thread either way.
 */
suspend fun addNewPumpingDataSuspend(dataPumping: DataPumping, listener: DbUtils.DbOperationListener) {
    try {
        // Perform the database operation on the IO dispatcher
        withContext(Dispatchers.IO) {
            val pumpDao = AppClass.appDb.dataPumpingDao()

            // If dataPumping has an ID, update the existing record
            if (dataPumping.id != null) {
                pumpDao.updateDataPumping(dataPumping)
            }
            // Otherwise, insert a new record
            else {
                // The row id returned by the insert becomes the log's tId, so log entries
                // exist only for inserts, never for updates.
                val insertedId = pumpDao.insertDataPumping(dataPumping)
                val dataLog = DataLog(
                    type = 104,
                    tId = insertedId,
                    timestamp = dataPumping.timestamp,
                    baby = dataPumping.baby,
                )

                // Insert the data log
                AppClass.appDb.dataLogDao().insertDataLog(dataLog)
            }
        }

        // Switch back to the main thread to call the listener's onSuccess method
        withContext(Dispatchers.Main) {
            listener.onSuccess()
        }
    } catch (e: Exception) {
        // Switch back to the main thread to call the listener's onFailure method
        withContext(Dispatchers.Main) {
            // A null exception message falls back to a fixed text, so onFailure never receives
            // null.
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}
