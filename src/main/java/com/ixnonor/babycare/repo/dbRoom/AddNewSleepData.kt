/*
 * Saves a sleep entry through saveSleepData on the IO dispatcher and then calls onSuccess on the
 * main dispatcher. If saving or onSuccess throws, onFailure gets the message or a fallback text.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataSleep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DbUtils.addNewSleepData(dataSleep: DataSleep, listener: DbUtils.DbOperationListener) {

    try {
        withContext(Dispatchers.IO) {

            saveSleepData(dataSleep)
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
