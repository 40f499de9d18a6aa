/*
 * Runs the row's baby lookup on the IO dispatcher. Because withContext waits for its child
 * coroutines, invoke resumes only after the launched row filler has also finished.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BindOnIo(
    private val baby: Ref.ObjectRef<Baby>,
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val intentEdit: Intent,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            BindLoadBaby(baby, dataLog, holder, adapter, intentEdit)()
        }
    }
}
