package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataTemperature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves temperature data on IO dispatcher and reports result on main thread.
 *
 * @param dataTemp The DataTemperature to insert or update
 * @param listener Callback for success/failure
 */
suspend fun addTemperatureSuspend(
 dataTemp: DataTemperature,
 listener: DbUtils.DbOperationListener
) = try {
 withContext(Dispatchers.IO) {
  val dataTemperatureDao = AppClass.appDb.dataTemperatureDao()
  // Updates add no log entry; only new records get one.
  if (dataTemp.id != null) {
   // Update existing record
   dataTemperatureDao.updateDataTemperature(dataTemp)
  } else {
   // Insert new record
   val tempId = dataTemperatureDao.insertDataTemperature(dataTemp)
   // Reads the row back to get its id and baby; a missing row or null field throws and is reported
   // as failure.
   val insertedTemp = dataTemperatureDao.getDataTemperatureById(tempId)

   // Create corresponding log entry
   val dataLog = DataLog(
    tId = insertedTemp!!.id!!.toLong(),
    type = 110,
    baby = insertedTemp.baby!!,
    timestamp = System.currentTimeMillis()
   )
   AppClass.appDb.dataLogDao().insertDataLog(dataLog)
  }
 }
 withContext(Dispatchers.Main) {
  listener.onSuccess()
 }
} catch (e: Exception) {
 withContext(Dispatchers.Main) {
  // Exceptions without a message still give the listener text.
  listener.onFailure(e.message ?: "Unknown error occurred")
 }
}
