/*
 * Runs the pumping lookup for one log row on the IO dispatcher; the loader switches back to Main
 * itself, so this wrapper only picks the thread.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OverViewListAdapter.bindDataLogPumping(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    intentEdit: Intent
) {
    // Database lookups run on the IO dispatcher
    withContext(Dispatchers.IO) {
        loadPumpingForDataLog(dataLog, holder, adapter, intentEdit)
    }
}
