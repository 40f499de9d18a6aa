/*
 * Stores a pumping session on the IO dispatcher, updating it if it has an id. Otherwise it inserts
 * the session and records event 104 in the log. The listener then hears the result on the main
 * dispatcher.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataPumping
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DbUtils.addNewPumpingData(
    dataPumping: DataPumping,
    listener: DbUtils.DbOperationListener
) {
    try {
        withContext(Dispatchers.IO) {
            val dao = AppClass.appDb.dataPumpingDao()

            if (dataPumping.id != null) {
                dao.updateDataPumping(dataPumping)
            } else {
                val newId = dao.insertDataPumping(dataPumping)

                // Reloading by the returned row id supplies the tId and baby for the log. A null
                // result throws at !! and goes to onFailure.
                val saved = dao.getPumpingDataById(newId)

                // Log entry for the newly added pumping session (event 104)
                val log = DataLog(
                    tId = saved?.id!!.toLong(),
                    type = 104,
                    baby = saved!!.baby,
                    timestamp = System.currentTimeMillis()
                )

                AppClass.appDb.dataLogDao().insertDataLog(log)
            }
        }

        withContext(Dispatchers.Main) {
            listener.onSuccess()
        }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            // A null exception message is replaced by a fixed fallback text.
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}
