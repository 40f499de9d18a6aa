/*
 * Starts loading the babies for the popup's list. A DbUtils is built on the IO dispatcher from the
 * PopupHelper's applicationContext, and its list query is then issued from the main thread with a
 * callback that receives all the views and Ref holders it needs. The Ref holders let the callback
 * write the loaded, passed-on and selected lists and the no-baby flag into state the caller also
 * holds.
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

// Creates DbUtils on the IO dispatcher, then loads the babies list on the main thread
suspend fun PopupHelper.loadBabiesInBackground(
    totalBabiesList: Ref.ObjectRef<ArrayList<Baby>>,
    isNoBabyAvailable: Ref.BooleanRef,
    noDataLayout: View,
    rcView: RecyclerView,
    buttonOK: Button,
    layoutCheckingSelect: RelativeLayout,
    tvTitle: TextView,
    textShow: TextView,
    topass: Ref.ObjectRef<ArrayList<Baby>>,
    listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    loadingLayout: View
) = withContext(Dispatchers.IO) {
    val dbUtils = DbUtils(this@loadBabiesInBackground.applicationContext)
    // This nested switch means the query call itself runs on Main, not IO.
    withContext(Dispatchers.Main) {
        dbUtils.getBabiesList(
            LoadOnceBabyListCallback(
                totalBabiesList = totalBabiesList,
                isNoBabyAvailable = isNoBabyAvailable,
                noDataLayout = noDataLayout,
                rcView = rcView,
                buttonOK = buttonOK,
                popupHelper = this@loadBabiesInBackground,
                layoutCheckingSelect = layoutCheckingSelect,
                tvTitle = tvTitle,
                textShow = textShow,
                topass = topass,
                listSelectedBabies = listSelectedBabies,
                loadingLayout = loadingLayout
            ), { // onError
            }
        )
    }
}
