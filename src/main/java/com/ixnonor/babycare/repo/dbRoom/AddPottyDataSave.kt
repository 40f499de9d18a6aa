/*
 * Saves a potty entry through savePottyData on the IO dispatcher. It then reports success, or the
 * exception's message, to the listener on the main dispatcher.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataPotty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DbUtils.addPottyData(dataPotty: DataPotty, listener: DbUtils.DbOperationListener) {
    try {
        withContext(Dispatchers.IO) {
            savePottyData(dataPotty)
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

/**
 * This runs on the calling thread, so addPottyData wraps it in Dispatchers.IO. A null id inserts
 * the entry, reads it back and logs it, and any other id only updates the row.
 */
fun savePottyData(dataPotty: DataPotty) {
    val pottyDao = AppClass.appDb.dataPottyDao()
    if (dataPotty.id != null) {
        pottyDao.updatePottyData(dataPotty)
    } else {
        val insertedId = pottyDao.insertPottyData(dataPotty)
        // If the read-back row or its baby is null, a !! below throws, and addPottyData turns that
        // into onFailure.
        val pottyData = pottyDao.getPottyDataById(insertedId)

        // A newly inserted entry also gets a log record (type 108)
        AppClass.appDb.dataLogDao().insertDataLog(
            DataLog(
                tId = pottyData?.id!!.toLong(),
                type = 108,
                baby = pottyData.baby!!,
                timestamp = System.currentTimeMillis()
            )
        )
    }
}
