/*
 * Wraps the list returned by the baby DAO's getBabyAll in a new ArrayList.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby

internal fun babiesList(): ArrayList<Baby> {
    return ArrayList(AppClass.appDb.babyDao().getBabyAll())
}
