/*
 * Shows modules as a checklist and tracks which are ticked, each row with a title and an icon
 * tinted in the module's colour. The constructor copies the given selection into
 * alreadySelectedList, so ticks never alter the caller's list. bind checks a row when any stored
 * module shares its id. After that, every change of the box updates the stored list and calls
 * onClick with the module, its position and 1 on tick or -1 on untick.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.databinding.AdapterItemModuleSelectorBinding
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.utils.setTintColor

class CategorySelectorListAdapter(
    private val listOfModules: ArrayList<Module>,
    alreadySelected: ArrayList<Module>,
    val onClick: (Module, Int, Int) -> Unit
) : RecyclerView.Adapter<CategorySelectorListAdapter.ModuleViewHolder>() {
    // The adapter's own copy, kept up to date with each tick, so a rebound row shows its state.
    val alreadySelectedList = ArrayList(alreadySelected)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolder {
        val binding = AdapterItemModuleSelectorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ModuleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModuleViewHolder, position: Int) {
        val module = listOfModules[position]
        holder.bind(module, position, onClick)
    }

    override fun getItemCount(): Int {
        return listOfModules.size
    }

    inner class ModuleViewHolder(private val itemBinding: AdapterItemModuleSelectorBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(module: Module, position: Int, onClick: (Module, Int, Int) -> Unit) {

            itemBinding.tvName.text = module.categoryTitle
            itemBinding.imIcon.setImageResource(module.categoryIcon)
            itemBinding.imIcon.setTintColor(module.categoryColor)

            // A reused row drops its previous module's listener and check first. Modules are
            // matched by id, not by reference.
            itemBinding.checkBox.setOnCheckedChangeListener(null)
            // Without the listener cleared above, this write and the loop below would fire the old
            // row's listener and report a change the user never made.
            itemBinding.checkBox.isChecked = false
            for (selected in alreadySelectedList) {
                if (selected.id == module.id)
                    itemBinding.checkBox.isChecked = true
            }

            itemBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    alreadySelectedList.add(module)
                    onClick(module, position, 1)
                } else {
                    // Removing by id drops every matching entry, even entries from the caller's
                    // original list that are different objects.
                    alreadySelectedList.removeAll { it.id == module.id }
                    onClick(module, position, -1)
                }
            }

            // Row taps reuse the box's listener through toggle.
            itemBinding.root.setOnClickListener {
                itemBinding.checkBox.toggle()
            }
        }

    }
}
