/*
 * Saves the tapped row's item text as the chosen bottle feeding unit; position and state are
 * unused, and a null item throws.
 */
package com.ixnonor.babycare.ui.popup

import com.ixnonor.babycare.models.ItemData
import kotlin.jvm.internal.Ref

class SelectBottleFeedingUnitItemClick(private val selectedOption: Ref.ObjectRef<String>) : Function3<ItemData, Int, Int, Unit> {
    override fun invoke(data: ItemData, position: Int, state: Int) {
        data.apply {
            selectedOption.element = item!!
        }
    }
}
