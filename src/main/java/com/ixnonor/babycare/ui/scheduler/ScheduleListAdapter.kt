/*
 * Shows schedule entries in a RecyclerView, with one inflated row binding per view holder. Binding
 * fills each row's title and image from the entry's baby id and sets a fixed subtitle. Taps on the
 * row or on its regenerate control go to the callback passed in by the caller, which decides what
 * to do with them.
 */
package com.ixnonor.babycare.ui.scheduler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.databinding.AdapterItemBabyScheduleBinding
import com.ixnonor.babycare.utils.setBabyDetails

/**
 * One row per entry. onClick gets the entry, the row position captured at bind time, and a type
 * code: 0 for the row, 1 for its Regenerate button.
 */
class ScheduleListAdapter(
    private val scheduleList: ArrayList<ScheduleEntry>,
    val onClick: (ScheduleEntry, position: Int, type: Int) -> Unit
) :
    RecyclerView.Adapter<ScheduleListAdapter.ScheduleViewHolder>() {
    var currentMonth = "00"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val binding = AdapterItemBabyScheduleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ScheduleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        // The holder is bound with the position it has right now, so the callback gets that number
        // even if items later move without a rebind.
        holder.bind(scheduleList[position], position, onClick)
    }

    override fun getItemCount(): Int = scheduleList.size

    inner class ScheduleViewHolder(private val itemBinding: AdapterItemBabyScheduleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            scheduleEntry: ScheduleEntry,
            position: Int,
            onClick: (ScheduleEntry, position: Int, type: Int) -> Unit
        ) {
            // babyId is force-unwrapped, so binding an entry whose babyId is null throws; the
            // default of 0 is not null and gets through.
            setBabyDetails(scheduleEntry.babyId!!, itemBinding.tvTitle, itemBinding.imageBaby)
            itemBinding.tvSubTitle.text = "Daily Schedule"
            // Both listeners are set again on each bind, so a recycled holder reports its current
            // entry and not one it showed before.
            itemBinding.clickRegen.setOnClickListener {
                onClick(scheduleEntry, position, 1)
            }
            itemBinding.root.setOnClickListener {
                onClick(scheduleEntry, position, 0)
            }

        }
    }
}
