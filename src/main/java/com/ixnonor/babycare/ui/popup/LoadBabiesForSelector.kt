/*
 * Loads saved babies and opens the selector with them. getBabiesList runs on the main dispatcher,
 * and its first callback hands the list, root view, noDataLayout Ref, preselected babies and
 * result callback to showBabiesSelectorInitBabySelector. The second callback is empty.
 */
package com.ixnonor.babycare.ui.popup

import android.view.View
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PopupHelper.loadBabiesForSelector(
    rootView: View,
    noDataLayout: Ref.ObjectRef<View?>,
    alreadySelectedList: ArrayList<Baby>,
    onBabiesSelected: (ArrayList<Baby>) -> Unit
) {
    val dbUtils = DbUtils(applicationContext)
    withContext(Dispatchers.Main) {
        dbUtils.getBabiesList(
            { babyList ->
                showBabiesSelectorInitBabySelector(
                    rootView,
                    this@loadBabiesForSelector,
                    noDataLayout,
                    alreadySelectedList,
                    onBabiesSelected,
                    babyList
                )
            },
            { }
        )
    }
}
