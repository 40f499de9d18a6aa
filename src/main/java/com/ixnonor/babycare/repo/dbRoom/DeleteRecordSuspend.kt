package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a log entry on IO dispatcher and notifies success on main thread.
 *
 * @param dataLog The DataLog entry to delete
 * @param listener Callback for success/failure
 */
private suspend fun deleteRecordSuspend(
 dataLog: DataLog,
 listener: DbUtils.DbOperationListener
) = try {
 withContext(Dispatchers.IO) {
  AppClass.appDb.dataLogDao().deleteDataLog(dataLog)
 }
 // Runs only after the delete returned without throwing.
 withContext(Dispatchers.Main) {
  listener.onSuccess()
 }
} catch (e: Exception) {
 // Also catches exceptions thrown by onSuccess, so onFailure can follow a delivered onSuccess.
 withContext(Dispatchers.Main) {
  listener.onFailure(e.message ?: "Unknown error occurred")
 }
}
