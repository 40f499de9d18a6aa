/*
 * Starts the baby-list load chain from a coroutine. run moves onto the IO dispatcher and hands
 * every collaborator, unchanged, to BabyListMainBlock, which then switches to Main before querying
 * the database. run suspends until that whole chain returns.
 */
package com.ixnonor.babycare.ui.popup

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.models.Baby

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BabyListIoBlock(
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
        // Only the DbUtils construction in BabyListMainBlock runs on this IO dispatcher. The query
        // call itself is made after that block switches to Main.
        withContext(Dispatchers.IO) {
            BabyListMainBlock(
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
            ).run()
        }
    }
}
