/*
 * Fills one overview row for an activity entry and stores the same entry as JSON in the edit
 * intent. The row's heading and the intent extra therefore come from one object.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent

import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.utils.toCardText
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.hide

import kotlin.jvm.internal.Ref

class BindActivityCard(
    private val holder: OverViewListAdapter.DataLogViewHolder,
    private val adapter: OverViewListAdapter,
    private val data: DataActivity?,
    private val baby: Ref.ObjectRef<Baby>,
    private val intentEdit: Intent
) {

    /**
     * Must run on the main thread because it changes views. LoadActivityCard calls it inside
     * Dispatchers.Main.
     */
    suspend fun run() {
        holder.itemBinding.card.setCardColor(
            adapter.mContext,
            R.color.category_color_activity
        )
        // A missing entry shows as the text "null".
        holder.itemBinding.tvHeading.text =
            data?.toCardText(baby.element!!.babyName!!).toString()
        holder.itemBinding.tvSubHeading.hide()

        // When data is null, Gson writes the string "null" as the extra.
        intentEdit.putExtra("data", Gson().toJson(data))
    }
}
