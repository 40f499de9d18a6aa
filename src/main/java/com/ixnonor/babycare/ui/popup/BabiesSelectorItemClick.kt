/*
 * Item callback for the selector. Action -1 removes the baby from the shared selection, 1 adds it,
 * and any other value does nothing; index is never read. On removal it also unchecks select-all
 * without firing its handler, then installs a new handler through setCheckedWithListener. That
 * handler copies or clears the selection and redraws the list, using the same Refs and views
 * captured here.
 */
package com.ixnonor.babycare.ui.popup

import android.util.Log
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.utils.setCheckedWithListener
import kotlin.jvm.internal.Ref

class BabiesSelectorItemClick(
    private val listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    private val checkBoxSelectAll: CheckBox,
    private val fullBabyList: ArrayList<Baby>,
    private val rcView: RecyclerView,
    private val popupHelper: PopupHelper,
) : Function3<Baby, Int, Int, Unit> {
    override fun invoke(baby: Baby, index: Int, action: Int) {
        when (action) {
            -1 -> {
                // remove() drops only the first equal element; if the baby is not in the
                // selection, the list is unchanged.
                listSelectedBabies.element.remove(baby)
                Log.e("akdjhasd", listSelectedBabies.element.size.toString())
                // Detaching first means the assignment of false below does not run whatever
                // handler was attached, so the selection is not rebuilt or cleared as a side
                // effect.
                checkBoxSelectAll.setOnCheckedChangeListener(null) // Clear listener to prevent triggering
                checkBoxSelectAll.isChecked = false
                // The new listener behaves like BabiesSelectorAllToggle:
                // checked copies the full list, and unchecked clears the selection.
                checkBoxSelectAll.setCheckedWithListener(false) { isChecked ->
                    if (isChecked)
                    {
                        listSelectedBabies.element = ArrayList(fullBabyList)
                        showBabiesSelectorInitBabySelectorShowList(
                            rcView,
                            popupHelper,
                            fullBabyList,
                            listSelectedBabies,
                            checkBoxSelectAll,
                            fullBabyList
                        )
                    } else {
                        listSelectedBabies.element.clear()
                        showBabiesSelectorInitBabySelectorShowList(
                            rcView,
                            popupHelper,
                            fullBabyList,
                            listSelectedBabies,
                            checkBoxSelectAll,
                            listSelectedBabies.element
                        )
                    }
                }

            }

            1 -> {
                // The baby is appended without a duplicate check, so adding the same baby twice
                // stores two entries, and one -1 action removes only one of them.
                listSelectedBabies.element.add(baby)
                Log.e("akdjhasd", listSelectedBabies.element.size.toString())

            }
        }
    }
}
