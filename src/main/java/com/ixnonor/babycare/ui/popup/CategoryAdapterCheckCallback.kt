/*
 * Handles the select-all checkbox of the category selector popup. Checking it points the shared
 * selection holder at the list from getCategories and redraws the rows with a second getCategories
 * result. Unchecking empties the selection and redraws an empty list. The Ref.ObjectRef lets the
 * popup and the row callbacks share one selection.
 */
package com.ixnonor.babycare.ui.popup

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.repo.getCategories
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CategoryAdapterCheckCallback(
    private val listSelectedCategories: Ref.ObjectRef<ArrayList<Module>>,
    private val rcView: RecyclerView,
    private val helper: PopupHelper,
    private val checkBoxSelectAll: CheckBox
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            listSelectedCategories.element = getCategories()
            PopupHelper.showCategorySelectorPopupShowList(
                rcView,
                helper,
                listSelectedCategories,
                checkBoxSelectAll,
                getCategories()
            )
        } else {
            // The list is cleared in place, so every other holder of this same list instance also
            // sees it empty.
            listSelectedCategories.element.clear()
            PopupHelper.showCategorySelectorPopupShowList(
                rcView,
                helper,
                listSelectedCategories,
                checkBoxSelectAll,
                arrayListOf()
            )
        }
    }
}
