package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.databinding.AdapterItemUnitsBinding
import com.ixnonor.babycare.models.BUnit
import java.util.ArrayList

class UnitListAdapter(
    private val unitsList: ArrayList<BUnit>, val onClick: (BUnit, position: Int, action: Int) -> Unit
) :
    RecyclerView.Adapter<UnitListAdapter.BUnitViewHolder>() {
    /**
     * Every bound row root is kept once, tagged with the adapter position it shows. setSelection
     * matches by that tag.
     */
    var listViews = arrayListOf<View>()
    // The highlighted position, which bind paints again on a reused row.
    var selectedPosition = -1

    inner class BUnitViewHolder(private val itemBinding: AdapterItemUnitsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(unit: BUnit, position: Int, onClick: (BUnit, Int, Int) -> Unit) {
            if (!listViews.contains(itemBinding.root)) listViews.add(itemBinding.root)
            itemBinding.root.tag = position
            setSelection(selectedPosition)
            itemBinding.tvUnit.text = unit.unit

            itemBinding.root.setOnClickListener {
                // The highlight is applied before the callback runs. The third argument is always
                // 0 from this listener.
                setSelection(position)
                onClick(unit, position, 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BUnitViewHolder {
        val binding =
            AdapterItemUnitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BUnitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BUnitViewHolder, position: Int) {
        val unit = unitsList[position]
        holder.bind(unit, position, onClick)
    }

    override fun getItemCount(): Int {
        return unitsList.size
    }

    /**
     * Paints the view bound to position as selected and every other collected view as unselected.
     * A position outside the list leaves all of them unselected.
     */
    fun setSelection(position: Int) {
        selectedPosition = position
        for (i in 0 until listViews.size) {
            if (listViews[i].tag == position) {
                listViews[i].setBackgroundResource(R.drawable.shape_selected)
            } else {
                listViews[i].setBackgroundResource(R.drawable.shape_unselected)
            }
        }
    }
}
