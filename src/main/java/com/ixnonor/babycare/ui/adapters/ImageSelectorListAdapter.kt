/*
 * Shows image resource ids as a single-choice picker, where the chosen item is drawn with a
 * border. The chosen row is kept in selectedPosition, which init sets from defaultSelectedImageId.
 * A tap on a holder updates selectedPosition, reports the image to onClick and refreshes the old
 * and new rows, so onBindViewHolder redraws both borders.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.databinding.AdapterItemImageBinding
import com.ixnonor.babycare.utils.animateBounce
import java.util.ArrayList

class ImageSelectorListAdapter(
    private val imageList: ArrayList<Int>,
    private val defaultSelectedImageId: Int?,
    private val onClick: (imageResId: Int, position: Int) -> Unit,
) :
    RecyclerView.Adapter<ImageSelectorListAdapter.BabyViewHolder>() {

    /**
     * -1 means nothing is selected. It stays -1 when the default id is null or is not in
     * imageList.
     */
    var selectedPosition = -1

    init {
        defaultSelectedImageId?.let { imageId ->
            val position = imageList.indexOf(imageId)
            if (position != -1) {
                selectedPosition = position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyViewHolder {
        val binding =
            AdapterItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BabyViewHolder(binding)
    }

    fun getItemAt(position: Int): Int {
        return imageList[position]
    }

    override fun onBindViewHolder(holder: BabyViewHolder, position: Int) {
        val imageResId = imageList[position]
        holder.bind(imageResId, position == selectedPosition)
    }

    override fun getItemCount(): Int = imageList.size

    inner class BabyViewHolder(private val itemBinding: AdapterItemImageBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                itemBinding.root.animateBounce()
                val adapterPosition = adapterPosition
                // A tap on the row that is already selected does nothing and does not call
                // onClick.
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition != selectedPosition) {
                    val previousPosition = selectedPosition
                    selectedPosition = adapterPosition
                    // onClick runs before the rows are refreshed, and selectedPosition already
                    // holds the new row when it runs.
                    onClick(imageList[adapterPosition], adapterPosition)
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
        }

        fun bind(imageResId: Int, isSelected: Boolean) {
            itemBinding.image.setImageResource(imageResId)
            // Only the selected row gets a border of width 8 in the accent colour. Every other row
            // gets width 0 with a transparent colour.
            itemBinding.image.setBorderWidth(if (isSelected) 8 else 0)
            itemBinding.image.setBorderColor(
                itemView.context.resources.getColor(if (isSelected) R.color.accent_color else android.R.color.transparent)
            )
        }
    }
}
