/*
 * Colors a diaper-change card on the overview list, sets its heading from the record and the
 * baby's name, hides the subheading and stores the record as JSON in the edit intent.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText

internal fun updateDiaperCard(
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    dataDiaperChange: DataDiaperChange?,
    baby: Baby,
    intentEdit: Intent,
) {
    holder.itemBinding.card.setCardColor(adapter.mContext, R.color.category_color_diaper)
    holder.itemBinding.tvHeading.text =
        dataDiaperChange?.toCardText(baby.babyName!!).toString()
    holder.itemBinding.tvSubHeading.hide()
    // When the record is null, Gson writes the text null, so the edit intent still gets a data
    // extra.
    intentEdit.putExtra("data", Gson().toJson(dataDiaperChange))
}
