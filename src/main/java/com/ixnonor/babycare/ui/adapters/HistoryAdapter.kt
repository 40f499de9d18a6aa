/*
 * Shows each ScanData in the list as a history row with its formatted timestamp and scanned text,
 * and passes taps on a row to the caller's onClick. onBindViewHolder looks up the item at the
 * given position and hands it to the holder's bind along with onClick.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.databinding.AdapterItemHistoryBinding
import com.ixnonor.babycare.models.ScanData
import com.ixnonor.babycare.utils.getFormattedTimeForDisplay

class HistoryAdapter(
    private val scanDataList: ArrayList<ScanData>,
    val onClick: (ScanData, Int, Int) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.ScanDataViewHolder>() {

    var currentMonth: String = "00"

    inner class ScanDataViewHolder(private val itemBinding: AdapterItemHistoryBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            scanData: ScanData,
            position: Int,
            onClick: (ScanData, Int, Int) -> Unit
        ) {

            itemBinding.textViewDate.text = getFormattedTimeForDisplay(scanData.timeStamp)
            itemBinding.tvScanData.text = scanData.scanTextData

            // Handle click here
            itemBinding.root.setOnClickListener { onClick(scanData, 0, 0) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanDataViewHolder {
        // Passes false for attachToParent because RecyclerView adds the row to the parent itself.
        val binding = AdapterItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScanDataViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScanDataViewHolder, position: Int) {
        // Each bind replaces the row's click listener, so a reused row reports only its new item.
        holder.bind(scanDataList[position], position, onClick)
    }

    /**
     * Reads the list's size on every call, so changes to the shared list show up only after the
     * adapter is notified.
     */
    override fun getItemCount() = scanDataList.size
}
