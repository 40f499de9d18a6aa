/*
 * Moves loading of the diaper card onto the IO dispatcher, and the caller resumes only after
 * loadDiaperCard has read the record and updated the views.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dispatchDiaperCard(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    baby: Baby,
    intentEdit: Intent,
) {
    // Database reads run off the main thread.
    withContext(Dispatchers.IO) {
        loadDiaperCard(dataLog, holder, adapter, baby, intentEdit)
    }
}
