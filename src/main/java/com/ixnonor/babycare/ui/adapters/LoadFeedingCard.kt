/*
 * Looks up the feeding entry that a log row points to and binds it with BindFeedingCard on the
 * main thread. The query runs on the caller's dispatcher, which FeedingCardIoTask sets to IO.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFeedingCard(
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val baby: Ref.ObjectRef<Baby>,
    private val intentEdit: Intent,
) {
    suspend fun run() {
        // Database read happens on the caller's IO context; the card is bound on the main thread.
        val data = AppClass.appDb.dataFeedingDao().getFeedingDataById(dataLog.tId)

        // run suspends here until binding finishes, so callers resume only after the row is
        // updated.
        withContext(Dispatchers.Main) {
            BindFeedingCard(holder, adapter, data, baby, intentEdit).run()
        }
    }
}
