/*
 * Shows a list of BMedicine entries in a RecyclerView, using one of two row layouts that the type
 * argument picks for the whole adapter. Type-one rows can be renamed in place, and the new name is
 * saved through the medicine DAO. Type-two rows form a single-choice list: each bind registers the
 * row's root view with its position, so setSelection can repaint the highlight on every registered
 * row. The onClick callback receives the medicine, its bound position and an action code: -1 from
 * the delete control and 0 from a row tap.
 */
package com.ixnonor.babycare.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.AdapterItemMedicine2Binding
import com.ixnonor.babycare.databinding.AdapterItemMedicineBinding
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.utils.changeTextColor
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showSoftKeyboard
import com.ixnonor.babycare.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMedicineListAdapter(private val listOfMedicine: ArrayList<BMedicine>,
                           val type:Int,
                           private val onClick: (BMedicine,Int,Int) -> Unit)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each type-two row's root view is kept here once, tagged with the position it shows.
     * setSelection walks this list.
     */
    var listViews : ArrayList<View> = arrayListOf()
    // The highlighted position, which a type-two row's bind paints again when it is reused.
    var selectedPosition = -1
    /**
     * The type constructor argument must equal one of these, or onCreateViewHolder throws on the
     * first row.
     */
    companion object {
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_2 = 2
    }
    var appDb = AppClass.appDb
    /**
     * The DAO is read once when the adapter is built and is used only by the type-one save
     * handler.
     */
    val medicineDao = appDb.bMedicineDao()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_1 -> {
                val binding = AdapterItemMedicineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderTypeOne(binding)
            }
            VIEW_TYPE_2 -> {
                val binding = AdapterItemMedicine2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderTypeTwo(binding)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is indexed directly, so the caller must notify the adapter after changing it.
        val medicine = listOfMedicine[position]
        when (holder) {
            is ViewHolderTypeOne -> {
                holder.bind(medicine,position,onClick)
            }
            is ViewHolderTypeTwo -> {
                holder.bind(medicine,position,onClick)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
       // The position is ignored, so every row in one adapter shares the same layout and holder
       // class.
       return type
    }
    override fun getItemCount() = listOfMedicine.size

    inner class ViewHolderTypeOne(private val itemBinding: AdapterItemMedicineBinding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(medicine: BMedicine, position: Int,onClick : (BMedicine, Int,  Int) -> Unit) {
            itemBinding.tvName.text = medicine.medicine

            itemBinding.clickDelete.setOnClickListener {
                // The adapter only reports the delete; removing the row and the record is left to
                // the callback.
                onClick.invoke(medicine, position, -1)
            }

            itemBinding.clickEdit.setOnClickListener {
                // Edit mode swaps the name label and delete control for the edit layout, prefilled
                // with the current name.
                itemBinding.clickDelete.hide()
                itemBinding.tvName.hide()
                itemBinding.layoutEditView.show()
                itemBinding.etMedicineName.text
              itemBinding.etMedicineName.setText(medicine.medicine)
                itemBinding.etMedicineName.showSoftKeyboard()
            }

            itemBinding.clickSave.setOnClickListener {
                val newName = itemBinding.etMedicineName.text.toString()
                // An empty field is ignored and the edit layout stays open.
                if (newName.isNotEmpty()) {
                    // The object held in listOfMedicine is changed directly, so the list has the
                    // new name before the database write finishes.
                    medicine.medicine = newName

                    MainScope().launch {
                        // The DAO update runs on the IO dispatcher. The view changes then switch
                        // back to Main, because views may only be touched from the main thread.
                        withContext(Dispatchers.IO){
                            medicineDao.updateBMedicine(medicine)
                            withContext(Dispatchers.Main){
                                itemBinding.tvName.text = medicine.medicine
                                itemBinding.clickDelete.show()
                                itemBinding.tvName.show()
                                itemBinding.layoutEditView.hide()
                                itemBinding.root.context.toast("Medicine Updated")

                            }
                        }
                    }
                }
            }


            itemBinding.root.setOnClickListener {
                // Code 0 marks a plain row tap, as in the type-two holder.
                onClick.invoke(medicine, position, 0)
            }
        }
    }

    inner class ViewHolderTypeTwo(private val itemBinding: AdapterItemMedicine2Binding)
        : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(medicine: BMedicine, position: Int,onClick : (BMedicine, Int,  Int) -> Unit) {
            // A recycled holder keeps the same root, so the contains check registers each root
            // only once.
            if (!listViews.contains(itemBinding.root)) listViews.add(itemBinding.root)
            // setSelection matches rows by this tag, so it must be set before the repaint below.
            itemBinding.root.tag = position
            // For example, with selectedPosition 3, a root rebound to position 3 is painted
            // selected, while one rebound to 5 is reset.
            setSelection(selectedPosition)
            itemBinding.tvName.text = medicine.medicine

            itemBinding.root.setOnClickListener {
                // The highlight is updated before the caller is told, so every registered row is
                // repainted first.
                setSelection(position)
                onClick.invoke(medicine, position, 0)
            }
        }
    }

    // Highlights the row at the given index and resets all other rows.
    fun setSelection(position: Int) {
        // Each view's bound position is compared with the adapter position. The match gets the
        // selected background and white text, and every other row is reset.
        selectedPosition = position
        val size = listViews.size
        for (i in 0 until size) {
            // The tag holds a boxed Int, and == compares it by value. A position of -1 matches no
            // row, so every row is reset.
            if (listViews[i].tag == position) {
                listViews[i].setBackgroundResource(R.drawable.shape_selected)
                listViews[i].findViewById<TextView>(R.id.tvName)
                    .changeTextColor(R.color.font_color_white,
                        listViews[i].findViewById<TextView>(R.id.tvName).context)
            } else {
                listViews[i].setBackgroundResource(R.drawable.shape_unselected)
                listViews[i].findViewById<TextView>(R.id.tvName)
                    .changeTextColor(R.color.font_color_dark_grey,
                        listViews[i].findViewById<TextView>(R.id.tvName).context)
            }
        }
    }
}
