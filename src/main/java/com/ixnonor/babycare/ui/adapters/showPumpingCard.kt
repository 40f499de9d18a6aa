/*
 * Paints a row's card in the pumping colour, shows the record's text as the heading, hides the
 * subheading, and stores the record as JSON on the edit intent.
 */
package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.DataPumping
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText

fun OverViewListAdapter.showPumpingCard(
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    data: DataPumping?,
    intentEdit: Intent
) {
    holder.itemBinding.card.setCardColor(adapter.mContext, R.color.category_color_pumping)
    // With null data the safe call yields null, and toString() turns it into the text "null".
    holder.itemBinding.tvHeading.text = data?.toCardText().toString()
    holder.itemBinding.tvSubHeading.hide()
    // The edit screen gets the record under "data"; Gson writes a null record as "null".
    intentEdit.putExtra("data", Gson().toJson(data))
}
