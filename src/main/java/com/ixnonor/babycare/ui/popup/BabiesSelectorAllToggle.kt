/*
 * Handles the select-all checkbox. When it is checked, the shared selection Ref gets a copy of the
 * full baby list. When it is unchecked, the current selection list is emptied in place. Either
 * way, the list is redrawn through showBabiesSelectorInitBabySelectorShowList, whose last argument
 * is the full list or the now-empty selection.
 */
package com.ixnonor.babycare.ui.popup

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.Baby
import kotlin.jvm.internal.Ref

class BabiesSelectorAllToggle(
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    private val fullBabyList: ArrayList<Baby>,
    private val rcView: RecyclerView,
    private val popupHelper: PopupHelper,
    private val checkBoxSelectAll: CheckBox,
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            // A copy is used, not fullBabyList itself, so later removals from the selection leave
            // the full list intact.
            listSelectedBabies.element = ArrayList(fullBabyList)
            showBabiesSelectorInitBabySelectorShowList(
                rcView,
                popupHelper,
                fullBabyList,
                listSelectedBabies,
                checkBoxSelectAll,
                fullBabyList
            )
        } else {
            // clear() empties the list object already held in the Ref, so anyone sharing that
            // object sees it empty too.
            listSelectedBabies.element.clear()
            showBabiesSelectorInitBabySelectorShowList(
                rcView,
                popupHelper,
                fullBabyList,
                listSelectedBabies,
                checkBoxSelectAll,
                listSelectedBabies.element
            )
        }
    }
}
