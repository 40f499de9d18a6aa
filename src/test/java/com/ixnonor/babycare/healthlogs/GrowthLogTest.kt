package com.ixnonor.babycare.healthlogs

import android.view.View
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.modules.GrowthLogFragment
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GrowthLogTest {
    @Before fun fresh() = resetDatabase()

    @Test
    fun dateTimeHeightWeightAndHeadInEitherUnitAreSaved() {
        val baby = addBaby("Ann")
        val screen = page<GrowthLogFragment>(openModule(109))
        val root = screen.requireView()

        // An empty height is refused with its alert and saves nothing.
        root.click(R.id.clickHeight)
        popup().click(R.id.buttonAddHeight)
        assertEquals(screen.getString(R.string.enter_height), toast())
        assertEquals(View.GONE, screen.v<View>(R.id.buttonSave).visibility)

        fun record(day: Int, height: String, weight: String, head: String, metric: Boolean) {
            root.click(R.id.clickDate); pickDate(2024, Calendar.MARCH, day)
            root.click(R.id.clickTime); pickTime(10, 20)
            root.click(R.id.clickHeight)
            popup().apply { if (!metric) click(R.id.viewHeightInch); type(R.id.etHeight, height); click(R.id.buttonAddHeight) }
            root.click(R.id.clickWeight)
            popup().apply { if (!metric) click(R.id.viewWeightInPounds); type(R.id.etWeight, weight); click(R.id.buttonAddWeight) }
            root.click(R.id.clickHeadCircum)
            popup().apply { if (!metric) click(R.id.viewHeightInch); type(R.id.etHeight, head); click(R.id.buttonAddHeight) }
            root.click(R.id.buttonSave)
            idleUntil { toast() == screen.getString(R.string.record_added) && screen.v<View>(R.id.buttonSave).visibility == View.GONE }
        }
        record(5, "50", "3.5", "35", metric = true)
        record(6, "20", "8", "14", metric = false)

        idleUntil { logs().size == 2 }
        val rows = io { AppClass.appDb.growthDataDao().getGrowthDataAll() }.sortedBy { it.id }
        assertEquals(listOf("50.0 cm 3.5 kg 35.0 cm", "50.8 in 17.63696 lb 35.56 in"), rows.map {
            "${it.heightInCm} ${it.heightUnit} ${it.weightInKg} ${it.weightUnit} ${it.headCircumferenceInCm} ${it.headCircumUnit}"
        })
        assertEquals(listOf("5 10:20", "6 10:20"), rows.map {
            Calendar.getInstance().apply { timeInMillis = it.timestamp }
                .run { "${get(Calendar.DAY_OF_MONTH)} ${get(Calendar.HOUR_OF_DAY)}:${get(Calendar.MINUTE)}" }
        })
        assertLogged(109, baby.id, rows.map { it.id })
    }
}
