/*
 * Last step of the load chain. It asks DbUtils for the babies and passes in a BabyListCallback
 * built from the shared holders and views. For failures it passes BabyListErrorCallback, whose
 * body is empty, so no view or holder is changed when the load reports an error.
 */
package com.ixnonor.babycare.ui.popup

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.repo.dbRoom.DbUtils

import kotlin.jvm.internal.Ref

class BabyListLoadBlock(
    private val utils: DbUtils,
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
) {

    suspend fun run() {
        // BabyListMainBlock calls this on the Main dispatcher. On success, the callback writes
        // totalBabiesList and possibly topass and listSelectedBabies, then updates the views.
        utils.getBabiesList(
            BabyListCallback(
                totalBabiesList,
                isNoBabyAvailable,
                noDataLayout,
                rcView,
                buttonOK,
                popupHelper,
                layoutCheckingSelect,
                tvTitle,
                textShow,
                topass,
                listSelectedBabies,
                loadingLayout
            ), BabyListErrorCallback
        )
    }
}
