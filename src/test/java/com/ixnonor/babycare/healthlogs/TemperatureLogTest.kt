package com.ixnonor.babycare.healthlogs

import android.view.View
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.modules.TemperatureLogFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemperatureLogTest {
    @Before fun fresh() = resetDatabase()

    @Test
    fun unitPickedAndValueTypedInPopupsAreSaved() {
        val baby = addBaby("Ann")
        val screen = page<TemperatureLogFragment>(openModule(110))
        val root = screen.requireView()

        // An empty temperature is refused with its alert and saves nothing.
        root.click(R.id.clickSelectTemperature)
        popup().click(R.id.buttonDone)
        assertEquals(screen.getString(R.string.please_enter_temperature), toast())
        assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)

        for ((unit, value) in listOf(R.string.celsius to "37.5", R.string.fahrenheit to "99.1")) {
            root.click(R.id.clickSelectUnit)
            popup().apply { pickRow(R.id.rcView, screen.getString(unit)); click(R.id.buttonDone) }
            root.click(R.id.clickSelectTemperature)
            popup().apply { type(R.id.etTemperature, value); click(R.id.buttonDone) }
            root.click(R.id.buttonSave)
            idleUntil { toast() == screen.getString(R.string.saved) && screen.v<View>(R.id.buttonSave).visibility == View.GONE }
        }

        idleUntil { logs().size == 2 }
        val rows = io { AppClass.appDb.dataTemperatureDao().getDataTemperatureAll() }.sortedBy { it.id }
        assertEquals(listOf("celsius 37.5", "fahrenheit 99.1"), rows.map { "${it.unit} ${it.temperature}" })
        assertLogged(110, baby.id, rows.map { it.id })
    }
}
