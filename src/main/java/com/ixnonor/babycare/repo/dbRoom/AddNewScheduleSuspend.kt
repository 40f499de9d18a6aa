package com.ixnonor.babycare.repo.dbRoom

import android.util.Log

import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.ui.scheduler.ScheduleEntry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Method to add or update a new schedule entry.
 *
 * @param entry The ScheduleEntry object containing the schedule details.
 * @param listener The listener to handle success or failure responses.
 */
suspend fun addNewScheduleSuspend(entry: ScheduleEntry, listener: DbUtils.DbOperationListener) {
    // Logs the whole entry as JSON before any database work.
    Log.e("babydetaa",Gson().toJson(entry))
    try {
        // Perform database operation in background
        withContext(Dispatchers.IO) {
            val scheduleDao = AppClass.appDb.scheduleEntryDao()

            // Check if the method is update or add
            if (entry.id!=null && entry.id!=0){
                Log.e("babydetaa","updated")
                scheduleDao.updateScheduleEntry(entry)
            }else{
                Log.e("babydetaa","added")
                scheduleDao.insertScheduleEntry(entry)
            }

        }

        // Notify listener on main thread of success
        withContext(Dispatchers.Main) {
            listener.onSuccess()
        }
    } catch (e: Exception) {
        Log.e("babydetaa",e.message.toString())
        // Notify listener on main thread of failure
        withContext(Dispatchers.Main) {
            // The listener gets the exception message, or a fixed text when it is null.
            listener.onFailure(e.message ?: "Unknown error occurred")
        }
    }
}
