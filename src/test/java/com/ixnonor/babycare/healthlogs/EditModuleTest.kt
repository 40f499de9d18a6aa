/*
 * Checks that a record of each of ten module types, stored through DbUtils, can be reopened from
 * its Overview card, edited and saved back. Records are logged yesterday, so every edit happens on
 * a later day. For each DataLog row, the test binds an OverViewListAdapter card and clicks its
 * edit icon until the started intent carries the record under "data". It then launches
 * EditModuleActivity with that intent, waits for the record's value to show, applies the Case's
 * change and saves. Finally it reads the row back by tId and checks the stored value, the update
 * toast and the "refresh_logs" flag. A second test opens an edit whose baby id has no stored baby.
 */
package com.ixnonor.babycare.healthlogs

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.*
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.adapters.OverViewListAdapter
import com.ixnonor.babycare.ui.modules.ActivityLogFragment
import com.ixnonor.babycare.ui.modules.EditModuleActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditModuleTest {
    /**
     * resetDatabase runs before every test, and the final count of ten DataLog rows relies on
     * starting from it.
     */
    @Before fun fresh() = resetDatabase()

    /** [hour] o'clock yesterday: the records are edited on a later day than they were logged. */
    private fun at(hour: Int) = Calendar.getInstance().apply {
        // The day is shifted first, then minutes, seconds and millis are zeroed, so at(4) is
        // 04:00:00.000 yesterday and at(0) and at(4) fall on the same date.
        add(Calendar.DATE, -1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    /**
     * Reduces a time to "day-of-month hour", so minutes are ignored; a time at 04:15 on the 14th
     * gives "14 4". A null time throws through !!.
     */
    private fun dayHour(time: Long?) = Calendar.getInstance().apply { timeInMillis = time!! }.let { "${it.get(Calendar.DATE)} ${it.get(Calendar.HOUR_OF_DAY)}" }

    /**
     * Runs one DbUtils insert and waits until its listener reports success; a failure is rethrown
     * as AssertionError so the test fails with the database's message instead of waiting.
     */
    private fun save(call: DbUtils.(DbUtils.DbOperationListener) -> Unit) {
        // Set only by onSuccess and polled by idleUntil below, so the next insert or query runs
        // after this one is stored.
        var done = false
        DbUtils(ApplicationProvider.getApplicationContext()).call(object : DbUtils.DbOperationListener {
            override fun onSuccess() { done = true }
            override fun onFailure(error: String) = throw AssertionError(error)
        })
        idleUntil { done }
    }

    /** What each module's record shows, how the test changes it, and the changed value read back. */
    private class Case(val shows: Pair<Int, String>, val change: (android.view.View) -> Unit, val readBack: (Long) -> Any?, val expected: Any)

    /**
     * The ten seeded records cover types 101 to 110, and all are edited through the same
     * card-to-activity path.
     */
    @Test
    fun aRecordOfEachModuleIsEditedFromItsOverviewCard() {
        /**
         * Every record that takes a baby gets this id.
         */
        val b = addBaby("Ann").id!!
        val db = AppClass.appDb
        /**
         * DataMedicine refers to its medicine by id, so the BMedicine row is inserted first and
         * its id narrowed to Int; its name is what the edit screen must show.
         */
        val med = io { db.bMedicineDao().insertBMedicine(BMedicine(null, "Calpol", "", 1L)) }.toInt()
        /**
         * Records start at 01:00 yesterday and, where they have an end, end at 02:00, so the edits
         * below move them to other hours of that same day.
         */
        save { addNewSleepData(DataSleep(null, at(1), at(2), b), it) }
        save { addNewActivityData(DataActivity(null, "bath", at(1), at(2), b), it) }
        save { addNewFeedingData(DataFeeding(null, at(1), "bottle", "ml", 60f, endTime = at(2), baby = b, timestamp = at(1)), it) }
        save { addNewPumpingData(DataPumping(null, at(1), 600, 50f, "ml", 0, at(1), at(1)), it) }
        save { addNewSolidFood(DataSolidFood(null, "banana", "1 cup", "liked", b), it) }
        save { addNewMedicineData(DataMedicine(null, med, "mL", 2f, b, at(1), at(1)), it) }
        save { addDiaperChange(DataDiaperChange(null, at(1), "pee", "light", baby = b), it) }
        save { addPottyData(DataPotty(time = at(1), type = "pee", fill = "light", baby = b), it) }
        save { addNewGrowthData(DataGrowth(null, 50f, 3f, "kg", "cm", "cm", 30f, at(1), b), it) }
        save { addTemperature(DataTemperature(null, "celsius", 37f, b), it) }

        /**
         * Opens the time picker behind [id] and sets [h]:00; readBack compares the result with
         * yesterday's date at that hour.
         */
        fun timePicked(id: Int, h: Int): (android.view.View) -> Unit = { it.click(id); pickTime(h, 0) }
        /**
         * Opens a list popup, taps the row showing [label] and confirms with [ok]. Row matching
         * ignores case, and the expected stored fill and type are lower case.
         */
        fun popupPick(id: Int, list: Int, label: String, ok: Int): (android.view.View) -> Unit =
            { it.click(id); popup().apply { pickRow(list, label); click(ok) } }
        /**
         * Opens an entry popup, types [text] into [field] and confirms with [ok].
         */
        fun typed(id: Int, field: Int, text: String, ok: Int): (android.view.View) -> Unit =
            { it.click(id); popup().apply { type(field, text); click(ok) } }
        /**
         * Keyed by DataLog type. Feeding moves both start (00:00) and end (04:00), diaper and
         * potty change a popup value and the time, and growth also reads back its timestamp to
         * check that the weight edit keeps at(1).
         */
        val cases = mapOf(
            101 to Case(R.id.tvStartTime to "01:00 AM", timePicked(R.id.clickEndTimeTime, 4), { dayHour(db.sleepDataDao().getSleepDataById(it)!!.endTime) }, dayHour(at(4))),
            102 to Case(R.id.tvActivity to "Bath", timePicked(R.id.clickEndTimeTime, 4), { dayHour(db.activityDataDao().getActivityDataById(it)!!.endtime) }, dayHour(at(4))),
            103 to Case(R.id.tvAmount to "60.0", { timePicked(R.id.clickStartTime, 0)(it); timePicked(R.id.clickEndTimeTime, 4)(it) },
                { db.dataFeedingDao().getFeedingDataById(it)!!.let { f -> dayHour(f.starttime) to dayHour(f.endTime) } }, dayHour(at(0)) to dayHour(at(4))),
            104 to Case(R.id.tvAmountText to "50.0", timePicked(R.id.clickStartTime, 5), { dayHour(db.dataPumpingDao().getPumpingDataById(it)!!.starttime) }, dayHour(at(5))),
            105 to Case(R.id.tvSelectedFood to "banana", popupPick(R.id.clickFood, R.id.rcView, "Apple", R.id.buttonOK), { db.dataSolidFoodDao().getSolidFoodDataById(it)!!.food }, "Apple"),
            106 to Case(R.id.tvMedicineType to "Calpol", typed(R.id.clickSelectAmount, R.id.etAmount, "3", R.id.buttonAdd), { db.dataMedicineDao().getDataMedicineById(it)!!.amount }, 3f),
            107 to Case(R.id.tvFill to "Light", { popupPick(R.id.clickSelectFill, R.id.rcView, "Heavy", R.id.buttonSelectType)(it); timePicked(R.id.clickChangeTime, 3)(it) },
                { db.dataDiaperChangeDao().getDiaperChangeDataById(it)!!.let { d -> d.fill to dayHour(d.changingTime) } }, "heavy" to dayHour(at(3))),
            108 to Case(R.id.tvType to "Pee", { popupPick(R.id.clickSelectType, R.id.rcView, "Poo", R.id.buttonSelectType)(it); timePicked(R.id.clickChangeTime, 3)(it) },
                { db.dataPottyDao().getPottyDataById(it)!!.let { p -> p.type to dayHour(p.time) } }, "poo" to dayHour(at(3))),
            109 to Case(R.id.tvWeight to "3.0 kg", typed(R.id.clickWeight, R.id.etWeight, "4", R.id.buttonAddWeight),
                { db.growthDataDao().getGrowthDataById(it)!!.let { g -> g.weightInKg to g.timestamp } }, 4f to at(1)),
            110 to Case(R.id.tvTempText to "37.0", typed(R.id.clickSelectTemperature, R.id.etTemperature, "38", R.id.buttonDone), { db.dataTemperatureDao().getDataTemperatureById(it)!!.temperature }, 38f),
        )

        /**
         * A bare activity hosts the cards, and its shadow records the intents they start.
         */
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        /**
         * One DataLog row is expected for each save, typed like a Case key.
         */
        val logs = io { db.dataLogDao().getDataLogAll() }
        /**
         * Fails before any edit if a save produced no DataLog row or one of another type.
         */
        assertEquals(cases.keys.toList(), logs.map { it.type }.sorted())
        for (log in logs) {
            // getValue throws for a type that has no Case.
            val case = cases.getValue(log.type)
            // The Overview card puts the record into its edit intent once loaded; its edit icon opens it.
            val adapter = OverViewListAdapter(host, arrayListOf(log)) { _, _, _ -> }
            // The holder is created and bound by hand, outside any RecyclerView; the FrameLayout
            // only serves as the inflation parent.
            val card = adapter.onCreateViewHolder(FrameLayout(host), 0).also { adapter.onBindViewHolder(it, 0) }
            lateinit var intent: android.content.Intent
            // The click is repeated until the latest started intent carries "data", since the card
            // may not have loaded its record yet.
            idleUntil { card.itemBinding.imgEdit.performClick(); intent = shadowOf(host).nextStartedActivity; intent.hasExtra("data") }
            // Cleared before each edit, so the check after saving shows that this edit set it to
            // true.
            AppClass.appPref.putBoolean("refresh_logs", false)

            val edit = Robolectric.buildActivity(EditModuleActivity::class.java, intent).setup().get()
            val root = page<Fragment>(edit).requireView()
            // The change is applied only after the loaded record's value is on screen.
            idleUntil { root.findViewById<TextView>(case.shows.first).text.toString() == case.shows.second }
            case.change(root)
            root.click(R.id.buttonSave)
            // The stored value is read only once saving has finished the activity.
            idleUntil { edit.isFinishing }
            // The message names the type, so a failing case is identified; the row is read by the
            // DataLog's tId.
            assertEquals("type ${log.type}", case.expected, io { case.readBack(log.tId) })
            assertEquals(edit.getString(R.string.record_updated), toast())
            assertEquals(true, AppClass.appPref.getBoolean("refresh_logs"))
        }
        /**
         * Edits update rows in place: the DataLog still has ten rows after all ten saves.
         */
        assertEquals(10, io { db.dataLogDao().getDataLogAll() }.size)
    }

    /**
     * Builds the edit intent by hand with type 102 and the record as JSON; the record itself is
     * never stored.
     */
    @Test
    fun aRecordWhoseBabyIsGoneOpensForEditing() {
        val record = DataActivity(1, "bath", at(1), at(2), 7) // no baby 7 is stored
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditModuleActivity::class.java)
            .putExtra("dataLogType", 102).putExtra("data", Gson().toJson(record))
        val edit = Robolectric.buildActivity(EditModuleActivity::class.java, intent).setup().get()
        // The screen shows the activity capitalised as "Bath" from the stored "bath", even without
        // its baby.
        assertEquals("Bath", page<ActivityLogFragment>(edit).v<TextView>(R.id.tvActivity).text.toString())
    }
}
