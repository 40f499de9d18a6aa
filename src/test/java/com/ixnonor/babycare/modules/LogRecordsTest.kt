/*
 * Drives the sleep, activity, feeding, pumping and solid food screens opened from the record tab.
 * It checks the alerts for bad times, the stored rows and their DataLog rows. Time is advanced by
 * idling the main looper for set seconds, which the timers and nursing counters measure. Sleep
 * also checks per-baby active timers that outlive the screen and are ended from a reopened one.
 * Pumping checks that a running timer stops when its screen is destroyed.
 */
package com.ixnonor.babycare.modules

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.healthlogs.assertLogged
import com.ixnonor.babycare.healthlogs.popup
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.repo.getCategoryById
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS

/** J5-J9: each module saves two records for a baby from its inputs and popups, and refuses a bad one. */
@RunWith(RobolectricTestRunner::class)
class LogRecordsTest {
    @Before fun setUp() = resetDatabase()

    private val db get() = AppClass.appDb
    private val added = "Record added"
    private val endFirst = "Invalid Time The end time must be after the start time"
    /**
     * Alerts are compared exactly: sleep's start-first alert ends in a space, and the feeding and
     * pumping ones carry an "Alert " prefix.
     */
    private val noStart = "Please select the start time first"
    /**
     * Baby ids of the stored active timers.
     */
    private fun timers() = io { db.activeTimerDao().getActiveTimerAll() }.map { it.baby }

    @Test
    fun logSleep() {
        // Ann's page is shown first; p is reassigned later to a reopened screen.
        var p = shownPage(openFromRecordTab(101, "Ann", "Bob"))
        p.tap(R.id.buttonStartTimer)
        assertEquals("$noStart ", alert())
        // An equal start and end at 21:00 is refused as not after the start.
        p.setTime(R.id.clickStartTime, 21)
        p.setTime(R.id.clickEndTimeTime, 21)
        p.tap(R.id.buttonSave)
        assertEquals(endFirst, alert())
        p.setTime(R.id.clickStartTime, 21)
        p.setTime(R.id.clickEndTimeTime, 6, 30) // overnight: the next morning
        assertEquals(added, p.save())
        val slider = openFromRecordTab(101) // a timer for each baby, kept after leaving the screen
        // Starts a 10:00 timer on the first baby's page, waits for its row, then switches pages
        // for 11:00; hour - 9 gives the expected count of 1, then 2.
        for (hour in 10..11) {
            shownPage(slider).setTime(R.id.clickStartTime, hour)
            shownPage(slider).tap(R.id.buttonStartTimer)
            idleUntil { timers().size == hour - 9 }
            shownPage(slider).tap(R.id.clickSwitch)
        }
        // Closing the slider keeps both timers in the table.
        slider.finish()
        p = shownPage(openFromRecordTab(101))
        idleUntil { p.shows(R.id.buttonEndTimer) }
        // Forty seconds pass on the main looper before the timer is ended.
        idleMainLooper(40, SECONDS)
        p.tap(R.id.buttonEndTimer)
        // Ending removes only the shown page's timer, leaving baby 2's.
        idleUntil { timers() == listOf(2) }
        assertEquals(added, p.save())
        val rows = io { db.sleepDataDao().getDataSleepAll() }.sortedBy { it.id }
        // Both rows belong to baby 1, the manual record and the ended timer; baby 2's timer is
        // never saved.
        assertEquals(listOf(1, 1), rows.map { it.baby })
        // 21:00 to 06:30 gives 9 h 30 min, so the end is stored on the following day.
        assertEquals(HOURS.toMillis(9) + MINUTES.toMillis(30), rows[0].endTime!! - rows[0].starttime!!)
        assertLogged(101, 1, rows.map { it.id })
    }

    @Test
    fun logActivity() {
        val p = shownPage(openFromRecordTab(102, "Ann"))
        p.pick(R.id.clickActivity, "Bath")
        p.setTime(R.id.clickStartTime, 9)
        // An end at 8:00 before the 9:00 start is refused; 9:20 then saves.
        p.setTime(R.id.clickEndTimeTime, 8)
        p.tap(R.id.buttonSave)
        assertEquals(endFirst, alert())
        p.setTime(R.id.clickEndTimeTime, 9, 20)
        assertEquals(added, p.save())
        p.pick(R.id.clickActivity, "Tummy Time")
        p.setTime(R.id.clickStartTime, 10)
        p.setTime(R.id.clickEndTimeTime, 10, 15)
        assertEquals(added, p.save())
        val rows = io { db.activityDataDao().getActivityDataAll() }.sortedBy { it.id }
        assertEquals(listOf("Bath", "Tummy Time"), rows.map { it.activity })
        assertLogged(102, 1, rows.map { it.id })
    }

    /**
     * Taps left to start, lets [left] seconds pass and taps left again; with [right], it starts
     * the right side and leaves it running for the save. nurse(5, 3) stores 5 s left and 3 s
     * right.
     */
    private fun View.nurse(left: Int, right: Int = 0) {
        tap(R.id.clickLeft); idleMainLooper(left.toLong(), SECONDS); tap(R.id.clickLeft)
        if (right > 0) { tap(R.id.clickRight); idleMainLooper(right.toLong(), SECONDS) }
    }

    @Test
    fun logFeeding() {
        val p = shownPage(openFromRecordTab(103, "Ann"))
        p.pick(R.id.clickFeedingType, "Nursing")
        // Before a start time is set, tapping a nursing side is refused with an alert.
        p.tap(R.id.clickLeft)
        assertEquals("Alert $noStart", alert())
        p.setTime(R.id.clickStartTime, 9)
        p.nurse(5, 3)
        assertEquals(added, p.save())
        p.pick(R.id.clickFeedingType, "Bottle")
        p.setTime(R.id.clickStartTime, 10)
        p.setTime(R.id.clickEndTimeTime, 10, 20)
        p.pick(R.id.clickSelectUnit, "ML")
        p.enterAmount(R.id.clickAmount, "120", R.id.buttonAdd)
        assertEquals(added, p.save())
        p.pick(R.id.clickFeedingType, "Nursing") // counts from zero again
        p.setTime(R.id.clickStartTime, 11)
        p.nurse(2)
        assertEquals(added, p.save())
        // Rows in insertion order: nursing seconds per side, the bottle's 120 with zero seconds,
        // and the later nursing starting again from zero.
        val rows = io { db.dataFeedingDao().getDataFeedingAll() }
        assertEquals(listOf("nursing 5 3 0.0", "bottle 0 0 120.0", "nursing 2 0 0.0"),
            rows.map { "${it.feedingType} ${it.leftTimeInSeconds} ${it.rightTimeInSeconds} ${it.amount}" })
        assertLogged(103, 1, rows.map { it.id })
    }

    /**
     * Collects the NumberPickers under [v] depth first; the duration dialog's second picker is set
     * as minutes.
     */
    private fun pickers(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v)
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { pickers((v as ViewGroup).getChildAt(it)) }

    /**
     * Opens the duration dialog, sets its second picker to [minutes] and confirms.
     */
    private fun View.duration(minutes: Int) {
        tap(R.id.clickSelectDuration)
        val duration = ShadowDialog.getLatestDialog() as AlertDialog
        pickers(duration.window!!.decorView)[1].value = minutes
        duration.getButton(BUTTON_POSITIVE).performClick()
        idleMainLooper()
    }

    @Test
    fun logPumping() {
        // The first pass uses Ann, a 25-minute duration picked last and ml; the second uses no
        // baby, a zero duration measured by a 65-second timer, and oz.
        for ((minutes, unit) in listOf(25 to R.id.clickML, 0 to R.id.clickOz)) {
            val p = shownPage(openFromRecordTab(104, *(if (minutes > 0) arrayOf("Ann") else emptyArray())))
            if (minutes == 0) { // a zero duration is measured with the timer
                p.duration(0)
                p.tap(R.id.buttonStartTimer)
                assertEquals("Alert $noStart", alert())
                p.setTime(R.id.clickStartTime, 10)
                p.tap(R.id.buttonStartTimer); idleMainLooper(65, SECONDS); p.tap(R.id.buttonEndTimer)
            } else p.setTime(R.id.clickStartTime, 9)
            p.tap(R.id.clickUnit)
            popup().apply { tap(unit); tap(R.id.buttonOK) }
            p.enterAmount(R.id.clickAmount, "90", R.id.buttonDoneAmount)
            if (minutes > 0) p.duration(minutes) // picked last
            assertEquals(added, p.save())
        }
        val rows = io { db.dataPumpingDao().getDataPumpingAll() }
        // Duration is stored in seconds: 25 min gives 1500 and the timer gives 65.
        assertEquals(listOf("1500 ml", "65 oz"), rows.map { "${it.duration} ${it.unit}" })
        // Both DataLog rows carry baby 0, including the one made with Ann present.
        assertLogged(104, 0, rows.map { it.id })
        // Left with its timer running, the timer stops with the screen.
        val left = Robolectric.buildActivity(PageSliderActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            PageSliderActivity::class.java).putExtra("data", Gson().toJson(getCategoryById(104)))).setup()
        // Waits for the pager and runs pending tasks before the timer is started.
        idleUntil { pager(left.get()).adapter != null }; idleMainLooper()
        val p = shownPage(left.get())
        p.duration(0); p.setTime(R.id.clickStartTime, 10); p.tap(R.id.buttonStartTimer)
        // Destroys the activity while its timer runs; the text read afterwards must not change
        // over five more seconds.
        left.pause().stop().destroy()
        val shown = p.text(R.id.tvTimerText)
        idleMainLooper(5, SECONDS)
        assertEquals(shown, p.text(R.id.tvTimerText))
    }

    @Test
    fun logSolidFood() {
        val p = shownPage(openFromRecordTab(105, "Ann"))
        p.pick(R.id.clickFood, "Banana")
        p.pick(R.id.clickFoodQuantity, "1 Slice")
        // Reactions are matched by their full label text.
        p.pick(R.id.clickReaction, "\ud83d\ude11 Meh")
        p.save()
        p.pick(R.id.clickFood, "Avocado", custom = true)
        p.pick(R.id.clickFoodQuantity, "", custom = true) // an empty entry picks nothing
        p.pick(R.id.clickReaction, "\ud83d\ude0d Loved it!")
        // With no quantity chosen, Save stays hidden.
        assertFalse(p.shows(R.id.buttonSave))
        p.pick(R.id.clickFoodQuantity, "3 spoons", custom = true)
        p.save()
        val rows = io { db.dataSolidFoodDao().getSolidFoodDataAll() }
        // Custom food and quantity are stored as typed, next to the picked ones.
        assertEquals(listOf("Banana 1 Slice", "Avocado 3 spoons"), rows.map { "${it.food} ${it.foodQuantity}" })
        assertLogged(105, 1, rows.map { it.id })
    }
}
