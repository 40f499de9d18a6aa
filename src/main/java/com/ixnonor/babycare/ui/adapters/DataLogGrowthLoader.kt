/*
 * Fills one overview-list card for a growth log entry. It looks up the growth record by the log's
 * tId on the IO dispatcher, then switches to the main dispatcher to colour the card, set the
 * heading from the shared baby reference and set the subheading from the record's unit-converted
 * measurements. The record is also written as Gson JSON into the edit intent's "data" extra, so
 * load must finish before that intent is launched.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent

import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toDisplayUnitHeadCircum
import com.ixnonor.babycare.utils.toDisplayUnitHeight
import com.ixnonor.babycare.utils.toDisplayUnitWeight

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataLogGrowthLoader(
    private val dataLog: DataLog,
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val baby: Ref.ObjectRef<Baby>,
    private val intentEdit: Intent
) {
    // Reads the growth record on IO, then fills the card on the main thread.
    suspend fun load(): Unit = withContext(Dispatchers.IO) {
        // A missing record leaves data null, so each measurement in the subheading reads "null"
        // and the extra holds the JSON text null.
        var data: DataGrowth? = AppClass.appDb.growthDataDao().getGrowthDataById(dataLog.tId)
        withContext(Dispatchers.Main) {
            holder.itemBinding.card.setCardColor(adapter.mContext, R.color.category_color_growth)
            // baby.element may be null, in which case the name prints as "null".
            holder.itemBinding.tvHeading.text = "Growth recorded for ${baby.element?.babyName}"
            holder.itemBinding.tvSubHeading.show()
            holder.itemBinding.tvSubHeading.text =
                "Circumference ${data?.toDisplayUnitHeadCircum()}," +
                        " Height (${data?.toDisplayUnitHeight()}) , Weight (${data?.toDisplayUnitWeight()})"
            intentEdit.putExtra("data", Gson().toJson(data))
        }
    }
}
