package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.databinding.AdapterItemItemdataBinding
import com.ixnonor.babycare.models.ItemData
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.changeTextColor

class ItemListSelectAdapter(
    private val listItems: ArrayList<ItemData>,
    val onClick: (ItemData, Int, Int) -> Unit
) : RecyclerView.Adapter<ItemListSelectAdapter.ItemDataViewHolder>() {

    /**
     * Every row view handed to bind is kept here once, tagged with the position it shows.
     * setSelection walks this list, not listItems.
     */
    var listViews = ArrayList<View>()
    // The highlighted position, which bind paints again on a reused row.
    var selectedPosition = -1

    inner class ItemDataViewHolder(private val itemBinding: AdapterItemItemdataBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            item: ItemData,
            position: Int,
            onClick: (ItemData, Int, Int) -> Unit
        ) {
            if (!listViews.contains(itemBinding.root)) listViews.add(itemBinding.root)
            itemBinding.root.tag = position
            setSelection(selectedPosition)
            itemBinding.tvData.text = item.item?.capitalizeFirstLetter()

            itemBinding.root.setOnClickListener {
                // The position used here is the one captured when the row was bound, not re-read
                // at click time.
                setSelection(position)
                onClick(item, position, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDataViewHolder {
        val binding = AdapterItemItemdataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemDataViewHolder, position: Int) {
        holder.bind(listItems[position], position, onClick)
    }

    override fun getItemCount() = listItems.size

    // Highlights the row at the given position and resets all other rows
    fun setSelection(position: Int) {
        selectedPosition = position
        // A view matches by the position it was last bound to, not by its index in listViews.
        for (i in 0 until listViews.size) {
            if (listViews[i].tag == position) {
                listViews[i].setBackgroundResource(R.drawable.shape_selected)
                // The !! throws if a stored view lacks tvData. Every view here comes from
                // AdapterItemItemdataBinding, which has it.
                val tvData = listViews[i].findViewById<TextView>(R.id.tvData)!!
                tvData.changeTextColor(R.color.font_color_white, tvData.context)
            } else {
                listViews[i].setBackgroundResource(R.drawable.shape_unselected)
                val tvData = listViews[i].findViewById<TextView>(R.id.tvData)!!
                tvData.changeTextColor(R.color.font_color_dark_grey, tvData.context)
            }
        }
    }
}
