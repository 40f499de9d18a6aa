/*
 * Handles the select-all toggle of the load-once baby selector. It sets the shared selected-babies
 * holder to either the full list or a new empty list, then redraws the list through PopupHelper
 * with the matching preselection.
 */
package com.ixnonor.babycare.ui.popup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.models.Baby

import kotlin.jvm.internal.Ref

class BabiesSelectorLoadOnceAllToggle(
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    private val totalBabiesList: Ref.ObjectRef<ArrayList<Baby>>,
    private val rcView: RecyclerView,
    private val popupHelper: PopupHelper
) : (Boolean) -> Unit {

    override fun invoke(isSelectAll: Boolean) {
        if (isSelectAll) {
            // This assigns the same ArrayList object, so afterwards both holders point at one
            // list.
            listSelectedBabies.element = totalBabiesList.element
            PopupHelper.showBabiesSelectorLoadOnceRcView(
                rcView,
                popupHelper,
                listSelectedBabies,
                totalBabiesList.element,
                totalBabiesList.element
            )

        } else {
            // A new empty list is used, so the full list is left untouched.
            listSelectedBabies.element = arrayListOf()
            PopupHelper.showBabiesSelectorLoadOnceRcView(
                rcView,
                popupHelper,
                listSelectedBabies,
                totalBabiesList.element, arrayListOf()
            )
        }
    }
}
