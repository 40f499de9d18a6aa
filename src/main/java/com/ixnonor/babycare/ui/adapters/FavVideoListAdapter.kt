/*
 * Shows video items in a list, each row with a title, a channel name and a thumbnail loaded from
 * its URL. onBindViewHolder passes the item at the row's position to bind. bind fills the row,
 * sets the bottom margin by whether this is the last row, and makes a tap call onClick with the
 * item and two zeros.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.databinding.AdapterItemVideoBinding
import com.ixnonor.babycare.models.VideoItem
import com.ixnonor.babycare.utils.addBottomMargin
import com.ixnonor.babycare.utils.setImageFromUrl

class FavVideoListAdapter(
    private val vidItemList: ArrayList<VideoItem>,
    val showMonthLabel: Boolean,
    val onClick: (VideoItem, Int, Int) -> Unit
) : RecyclerView.Adapter<FavVideoListAdapter.VideoItemViewHolder>() {

    var currentMonth: String = "00"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val binding = AdapterItemVideoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VideoItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        val vidItem = vidItemList[position]
        holder.bind(vidItem, position, onClick)
    }

    override fun getItemCount(): Int {
        return vidItemList.size
    }

    inner class VideoItemViewHolder(private val itemBinding: AdapterItemVideoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            vidItem: VideoItem,
            position: Int,
            onClick: (VideoItem, Int, Int) -> Unit
        ) {

            itemBinding.tvTitle2.text = vidItem.title
            itemBinding.tvSubTitle.text = vidItem.channelname
            itemBinding.imageView.setImageFromUrl(vidItem.medium_thumbnail)

            // Extra space below the last item
            if(position == vidItemList.size-1){
                itemBinding.root.addBottomMargin(300)
            } else {
                // A reused last row loses its margin.
                itemBinding.root.addBottomMargin(0)
            }

            itemBinding.root.setOnClickListener {
                // The item alone identifies the tap, so both numbers are always 0 here.
                onClick(vidItem, 0, 0)
            }
        }

    }
}
