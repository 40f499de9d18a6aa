/*
 * Saves a solid-food entry on the IO dispatcher and then reports the outcome to the listener on
 * the main dispatcher. An entry that already has an id is only updated. A new entry is inserted,
 * read back, and logged.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.models.DataSolidFood
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DbUtils.addNewSolidFood(dataSolidFood: DataSolidFood, listener: DbUtils.DbOperationListener) {
    try {
        withContext(Dispatchers.IO) {
            val solidFoodDao = AppClass.appDb.dataSolidFoodDao()
            // A non-null id means the row already exists, so it is updated in place and no log
            // record is written.
            if (dataSolidFood.id != null) {
                solidFoodDao.updateSolidFoodData(dataSolidFood)
            } else {
                val insertedId = solidFoodDao.insertSolidFoodData(dataSolidFood)
                // The row is read back by the id that the insert returned, so the log can take its
                // id and baby. A null read makes the !! throw, which ends in onFailure.
                val solidFoodData = solidFoodDao.getSolidFoodDataById(insertedId)

                // A newly inserted entry also gets a log record (type 105)
                AppClass.appDb.dataLogDao().insertDataLog(
                    DataLog(
                        tId = solidFoodData?.id!!.toLong(),
                        type = 105,
                        baby = solidFoodData!!.baby,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
        }

        // Runs only when the IO block finished without throwing.
        withContext(Dispatchers.Main) {
            listener.onSuccess()
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}
