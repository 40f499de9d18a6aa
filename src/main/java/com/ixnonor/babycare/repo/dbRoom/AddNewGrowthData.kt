/*
 * Saves a growth record on the IO dispatcher, then calls the listener on the main dispatcher.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataGrowth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DbUtils.addNewGrowthData(
    dataGrowth: DataGrowth,
    listener: DbUtils.DbOperationListener
) {
    try {
        withContext(Dispatchers.IO) {
            saveGrowthData(dataGrowth)
        }
        withContext(Dispatchers.Main) {
            listener.onSuccess()
        }
    } catch (e: Exception) {
        // Any exception from the save or from onSuccess ends here.
        withContext(Dispatchers.Main) {
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}
