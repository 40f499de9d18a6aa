/*
 * Shows babies as a checklist and tracks which are ticked. The constructor copies the caller's
 * already selected babies into alreadySelectedList, so ticks never change the caller's list. bind
 * checks a row when any stored entry has the same id. Each later tick or untick updates the stored
 * list and calls onClick with the baby, its position and 1 or -1.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.databinding.AdapterItemBabySelectorBinding
import com.ixnonor.babycare.models.Baby

class BabySelectorListAdapter(
    private val babyList: ArrayList<Baby>,
    alreadySelected:ArrayList<Baby>,
    val onClick:(Baby,Int,Int)->Unit
) : RecyclerView.Adapter<BabySelectorListAdapter.BabyViewHolder>() {
    // The adapter's own copy, kept up to date with each tick, so a rebound row shows its state.
    val alreadySelectedList = ArrayList(alreadySelected)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyViewHolder {
        val binding = AdapterItemBabySelectorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return BabyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BabyViewHolder, position: Int) {
        val baby = babyList[position]
        holder.bind(baby,position,onClick)
    }

    override fun getItemCount(): Int {
        return babyList.size
    }

    inner class BabyViewHolder(private val itemBinding: AdapterItemBabySelectorBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(baby: Baby, position: Int, onClick: (Baby, Int, Int) -> Unit) {
            itemBinding.tvName.text = baby.babyName

            if (baby.imageId != null && baby.imageId != 0) {
                itemBinding.imageBaby.setImageResource(baby.imageId!!)
            }

            // A reused row drops its previous baby's listener and check first. Babies are matched
            // by id, not by object identity.
            itemBinding.checkBox.setOnCheckedChangeListener(null)
            itemBinding.checkBox.isChecked = false
            // Every entry is scanned, so an empty list leaves the box unchecked and a match
            // anywhere checks it.
            for (selected in alreadySelectedList){
                if(selected.id == baby.id)
                itemBinding.checkBox.isChecked = true
            }

            // This is set only after the box shows the stored state, so only later changes reach
            // it; an untick removes every entry with that id, so duplicates do not linger.
            itemBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if(isChecked){
                    alreadySelectedList.add(baby)
                    onClick(baby,position,1)
                }else{
                    alreadySelectedList.removeAll { it.id == baby.id }
                    onClick(baby,position,-1)
                }
            }

            // A tap anywhere on the row toggles the box, which runs the listener above.
            itemBinding.root.setOnClickListener{
                itemBinding.checkBox.toggle()
            }
        }

    }
}
