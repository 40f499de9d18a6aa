/*
 * Drives the daily-schedule editor end to end. A baby is inserted, the app starts from the
 * launcher, and the Settings tab's daily-schedule row opens SingleSchedulerView. Three entries are
 * added through the add-entry popup, out of time order, and the list must show them sorted by
 * time. Saving is then checked through the toast and the single stored BabySchedule. Finally, the
 * stored JSON is fed back to SingleSchedulerView with singleView set; that view must show the same
 * order and the baby's name, and must hide its editing controls.
 */
package com.ixnonor.babycare.scheduler

import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixnonor.babycare.*
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.scheduler.SingleSchedulerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** J19: Settings' daily-schedule row -> SingleSchedulerView, saved, then shown read-only. */
@RunWith(RobolectricTestRunner::class)
class DailyScheduleTest {

    @Test
    fun threeEntriesAreSavedWithTypeAndDetailsAndShownReadOnlyInTimeOrder() {
        resetDatabase()
        // Granted before launch, so starting the app does not stop at the notification permission
        // request.
        shadowOf(getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        io { AppClass.appDb.babyDao().insertBaby(Baby(null, "Ada")) }
        // leadOn is given the launched activity and returns the home screen, whose bottom
        // navigation is used next.
        val home = leadOn(startFromLauncher())
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.item_settings
        ShadowLooper.idleMainLooper()
        home.findViewById<View>(R.id.clickDailySchedule).performClick()
        val view = next(home)
        // Waits until the baby spinner has been filled from the database with the one baby
        // inserted above.
        idleUntil { view.findViewById<Spinner>(R.id.spinnerBaby).count == 1 }
        // (index in getLogTypes(), hour, details)
        for ((type, hour, details) in listOf(Triple(2, 14, "Lunch"), Triple(0, 7, "Nap"), Triple(1, 10, "Walk"))) {
            view.findViewById<View>(R.id.clickAddEntry).performClick()
            // Each click opens a new popup, and latestPopupWindow returns that one.
            val popup = shadowOf(getApplication()).latestPopupWindow.contentView
            popup.findViewById<Spinner>(R.id.spinnerType).setSelection(type)
            popup.findViewById<View>(R.id.clickSelectTime).performClick()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, 30) }
                .getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
            popup.findViewById<EditText>(R.id.etDetails).setText(details)
            // The popup's add button puts the entry into the list on the screen; nothing is
            // written until btnSave is clicked.
            popup.findViewById<View>(R.id.buttonAdd).performClick()
        }
        // The entries were added at 14:30, 7:30 and 10:30, and the rows read Nap, Walk, Lunch, so
        // the list is ordered by time rather than by insertion.
        assertEquals(listOf("Nap", "Walk", "Lunch"), texts(view.findViewById(R.id.rcView)))
        view.findViewById<View>(R.id.btnSave).performClick()
        // Saving finishes the activity, and the table is read only after that.
        idleUntil { view.isFinishing }
        assertEquals("Schedule Created", ShadowToast.getTextOfLatestToast())

        val saved = io { AppClass.appDb.babyScheduleDao().getBabyScheduleAll() }.single()
        // Each element of listSchedule holds a payload that is itself a JSON string, hence the
        // second parse. Type indices 0, 1 and 2 give Sleep Time, Activity Time and Feeding Time,
        // listed in time order.
        assertEquals(listOf("Sleep Time", "Activity Time", "Feeding Time"),
            JsonParser.parseString(saved.listSchedule).asJsonArray.map {
                JsonParser.parseString(it.asJsonObject["payload"].asString).asJsonObject["description"].asString })
        // The saved row goes back in as Gson JSON under data, alongside the singleView flag.
        val readOnly = Robolectric.buildActivity(SingleSchedulerView::class.java, Intent(getApplication(),
            SingleSchedulerView::class.java).putExtra("singleView", true).putExtra("data", Gson().toJson(saved))).setup().get()
        val child = readOnly.findViewById<View>(R.id.selectedChild).findViewById<TextView>(R.id.tvName)
        idleUntil { child.text.toString() == "Ada" }
        assertEquals(listOf("Nap", "Walk", "Lunch"), texts(readOnly.findViewById(R.id.rcView)))
        // In read-only mode both the save button and the add-entry control are gone.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.btnSave, R.id.clickAddEntry).map { readOnly.findViewById<View>(it).visibility })
    }

    private fun texts(rows: RecyclerView): List<String> {
        // Measuring, then laying out within fixed bounds, makes the RecyclerView create its row
        // views so childCount and getChildAt can see them.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvText).text.toString() }
    }
}
