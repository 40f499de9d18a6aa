/*
 * Runs BindLoadBaby as a suspending call on the IO dispatcher. It is given the row's log entry,
 * holder, adapter, shared baby reference and edit intent.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent

import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLogEditIoTask(
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val baby: Ref.ObjectRef<Baby>,
    private val intentEdit: Intent,
) {
    suspend fun run() {
        // Runs BindLoadBaby on the IO dispatcher. The caller stays suspended until it returns.
        withContext(Dispatchers.IO) {
            // Unlike the other tasks, this constructor takes the baby reference first.
            BindLoadBaby(baby, dataLog, holder, adapter, intentEdit)()
        }
    }
}
