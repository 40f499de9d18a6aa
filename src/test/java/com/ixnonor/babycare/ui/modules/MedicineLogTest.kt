package com.ixnonor.babycare.ui.modules

import android.view.View
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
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

        // A new name typed in the popup joins the list, then is picked from it.
        root.click(R.id.clickSelectMedicineType)
        popup().apply { type(R.id.etMedicineName, "Calpol"); click(R.id.buttonOK) }
        popup().apply { pickRow(R.id.rcViewMedicines, "Calpol"); click(R.id.buttonOK) }
        root.click(R.id.clickSelectUnit)
        popup().apply { pickRow(R.id.rcView, "mL"); click(R.id.buttonOK) }
        // An amount of 0 is refused with its alert and saves nothing.
        root.click(R.id.clickSelectAmount)
        popup().apply { type(R.id.etAmount, "0"); click(R.id.buttonAdd) }
        assertEquals(screen.getString(R.string.enter_amount), toast())
        assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)
        popup().apply { type(R.id.etAmount, "2.5"); click(R.id.buttonAdd) }
        root.click(R.id.buttonSave)
        idleUntil { toast() == screen.getString(R.string.record_added) }

        // The second: a custom unit typed in the unit popup.
        root.click(R.id.clickSelectMedicineType)
        popup().apply { pickRow(R.id.rcViewMedicines, "Calpol"); click(R.id.buttonOK) }
        root.click(R.id.clickSelectUnit)
        popup().apply {
            findViewById<View>(R.id.etCustomData).requestFocus(); type(R.id.etCustomData, "sachet"); click(R.id.buttonOK)
        }
        root.click(R.id.clickSelectAmount)
        popup().apply { type(R.id.etAmount, "1"); click(R.id.buttonAdd) }
        root.click(R.id.buttonSave)
        idleUntil { io { AppClass.appDb.dataLogDao().getDataLogAll() }.size == 2 }

        val calpol = io { AppClass.appDb.bMedicineDao().getBMedicineAll() }.single()
        val rows = io { AppClass.appDb.dataMedicineDao().getDataMedicineAll() }.sortedBy { it.id }
        assertEquals(listOf(Triple(calpol.id, "mL", 2.5f), Triple(calpol.id, "sachet", 1f)),
            rows.map { Triple(it.medicine, it.unit, it.amount) })
        assertEquals(listOf(baby.id, baby.id), rows.map { it.baby })
        assertEquals(rows.map { 106 to it.id!!.toLong() },
            io { AppClass.appDb.dataLogDao().getDataLogAll() }.map { it.type to it.tId }.sortedBy { it.second })
    }
}
