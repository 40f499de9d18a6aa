/*
 * Shows babies in a RecyclerView, one row per list entry, with picture, computed age and name.
 * onBindViewHolder takes the baby at the row's position and hands it to the holder's bind, which
 * fills the views and wires taps back to the caller's onClick with the baby, its position and 1.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.databinding.AdapterItemBabyBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.utils.calculateAge
import com.ixnonor.babycare.utils.hide

class BabyListAdapter(
    private val babyList: ArrayList<Baby>,
    val hideEdit: Boolean? = false,
    val onClick: (Baby, Int, Int) -> Unit,
) : RecyclerView.Adapter<BabyListAdapter.BabyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BabyViewHolder {
        val binding =
            AdapterItemBabyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BabyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BabyViewHolder, position: Int) {
        val baby = babyList[position]
        holder.bind(baby, position, onClick)
    }

    override fun getItemCount(): Int {
        return babyList.size
    }



    inner class BabyViewHolder(private val itemBinding: AdapterItemBabyBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(baby: Baby, position: Int, onClick: (Baby, Int, Int) -> Unit) {

            // A null or zero imageId skips setImageResource and leaves the image view as it was.
            if (baby.imageId != null && baby.imageId != 0) {
                itemBinding.imageBaby.setImageResource(baby.imageId!!)
            }


            // dob must be set, because !! throws on null; the text shown is whatever calculateAge
            // returns.
            itemBinding.tvAge.text = calculateAge(baby.dob!!).toString()
            itemBinding.tvName.text = baby.babyName

            // hideEdit is nullable, so only an explicit true hides the edit control, and null and
            // false both skip the hide call.
            if(hideEdit == true){
                itemBinding.clickEdit.hide()
            }

            itemBinding.clickEdit.setOnClickListener {
                onClick(baby,position,1)
            }

            itemBinding.root.setOnClickListener {
                onClick(baby,position,1)
            }


        }

    }
}
