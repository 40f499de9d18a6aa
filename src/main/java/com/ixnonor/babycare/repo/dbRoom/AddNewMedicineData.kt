/*
 * Saves a medicine record on the IO dispatcher and reports to the listener on the main dispatcher.
 * A record with an id is updated. A record without one is inserted and logged as event 106.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.repo.dbRoom.dao.DataMedicineDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DbUtils.addNewMedicineData(
    dataMedicine: DataMedicine,
    listener: DbUtils.DbOperationListener
) {
    try {
        withContext(Dispatchers.IO) {
            val medicineDao: DataMedicineDao = AppClass.appDb.dataMedicineDao()

            // A non-null id means the row already exists, so edits write no log entry.
            if (dataMedicine.id != null) {
                medicineDao.updateDataMedicine(dataMedicine)
            } else {
                val newId = medicineDao.insertDataMedicine(dataMedicine)

                // The row is read back by its new id so the log takes its stored id and baby. A
                // missing row makes the !! throw, which turns into onFailure.
                val medicine = medicineDao.getDataMedicineById(newId)

                // Log entry for the newly added medicine (event 106)
                val log = DataLog(
                    tId = medicine?.id!!.toLong(),
                    type = 106,
                    baby = medicine!!.baby,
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
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}
