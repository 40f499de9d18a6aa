/*
 * Lists schedule entries as a timeline, each row showing the entry's formatted time and its raw
 * schedule string. Each bind sets the row text and a click listener, and row taps go to the
 * callback passed in by the caller.
 */
package com.ixnonor.babycare.ui.scheduler

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.databinding.AdapterItemTimelineBinding
import com.ixnonor.babycare.utils.toFormattedTime

class TimeLineAdapter(
    private val scheduleList: ArrayList<ScheduleEntry>,
    val onClick: (ScheduleEntry, position: Int, type: Int) -> Unit
) :
    RecyclerView.Adapter<TimeLineAdapter.EntryViewHolder>() {
    var currentMonth = "00"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
        val binding = AdapterItemTimelineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return EntryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        holder.bind(scheduleList[position], position, onClick)
    }

    override fun getItemCount(): Int = scheduleList.size

    inner class EntryViewHolder(private val itemBinding: AdapterItemTimelineBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            sEntry: ScheduleEntry,
            position: Int,
            onClick: (ScheduleEntry, position: Int, type: Int) -> Unit
        ) {
            // A null time leaves the text null, which a TextView shows as empty.
            itemBinding.tvTime.text = sEntry.time?.toFormattedTime()
            // The schedule string is shown as stored, without parsing.
            itemBinding.tvText.text = sEntry.scheduleJson
            Log.e("asdlksad", sEntry.scheduleJson.toString())
            itemBinding.root.setOnClickListener {
                // Every tap reports position 0 and type 0, so callers can tell rows apart only by
                // the entry passed in.
                onClick(sEntry, 0, 0)
            }
        }
    }
}
