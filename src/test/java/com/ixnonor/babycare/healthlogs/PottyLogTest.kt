package com.ixnonor.babycare.healthlogs

import android.view.View
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.modules.PottyLogFragment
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

        // Confirming the fill popup with nothing picked is refused and saves nothing.
        root.click(R.id.clickSelectFill)
        popup().click(R.id.buttonSelectType)
        assertEquals("Please Select a fill", toast())
        assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)

        fun record(hour: Int, type: Int, fill: Int) {
            root.click(R.id.clickChangeTime); pickTime(hour, 15)
            root.click(R.id.clickSelectType)
            popup().apply { pickRow(R.id.rcView, screen.getString(type)); click(R.id.buttonSelectType) }
            root.click(R.id.clickSelectFill)
            popup().apply { pickRow(R.id.rcView, screen.getString(fill)); click(R.id.buttonSelectType) }
            root.click(R.id.buttonSave)
            idleUntil { toast() == screen.getString(R.string.record_added) }
        }
        record(9, R.string.pee, R.string.moderate)
        record(17, R.string.poo, R.string.empty)

        idleUntil { logs().size == 2 }
        val rows = io { AppClass.appDb.dataPottyDao().getPottyDataAll() }.sortedBy { it.id }
        assertEquals(listOf("pee moderate ${baby.id}", "poo empty ${baby.id}"), rows.map { "${it.type} ${it.fill} ${it.baby}" })
        assertLogged(108, baby.id, rows.map { it.id })
    }
}
