/*
 * Saves a baby on the IO dispatcher, updating it when it has an id and inserting it otherwise. It
 * then passes the newly inserted row to the callback on the main dispatcher.
 */
package com.ixnonor.babycare.repo.dbRoom

import android.util.Log
import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBabyAndNotify(baby: Baby, callback: (Baby) -> Unit) {
    Log.e("babydetaa", Gson().toJson(baby))
    var babyData: Baby? = null
    try {
        withContext(Dispatchers.IO) {
            val babyDao = AppClass.appDb.babyDao()
            if (baby.id != null) {
                Log.e("babydetaa", "updated")
                babyDao.updateBaby(baby)
            } else {
                Log.e("babydetaa", "added")
                val insertedBabyId = babyDao.insertBaby(baby)
                // Re-reading by the returned key gives the callback the stored row. Only this
                // branch sets babyData, so updates never trigger the callback.
                babyData = babyDao.getBabyById(insertedBabyId)
            }
        }
        withContext(Dispatchers.Main) {
            babyData?.let { callback(it) }
        }
    } catch (e: Exception) {
        // Failures are ignored; the callback is simply not invoked.
        withContext(Dispatchers.Main) {
        }
    }
}
