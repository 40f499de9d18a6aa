/*
 * Adapts a list of babies for a spinner, using the one baby-selector item layout for both the
 * closed selection and each dropdown row. Both getView and getDropDownView go through one helper
 * that reuses or inflates the row and fills in the baby's image and name. The layout's checkbox is
 * hidden there, so this spinner never shows it.
 */
package com.ixnonor.babycare.ui.scheduler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.utils.hide

class BabySpinnerAdapter(context: Context, private val babyList: ArrayList<Baby>) :
    ArrayAdapter<Baby>(context, R.layout.adapter_item_baby_selector, babyList) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(convertView, position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(convertView, position, parent)
    }

    private fun createViewFromResource(
        convertView: View?,
        position: Int,
        parent: ViewGroup
    ): View {
        // A recycled view is reused as is; inflating with attachToRoot false leaves attaching the
        // row to the spinner.
        val view: View = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.adapter_item_baby_selector, parent, false)

        val baby = getItem(position)
        val imageBaby = view.findViewById<ImageView>(R.id.imageBaby)
        val tvName = view.findViewById<TextView>(R.id.tvName)
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
        // Called on every bind, recycled rows included.
        checkBox.hide()
        // If the item is null, the image and name are left as they were.
        baby?.let {
            // A null imageId falls back to resource id 0.
            imageBaby.setImageResource(it.imageId ?: 0)
            tvName.text = it.babyName
        }

        return view
    }
}
