/*
 * Reads the medicine log entry by the log's tId, then the medicine that its medicine field points
 * to, and passes both to updateMedicineCard on the main thread.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMedicineCard(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    baby: Baby,
    intentEdit: Intent,
) {
    val dataMedicine = AppClass.appDb.dataMedicineDao().getDataMedicineById(dataLog.tId)
    // A missing record or a deleted medicine reaches updateMedicineCard as null.
    val bMedicine = dataMedicine?.let { AppClass.appDb.bMedicineDao().getBMedicineDataById(it.medicine) }
    // Both reads finish before the switch, because the holder's views may only change on the main
    // thread.
    withContext(Dispatchers.Main) {
        updateMedicineCard(holder, adapter, dataMedicine, baby, bMedicine, intentEdit)
    }
}
