/*
 * Resolves the baby of one log row off the main thread and stores it in the shared Ref, then runs
 * the icon and filler step on Main.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BindLoadBaby(
    private val baby: Ref.ObjectRef<Baby>,
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val intentEdit: Intent,
) {
    suspend operator fun invoke() {
        val dao = AppClass.appDb.babyDao()
        try {
            // A null result throws at !! and, like any other lookup error, falls back to an empty
            // Baby().
            baby.element = dao.getBabyById(dataLog.baby.toLong())!!
        } catch (e: Exception) {
            baby.element = Baby()
        }
        withContext(Dispatchers.Main) {
            BindSetIconAndLaunch(baby, dataLog, holder, adapter, intentEdit)()
        }
    }
}
