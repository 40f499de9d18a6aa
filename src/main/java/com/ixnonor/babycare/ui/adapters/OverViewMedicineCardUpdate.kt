package com.ixnonor.babycare.ui.adapters

import android.content.Intent
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setCardColor
import com.ixnonor.babycare.utils.toCardText

internal fun updateMedicineCard(
    holder: OverViewListAdapter.DataLogViewHolder,
    adapter: OverViewListAdapter,
    dataMedicine: DataMedicine?,
    baby: Baby,
    bMedicine: BMedicine?,
    intentEdit: Intent,
) {
    holder.itemBinding.card.setCardColor(adapter.mContext, R.color.category_color_medicine)
    // The assertion runs only when dataMedicine is non-null, because a safe call skips evaluating
    // its arguments; a deleted medicine shows no name.
    holder.itemBinding.tvHeading.text =
        dataMedicine?.toCardText(baby.babyName!!, bMedicine?.medicine.orEmpty()).toString()
    holder.itemBinding.tvSubHeading.hide()
    // Gson writes a null record as the JSON text null.
    intentEdit.putExtra("data", Gson().toJson(dataMedicine))
}
