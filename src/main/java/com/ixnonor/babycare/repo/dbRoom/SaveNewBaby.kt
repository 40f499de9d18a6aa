/*
 * Saves a baby through saveBaby on the IO dispatcher. It then reports success, or the error
 * message, to the listener on the main dispatcher.
 */
package com.ixnonor.babycare.repo.dbRoom

import android.util.Log
import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveNewBaby(baby: Baby, listener: DbUtils.DbOperationListener) {
    Log.e("babydetaa", Gson().toJson(baby))
    try {
        withContext(Dispatchers.IO) {
            saveBaby(baby)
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

/**
 * Chooses update whenever the baby has any id, including zero, and insert otherwise. The insert's
 * return value is discarded.
 */
fun saveBaby(baby: Baby) {
    val babyDao = AppClass.appDb.babyDao()
    if (baby.id != null){
        Log.e("babydetaa","updated")
        babyDao.updateBaby(baby)
    }else{
        Log.e("babydetaa","added")
        babyDao.insertBaby(baby)
    }
}
