/*
 * Keeps the shared selection in step with item taps: -1 removes the first matching baby, 1 appends
 * one with no duplicate check, and other actions are ignored. Index is unused.
 */
package com.ixnonor.babycare.ui.popup

import android.util.Log
import com.ixnonor.babycare.models.Baby
import kotlin.jvm.internal.Ref

class BabyListItemClick(
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
) : Function3<Baby, Int, Int, Unit> {
    override fun invoke(baby: Baby, index: Int, action: Int) {
        when (action) {
            -1 -> {
                listSelectedBabies.element.remove(baby)
                Log.e("akdjhasd", listSelectedBabies.element.size.toString())
            }

            1 -> {
                listSelectedBabies.element.add(baby)
                Log.e("akdjhasd", listSelectedBabies.element.size.toString())

            }
        }
    }
}
