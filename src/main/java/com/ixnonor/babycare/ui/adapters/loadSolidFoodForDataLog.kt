/*
 * Fetches the solid-food record linked to a log entry, then fills the card on the main thread with
 * that record and the baby holder.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OverViewListAdapter.loadSolidFoodForDataLog(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    baby: Ref.ObjectRef<Baby>,
    intentEdit: Intent
) {
    // tId is the key into the solid-food table; a missing row gives null, which showSolidFoodCard
    // accepts.
    val data = AppClass.appDb.dataSolidFoodDao().getSolidFoodDataById(dataLog.tId)
    withContext(Dispatchers.Main) {
        showSolidFoodCard(holder, adapter, data, baby, intentEdit)
    }
}
