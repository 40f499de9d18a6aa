package com.ixnonor.babycare.repo.dbRoom

import android.util.Log

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.models.DataLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each call starts a new CoroutineScope tied to no lifecycle, so the database work keeps running
 * after the caller goes away.
 */
class DbUtils {

    /**
     * Both callbacks run on the main thread, and each call ends in exactly one of them.
     */
    interface DbOperationListener {
        fun onSuccess()
        fun onFailure(message: String)
    }

    fun addNewBaby(baby: Baby) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                val babyDao = AppClass.appDb.babyDao()
                // A null id marks a new row to insert. Any other id updates the existing row.
                if (baby.id != null){
                    Log.e("babydetaa","updated")
                    babyDao.updateBaby(baby)
                }else{
                    Log.e("babydetaa","added")
                    babyDao.insertBaby(baby)
                }
            }
        }
    }

    fun addDiaperChange(diaperChange: DataDiaperChange, listener: DbOperationListener) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val diaperChangeDao = AppClass.appDb.dataDiaperChangeDao()
                    if (diaperChange.id != null) {
                        // Update existing diaper change
                        diaperChangeDao.updateDiaperChangeData(diaperChange)
                    } else {
                        // Insert new diaper change and create a log entry
                        val insertedId = diaperChangeDao.insertDiaperChangeData(diaperChange)
                        // The insert returns only the new row id, so the row is read back to get
                        // the id and baby for the log. If that read yields null, the `!!` throws
                        // and the caller gets onFailure.
                        val diaperChangeData = diaperChangeDao.getDiaperChangeDataById(insertedId)

                        // Create a log entry for the new diaper change
                        val log = DataLog(
                            type = 107,
                            typeId = diaperChangeData?.id!!.toLong(),
                            baby = diaperChangeData.baby!!,
                            timeStamp = System.currentTimeMillis()
                        )
                        // A log entry is written only for a new row. Updates add no entry.
                        AppClass.appDb.dataLogDao().insertDataLog(log)
                    }
                }
                // This is reached only after the IO block has finished with no exception.
                withContext(Dispatchers.Main) {
                    listener.onSuccess()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // An exception's message may be null, so a fixed fallback text is passed
                    // instead.
                    listener.onFailure(e.message ?: "Unknown error occurred")
                }
            }
        }
    }

    fun addNewActivityData(dataActivity: DataActivity, listener: DbOperationListener) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                withContext(Dispatchers.IO) {
                    val activityDataDao = AppClass.appDb.activityDataDao()
                    if (dataActivity.id != null) {
                        // Update existing activity data
                        activityDataDao.updateActivityData(dataActivity)
                    } else {
                        // Insert new activity data and create a log entry
                        val insertedId = activityDataDao.insertActivityData(dataActivity)
                        // The insert returns only the row id, so the stored row is fetched to fill
                        // the log entry.
                        val activityData = activityDataDao.getActivityDataById(insertedId)

                        // Create a log entry for the new activity data
                        val log = DataLog(
                            type = 102,
                            typeId = activityData?.id!!.toLong(),
                            baby = activityData!!.baby,
                            timeStamp = System.currentTimeMillis()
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
    }

}
