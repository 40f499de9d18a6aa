/*
 * Passes the loaded medicine list unchanged to the caller's onSuccess callback.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.BMedicine

private fun notifyMedicinesListSuccess(
        onSuccess: (ArrayList<BMedicine>) -> Unit,
        list: ArrayList<BMedicine>
        ) {
    onSuccess(list)
}
