/*
 * Runs deleteBabyData for the given baby on the IO dispatcher and suspends the caller until it
 * returns.
 */
package com.ixnonor.babycare.ui.popup

import com.ixnonor.babycare.models.Baby
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun babyDeletePopupAction(baby: Baby, onDeleted: (Boolean) -> Unit) {


    withContext(Dispatchers.IO){

        deleteBabyData(baby, onDeleted)
    }
}
