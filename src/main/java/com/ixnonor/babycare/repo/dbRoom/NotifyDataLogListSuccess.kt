package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.DataLog

private fun notifyDataLogListSuccess(
        onSuccess: (ArrayList<DataLog>) -> Unit,
        list: kotlin.jvm.internal.Ref.ObjectRef<ArrayList<DataLog>>
        ) {
    // Passes whatever list the shared reference holds when this runs.
    onSuccess(list.element)
}
