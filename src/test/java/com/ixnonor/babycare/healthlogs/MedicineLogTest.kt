package com.ixnonor.babycare.healthlogs

import android.view.View
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.modules.MedicineLogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MedicineLogTest {
    @Before fun fresh() = resetDatabase()

    @Test
    fun medicinePickedOrAddedInPopupWithUnitAndAmountIsSaved() {
        val baby = addBaby("Ann")
        val screen = page<MedicineLogFragment>(openModule(106))
        val root = screen.requireView()

        // A name typed in the popup joins the list, to be picked from it.
        root.click(R.id.clickSelectMedicineType)
        popup().apply { type(R.id.etMedicineName, "Calpol"); click(R.id.buttonOK) }
        fun record(unit: String, custom: Boolean, amount: String) {
            root.click(R.id.clickSelectMedicineType)
            popup().apply { pickRow(R.id.rcViewMedicines, "Calpol"); click(R.id.buttonOK) }
            root.click(R.id.clickSelectUnit)
            popup().apply {
                if (custom) { findViewById<View>(R.id.etCustomData).requestFocus(); type(R.id.etCustomData, unit) }
                else pickRow(R.id.rcView, unit)
                click(R.id.buttonOK)
            }
            root.click(R.id.clickSelectAmount)
            if (!custom) {
                // An amount of 0 is refused with its alert and saves nothing.
                popup().apply { type(R.id.etAmount, "0"); click(R.id.buttonAdd) }
                assertEquals(screen.getString(R.string.enter_amount), toast())
                assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)
            }
            popup().apply { type(R.id.etAmount, amount); click(R.id.buttonAdd) }
            root.click(R.id.buttonSave)
            idleUntil { toast() == screen.getString(R.string.record_added) }
        }
        record("mL", false, "2.5")
        record("sachet", true, "1")

        idleUntil { logs().size == 2 }
        val calpol = io { AppClass.appDb.bMedicineDao().getBMedicineAll() }.single().id
        val rows = io { AppClass.appDb.dataMedicineDao().getDataMedicineAll() }.sortedBy { it.id }
        assertEquals(listOf("$calpol mL 2.5 ${baby.id}", "$calpol sachet 1.0 ${baby.id}"),
            rows.map { "${it.medicine} ${it.unit} ${it.amount} ${it.baby}" })
        assertLogged(106, baby.id, rows.map { it.id })
    }
}
