package com.ixnonor.babycare.healthlogs

import android.view.View
import android.widget.CompoundButton
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.modules.DiaperChangeLogFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiaperChangeLogTest {
    @Before fun fresh() = resetDatabase()

    @Test
    fun timeTypeFillAndRashPickedInPopupsAreSaved() {
        val baby = addBaby("Ann")
        val screen = page<DiaperChangeLogFragment>(openModule(107))
        val root = screen.requireView()

        // Confirming the type popup with nothing picked is refused and saves nothing.
        root.click(R.id.clickSelectType)
        popup().click(R.id.buttonSelectType)
        assertEquals(screen.getString(R.string.select_type), toast())
        assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)

        fun record(hour: Int, type: Int, fill: Int, rash: Boolean) {
            root.click(R.id.clickChangeTime); pickTime(hour, 30)
            root.click(R.id.clickSelectType)
            popup().apply { pickRow(R.id.rcView, screen.getString(type)); click(R.id.buttonSelectType) }
            root.click(R.id.clickSelectFill)
            popup().apply { pickRow(R.id.rcView, screen.getString(fill)); click(R.id.buttonSelectType) }
            screen.v<CompoundButton>(R.id.switchDiaperRash).isChecked = rash
            root.click(R.id.buttonSave)
            idleUntil { toast() == screen.getString(R.string.record_added) }
        }
        record(8, R.string.poo, R.string.heavy, true)
        record(14, R.string.pee, R.string.light, false)

        idleUntil { logs().size == 2 }
        val rows = io { AppClass.appDb.dataDiaperChangeDao().getDiaperChangeDataAll() }.sortedBy { it.id }
        assertEquals(listOf("poo heavy 1 8 ${baby.id}", "pee light 0 14 ${baby.id}"), rows.map {
            "${it.type} ${it.fill} ${it.diaperRash} " +
                "${Calendar.getInstance().apply { timeInMillis = it.changingTime }.get(Calendar.HOUR_OF_DAY)} ${it.baby}"
        })
        assertLogged(107, baby.id, rows.map { it.id })
    }
}
