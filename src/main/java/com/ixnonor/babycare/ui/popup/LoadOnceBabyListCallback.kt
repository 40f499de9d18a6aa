/*
 * Reacts to a finished baby-list load in the load-once selector. It records the list in
 * totalBabiesList and shows either the empty state or the selection controls. It then redraws the
 * list through PopupHelper with the current preselection, reading and writing the same shared Ref
 * holders as its caller.
 */
package com.ixnonor.babycare.ui.popup

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.R
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.invisible
import com.ixnonor.babycare.utils.show

import kotlin.jvm.internal.Ref

/**
 * Same flow as BabyListCallback, but it uses the showBabiesSelectorLoadOnce helpers for the
 * loading view and the list.
 */
class LoadOnceBabyListCallback(
    private val totalBabiesList: Ref.ObjectRef<ArrayList<Baby>>,
    private val isNoBabyAvailable: Ref.BooleanRef,
    private val noDataLayout: View,
    private val rcView: RecyclerView,
    private val buttonOK: Button,
    private val popupHelper: PopupHelper,
    private val layoutCheckingSelect: RelativeLayout,
    private val tvTitle: TextView,
    private val textShow: TextView,
    private val topass: Ref.ObjectRef<ArrayList<Baby>>,
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    private val loadingLayout: View
) : (ArrayList<Baby>) -> Unit {

    override fun invoke(list: ArrayList<Baby>) {
        totalBabiesList.element = list

        if (list.isEmpty()) {
            isNoBabyAvailable.element = true
            noDataLayout.show()
            rcView.hide()

            // With no babies, the OK button is relabelled to add a child, and isNoBabyAvailable,
            // set just above, records this state.
            buttonOK.text = popupHelper.applicationContext.getString(R.string.add_child)

            layoutCheckingSelect.invisible()
            tvTitle.hide()
            textShow.hide()

            PopupHelper.showBabiesSelectorLoadOnceLoading(loadingLayout, false)
        } else {

            layoutCheckingSelect.show()
            tvTitle.show()
            textShow.show()

            PopupHelper.showBabiesSelectorLoadOnceLoading(loadingLayout, false)

            // The selection is seeded only while topass is empty. A first load of three babies
            // puts all three in topass and listSelectedBabies, while a later load keeps the
            // earlier topass list.
            if (topass.element.isEmpty()) {// logic for selection persistance
                topass.element = list
                listSelectedBabies.element = list
            }
            // The list is drawn from the freshly loaded list, with topass.element as the
            // preselection.
            PopupHelper.showBabiesSelectorLoadOnceRcView(rcView, popupHelper, listSelectedBabies, list, topass.element)
        }
    }
}
