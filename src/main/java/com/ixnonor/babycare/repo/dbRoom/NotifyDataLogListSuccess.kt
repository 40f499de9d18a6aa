/*
 * Hands a loaded data-log list unchanged to the caller's onSuccess callback.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataLog

private fun notifyDataLogListSuccess(
        onSuccess: (ArrayList<DataLog>) -> Unit,
        list: ArrayList<DataLog>
        ) {
    onSuccess(list)
}
