/*
 * Hands the given baby list to onSuccess unchanged, with no copy or filtering.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.models.Baby

internal fun babiesListSuccess(onSuccess: (ArrayList<Baby>) -> Unit, list: ArrayList<Baby>) {
    onSuccess(list)
}
