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
class PottyLogTest {
    @Before fun fresh() = resetDatabase()

    @Test
    fun eachPottySaveInsertsANewRecord() {
        val baby = addBaby("Ann")
        val screen = page<PottyLogFragment>(openModule(108))
        val root = screen.requireView()

        root.click(R.id.clickChangeTime); pickTime(9, 15)
        root.click(R.id.clickSelectType)
        popup().apply { pickRow(R.id.rcView, screen.getString(R.string.pee)); click(R.id.buttonSelectType) }
        // Confirming the fill popup with nothing picked is refused and saves nothing.
        root.click(R.id.clickSelectFill)
        popup().click(R.id.buttonSelectType)
        assertEquals("Please Select a fill", toast())
        assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)

        for ((type, fill) in listOf(R.string.pee to R.string.moderate, R.string.poo to R.string.empty)) {
            if (type == R.string.poo) {
                root.click(R.id.clickChangeTime); pickTime(17, 0)
                root.click(R.id.clickSelectType)
                popup().apply { pickRow(R.id.rcView, screen.getString(type)); click(R.id.buttonSelectType) }
            }
            root.click(R.id.clickSelectFill)
            popup().apply { pickRow(R.id.rcView, screen.getString(fill)); click(R.id.buttonSelectType) }
            root.click(R.id.buttonSave)
            idleUntil { toast() == screen.getString(R.string.record_added) }
        }

        idleUntil { io { AppClass.appDb.dataLogDao().getDataLogAll() }.size == 2 }
        val rows = io { AppClass.appDb.dataPottyDao().getPottyDataAll() }.sortedBy { it.id }
        assertEquals(listOf("pee moderate", "poo empty"), rows.map { "${it.type} ${it.fill}" })
        assertEquals(listOf(baby.id, baby.id), rows.map { it.baby })
        assertEquals(rows.map { 108 to it.id!!.toLong() },
            io { AppClass.appDb.dataLogDao().getDataLogAll() }.map { it.type to it.tId }.sortedBy { it.second })
    }
}
