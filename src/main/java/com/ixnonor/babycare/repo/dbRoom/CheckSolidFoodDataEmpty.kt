/*
 * Reads every solid-food row from the shared app database, then checks whether the list is empty.
 */
package com.ixnonor.babycare.repo.dbRoom

import com.ixnonor.babycare.app.AppClass

private fun checkSolidFoodDataEmpty() {
    val list = AppClass.appDb.solidFoodDao().getSolidFoodDataAll()
    list.isEmpty()
}
