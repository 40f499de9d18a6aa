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
    private val unitsList: ArrayList<BUnit>, val onClick: (BUnit, position: Int, r: Int) -> Unit
) :
    RecyclerView.Adapter<UnitListAdapter.BUnitViewHolder>() {
    /**
     * Every bound row root is appended in bind order. setSelection indexes this list by adapter
     * position.
     */
    var listViews = arrayListOf<View>()

    inner class BUnitViewHolder(private val itemBinding: AdapterItemUnitsBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(unit: BUnit, position: Int, onClick: (BUnit, Int, Int) -> Unit) {
            listViews.add(itemBinding.root)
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
        val items = unitsList[position]
        holder.bind(items, position, onClick)
    }

    override fun getItemCount(): Int {
        return unitsList.size
    }

    /**
     * Paints the view at index position as selected and every other collected view as unselected.
     * A position outside the list leaves all of them unselected.
     */
    fun setSelection(position: Int) {
        for (i in 0 until listViews.size) {
            if (i == position) {
                listViews[i].setBackgroundResource(R.drawable.shape_selected)
            } else {
                listViews[i].setBackgroundResource(R.drawable.shape_unselected)
            }
        }
    }
}
