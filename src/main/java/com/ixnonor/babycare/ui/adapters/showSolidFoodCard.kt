/*
 * Fills a row's card for a solid-food record, building its heading from the record and the baby's
 * name and storing the record as JSON on the edit intent.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataSolidFood
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText
import kotlin.jvm.internal.Ref

fun OverViewListAdapter.showSolidFoodCard(
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    data: DataSolidFood?,
    baby: Ref.ObjectRef<Baby>,
    intentEdit: Intent
) {
    holder.itemBinding.card.setCardColor(adapter.mContext, R.color.category_color_solids)
    // babyName is only read when data is non-null; in that case both the holder's element and its
    // name must be set, or the !! throws; with null data the heading reads "null".
    holder.itemBinding.tvHeading.text = data?.toCardText(baby.element.babyName!!).toString()
    holder.itemBinding.tvSubHeading.hide()
    // Same "data" key as the pumping card, so the edit screen tells the record types apart some
    // other way.
    intentEdit.putExtra("data", Gson().toJson(data))
}
