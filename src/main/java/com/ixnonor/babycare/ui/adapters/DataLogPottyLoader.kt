/*
 * Fills one overview-list card for a potty log entry. It fetches the potty record by the log's tId
 * on the IO dispatcher, then on the main dispatcher colours the card, builds the heading from the
 * record and the shared baby's name, hides the subheading and stores the record as Gson JSON in
 * the edit intent's "data" extra.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent

import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLogPottyLoader(
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val baby: Ref.ObjectRef<Baby>,
    private val intentEdit: Intent
) {
    // Reads the potty record on IO, then fills the card on the main thread.
    suspend fun load(): Unit = withContext(Dispatchers.IO) {
        val data = AppClass.appDb.dataPottyDao().getPottyDataById(dataLog.tId)
        withContext(Dispatchers.Main) {
            holder.itemBinding.card.setCardColor(adapter.mContext, R.color.category_color_potty)
            holder.itemBinding.tvHeading.text =
                data?.toCardText(baby.element.babyName!!).toString()
            holder.itemBinding.tvSubHeading.hide()
            intentEdit.putExtra("data", Gson().toJson(data))
        }
    }
}
