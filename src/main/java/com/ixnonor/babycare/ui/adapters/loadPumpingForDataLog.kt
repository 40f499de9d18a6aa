/*
 * Fetches the pumping record linked to a log entry and hands it to showPumpingCard on the main
 * thread.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OverViewListAdapter.loadPumpingForDataLog(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    intentEdit: Intent
) {
    // Runs on the caller's dispatcher, which is IO when called from bindDataLogPumping; the result
    // may be null and is passed on unchecked.
    val data = AppClass.appDb.dataPumpingDao().getPumpingDataById(dataLog.tId)
    // View and intent updates are done on Main, after the lookup has finished.
    withContext(Dispatchers.Main) {
        showPumpingCard(holder, adapter, data, intentEdit)
    }
}
