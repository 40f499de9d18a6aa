/*
 * Runs the activity card load on the IO dispatcher, where LoadActivityCard queries the entry and
 * then binds it on the main thread.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent

import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivityCardIoTask(
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val baby: Ref.ObjectRef<Baby>,
    private val intentEdit: Intent,
) {
    /**
     * The caller resumes only after the row is bound, because LoadActivityCard returns from its
     * main-thread step first.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            LoadActivityCard(dataLog, holder, adapter, baby, intentEdit).run()
        }
    }
}
