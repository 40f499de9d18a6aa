/*
 * Moves the baby entry's binding work onto the IO dispatcher and suspends the caller until that
 * work returns.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OverViewListAdapter.bindDataLogBaby(
    dataLog: DataLog,
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    baby: Ref.ObjectRef<Baby>,
    intentEdit: Intent
) {
    // Database lookups run on the IO dispatcher
    withContext(Dispatchers.IO) {
        // BindLoadBaby is built from the row's inputs, and the trailing parentheses invoke it
        // straight away inside the IO context.
        BindLoadBaby(baby, dataLog, holder, adapter, intentEdit)()
    }
}
