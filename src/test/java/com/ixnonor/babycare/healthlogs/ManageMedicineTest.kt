package com.ixnonor.babycare.healthlogs

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.activities.ManageMedicineActivity
import com.ixnonor.babycare.ui.modules.MedicineLogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ManageMedicineTest {
    @Before fun fresh() = resetDatabase()

    private fun names() = io { AppClass.appDb.bMedicineDao().getBMedicineAll() }.map { it.medicine }

    @Test
    fun medicinesAreAddedRenamedAndDeletedAfterConfirmation() {
        addBaby("Ann")
        val log = openModule(106)
        page<MedicineLogFragment>(log).requireView().click(R.id.clickManageMedicine)
        val screen = next(log) as ManageMedicineActivity
        val root = screen.binding.root

        for (name in listOf("Calpol", "Ibuprofen")) {
            root.click(R.id.buttonAddMedicine)
            popup().apply { type(R.id.etMedicineName, name); click(R.id.buttonAdd) }
            idleUntil { names().contains(name) }
        }
        root.row(R.id.rcViewMedicines, "Calpol").apply {
            click(R.id.clickEdit); type(R.id.etMedicineName, "Calpol Plus"); click(R.id.clickSave)
        }
        idleUntil { toast() == "Medicine Updated" }

        root.row(R.id.rcViewMedicines, "Ibuprofen").click(R.id.clickDelete)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.do_you_want_to_delete_this_medicine),
            confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(listOf("Calpol Plus", "Ibuprofen"), names())
        root.row(R.id.rcViewMedicines, "Ibuprofen").click(R.id.clickDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { names() == listOf("Calpol Plus") }
        idleUntil { screen.binding.rcViewMedicines.adapter?.itemCount == 1 }
    }
}
