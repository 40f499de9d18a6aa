/*
 * Loads every medicine row from the shared app database into a new ArrayList.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.BMedicine

private fun loadMedicinesList(): ArrayList<BMedicine> {
    return ArrayList(AppClass.appDb.bMedicineDao().getBMedicineAll())
}
