/*
 * Toggles the whole category selection from the select-all checkbox. True loads getCategories into
 * the shared holder and shows those rows. False clears the held list and shows no rows. Both
 * branches redraw through PopupHelper.showCategorySelectorPopupShowList with the same view,
 * helper, holder and checkbox.
 */
package com.ixnonor.babycare.ui.popup

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.repo.getCategories
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CategorySelectorAllToggle(
    private val listSelectedCategories: Ref.ObjectRef<ArrayList<Module>>,
    private val rcView: RecyclerView,
    private val helper: PopupHelper,
    private val checkBoxSelectAll: CheckBox
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            // The holder takes one getCategories result, and the rows shown come from a separate
            // call.
            listSelectedCategories.element = getCategories()
            PopupHelper.showCategorySelectorPopupShowList(
                rcView,
                helper,
                listSelectedCategories,
                checkBoxSelectAll,
                getCategories()
            )
        } else {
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
