package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.databinding.AdapterItemBabySelectorBinding
import com.ixnonor.babycare.models.Baby

/**
 * Checkbox list of babies. A row starts checked when its id matches an entry in
 * alreadySelectedList, and every check change is sent to onClick.
 */
class BabySelectorListAdapter(
    private val scanDataList: ArrayList<Baby>,
    val alreadySelectedList:ArrayList<Baby>,
    val onClick:(Baby,Int,Int)->Unit
) : RecyclerView.Adapter<BabySelectorListAdapter.BabyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyViewHolder {
        val binding = AdapterItemBabySelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BabyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BabyViewHolder, position: Int) {
        val scanData = scanDataList[position]
        holder.bind(scanData,position,onClick)
    }

    override fun getItemCount(): Int {
        return scanDataList.size
    }

    inner class BabyViewHolder(private val itemBinding: AdapterItemBabySelectorBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(baby: Baby, position: Int, onClick: (Baby, Int, Int) -> Unit) {
            itemBinding.tvName.text = baby.babyName

            if (baby.imageId != null && baby.imageId != 0) {
                itemBinding.imageBaby.setImageResource(baby.imageId!!)
            }

            // Babies are matched by id, not by object identity. This loop only ever sets the box
            // to checked.
            for (i in alreadySelectedList){
                if(i.id == baby.id)
                itemBinding.checkBox.isChecked = true
            }

            // Action 1 means the baby was selected and -1 means deselected. The bound position is
            // passed along with it.
            itemBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if(isChecked){
                    onClick(baby,position,1)
                }else{
                    onClick(baby,position,-1)
                }
            }

            // A tap anywhere on the row flips the checkbox, and that fires the listener above.
            itemBinding.root.setOnClickListener{
                itemBinding.checkBox.toggle()
            }
        }

    }
}
