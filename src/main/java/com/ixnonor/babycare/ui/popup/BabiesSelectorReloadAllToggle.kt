/*
 * Select-all handler for the reload variant of the selector. When checked, the selection becomes a
 * copy of the current total list. When unchecked, it becomes a new empty list. Both branches then
 * pass every view and Ref to showBabiesSelectorReloadShowBabyList. totalBabiesList is a Ref read
 * at invoke time, so the copy reflects whatever list it holds at that moment.
 */
package com.ixnonor.babycare.ui.popup

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.Baby
import kotlin.jvm.internal.Ref

class BabiesSelectorReloadAllToggle(
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    private val totalBabiesList: Ref.ObjectRef<ArrayList<Baby>>,
    private val popupHelper: PopupHelper,
    private val isNoBabyAvailable: Ref.BooleanRef,
    private val noDataLayout: View,
    private val rcView: RecyclerView,
    private val buttonOK: Button,
    private val layoutCheckingSelect: RelativeLayout,
    private val tvTitle: TextView,
    private val textShow: TextView,
    private val topass: Ref.ObjectRef<ArrayList<Baby>>,
    private val loadingLayout: View,
) : Function1<Boolean, Unit> {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            // Copy so that deselecting a baby does not remove it from the full list
            listSelectedBabies.element = ArrayList(totalBabiesList.element)
            // This call and its arguments match the unchecked branch exactly; only the selection
            // held in listSelectedBabies differs.
            showBabiesSelectorReloadShowBabyList(
                popupHelper,
                totalBabiesList,
                isNoBabyAvailable,
                noDataLayout,
                rcView,
                buttonOK,
                layoutCheckingSelect,
                tvTitle,
                textShow,
                topass,
                listSelectedBabies,
                loadingLayout
            )
        } else {
            // A new list replaces the old one instead of clearing it, so a list object taken from
            // the Ref earlier keeps its contents, and only reads through the Ref see the empty
            // selection.
            listSelectedBabies.element = arrayListOf()
            showBabiesSelectorReloadShowBabyList(
                popupHelper,
                totalBabiesList,
                isNoBabyAvailable,
                noDataLayout,
                rcView,
                buttonOK,
                layoutCheckingSelect,
                tvTitle,
                textShow,
                topass,
                listSelectedBabies,
                loadingLayout
            )
        }
    }
}
