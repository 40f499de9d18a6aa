/*
 * Middle step of the load chain. run builds a DbUtils from the application context on the caller's
 * dispatcher, which is IO when reached through BabyListIoBlock. It then switches to Main and runs
 * BabyListLoadBlock with the same holders and views.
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BabyListMainBlock(
    private val popupHelper: PopupHelper,
    private val totalBabiesList: Ref.ObjectRef<ArrayList<Baby>>,
    private val isNoBabyAvailable: Ref.BooleanRef,
    private val noDataLayout: View,
    private val rcView: RecyclerView,
    private val buttonOK: Button,
    private val layoutCheckingSelect: RelativeLayout,
    private val tvTitle: TextView,
    private val textShow: TextView,
    private val topass: Ref.ObjectRef<ArrayList<Baby>>,
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    private val loadingLayout: View
) {

    suspend fun run() {
        lateinit var utils: DbUtils
        utils = DbUtils(popupHelper.applicationContext)
        // Android views may only be changed from the main thread, and the callback passed down by
        // BabyListLoadBlock changes rcView, buttonOK and other views. withContext suspends until
        // that call returns.
        withContext(Dispatchers.Main) {
            BabyListLoadBlock(
                utils,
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
            ).run()
        }
    }
}
