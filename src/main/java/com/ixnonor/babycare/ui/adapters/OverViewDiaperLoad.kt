/*
 * Reads the diaper change whose id is the log's tId, then switches to the main thread so
 * updateDiaperCard can change the holder's views.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDiaperCard(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    baby: Baby,
    intentEdit: Intent,
) {
    // May be null; updateDiaperCard copes through safe calls.
    val dataDiaperChange =
        AppClass.appDb.dataDiaperChangeDao().getDiaperChangeDataById(dataLog.tId)
    withContext(Dispatchers.Main) {
        updateDiaperCard(holder, adapter, dataDiaperChange, baby, intentEdit)
    }
}
