/*
 * Handles a tick change on one category row. State 1 adds the row's Module to the shared
 * selection, state -1 removes it, and any other state does nothing. A removal also unchecks the
 * select-all box, since the selection is no longer complete, and then reattaches the select-all
 * callback.
 */
package com.ixnonor.babycare.ui.popup

import android.util.Log
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.utils.setCheckedWithListener
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CategoryAdapterItemClick(
    private val listSelectedCategories: Ref.ObjectRef<ArrayList<Module>>,
    private val checkBoxSelectAll: CheckBox,
    private val rcView: RecyclerView,
    private val helper: PopupHelper
) : Function3<Module, Int, Int, Unit> {
    override fun invoke(data: Module, position: Int, state: Int) {
        when (state) {
            1 -> {
                data.apply {
                    // ArrayList.add does not check for duplicates, so a row reported as checked
                    // twice is stored twice.
                    listSelectedCategories.element.add(this)
                    Log.e("akdjhasd", listSelectedCategories.element.size.toString())
                }
            }
            -1 -> {
                data.apply {
                    // Removes only the first element equal to this Module.
                    listSelectedCategories.element.remove(this)
                    Log.e("akdjhasd", listSelectedCategories.element.size.toString())
                    // The listener is detached before unchecking. Otherwise the select-all
                    // callback would fire with false, clear the whole selection and redraw an
                    // empty list.
                    checkBoxSelectAll.setOnCheckedChangeListener(null)
                    checkBoxSelectAll.isChecked = false
                    checkBoxSelectAll.setCheckedWithListener(
                        false,
                        CategoryAdapterCheckCallback(
                            listSelectedCategories,
                            rcView,
                            helper,
                            checkBoxSelectAll
                        )
                    )
                }
            }
        }
    }
}
