/*
 * Runs the potty save on the IO dispatcher, then switches to the main dispatcher to notify the
 * optional listener of success, or of failure with the exception message or a fallback text.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataPotty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves potty data on IO dispatcher and reports back on the main thread.
 */
private suspend fun addPottyDataSuspend(
 dataPotty: DataPotty,
 listener: DbUtils.DbOperationListener?
) = try {
 withContext(Dispatchers.IO) {
  savePottyData(dataPotty)
 }
 withContext(Dispatchers.Main) {
  reportPottySuccess(listener)
 }
} catch (e: Exception) {
 // An exception thrown by the save or by onSuccess reaches this branch, so a throwing success
 // callback also triggers onFailure.
 withContext(Dispatchers.Main) {
  reportPottyFailure(listener, e)
 }
}

private fun reportPottySuccess(listener: DbUtils.DbOperationListener?) {
 listener?.onSuccess()
}

private fun reportPottyFailure(listener: DbUtils.DbOperationListener?, e: Exception) {
 listener?.onFailure(e.message ?: "Unknown error occurred")
}
