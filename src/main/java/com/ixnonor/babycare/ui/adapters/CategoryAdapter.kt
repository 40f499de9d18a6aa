/*
 * Shows modules as category cards, each with the module's icon, title and background colour.
 * onBindViewHolder passes the module at the row's position to bind, which fills the card and makes
 * a tap call onClick with the module, using zeros in place of position and action.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.databinding.AdapterItemCategoryBinding
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.utils.changeBgColor

class CategoryAdapter(
    private val moduleList: ArrayList<Module>,
    val onClick: (Module, Int, Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    var currentMonth: String = "00"


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = AdapterItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val module = moduleList[position]
        holder.bind(module, position, onClick)
    }

    override fun getItemCount(): Int {
        return moduleList.size
    }

    inner class CategoryViewHolder(private val itemBinding: AdapterItemCategoryBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            module: Module,
            position: Int,
            onClick: (Module, Int, Int) -> Unit
        ) {
            // categoryIcon must be a drawable resource id, since it goes straight to
            // setImageResource.
            itemBinding.imgIcon.setImageResource(module.categoryIcon)
            itemBinding.tvTitle.text = module.categoryTitle
            itemBinding.card.changeBgColor(module.categoryColor)
            // The position is not passed on here, so callers get 0 for both numbers on every tap.
            itemBinding.root.setOnClickListener {
                onClick(module,0,0)
            }
        }

    }
}
