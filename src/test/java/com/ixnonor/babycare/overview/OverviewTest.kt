package com.ixnonor.babycare.overview

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import android.widget.PopupWindow
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.models.DataFeeding
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.models.DataPotty
import com.ixnonor.babycare.models.DataPumping
import com.ixnonor.babycare.models.DataSleep
import com.ixnonor.babycare.models.DataSolidFood
import com.ixnonor.babycare.models.DataTemperature
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getCategories
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.adapters.OverViewListAdapter
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.modules.EditModuleActivity
import com.ixnonor.babycare.utils.getStartAndEndOfDayTimestamps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** J16: the Overview tab lists the logs of all ten modules as cards, filtered by range, baby and category. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private val day = 24 * 3600 * 1000L
    private val twoDaysAgo = getStartAndEndOfDayTimestamps(System.currentTimeMillis() - 2 * day).first + 10 * 3600 * 1000L

    private fun save(call: (DbUtils.DbOperationListener) -> Unit) {
        var done = false
        call(object : DbUtils.DbOperationListener {
            override fun onSuccess() { done = true }
            override fun onFailure(error: String) = throw AssertionError(error)
        })
        idleUntil { done }
    }

    /** One record of every module for [baby], saved through DbUtils as the log screens save them. */
    private fun logAll(db: DbUtils, baby: Int, medicine: Int, t: Long) {
        val min = 60_000L
        save { db.addNewSleepData(DataSleep(null, t, t + 90 * min, baby), it) }
        save { db.addNewActivityData(DataActivity(null, "bath", t, t + 20 * min, baby), it) }
        save { db.addNewFeedingData(DataFeeding(null, t, "bottle", "ml", 90f, 0, 0, t + 15 * min, baby, t), it) }
        save { db.addNewPumpingData(DataPumping(null, t, 600, 50f, "ml", 0, t, t), it) }
        save { db.addNewSolidFood(DataSolidFood(null, "apple", "1 cup", "liked", baby), it) }
        save { db.addNewMedicineData(DataMedicine(null, medicine, "ml", 2.5f, baby, t, t), it) }
        save { db.addDiaperChange(DataDiaperChange(null, t, "pee", "full", 1, baby), it) }
        save { db.addPottyData(DataPotty(time = t, type = "poo", fill = "little", baby = baby), it) }
        save { db.addNewGrowthData(DataGrowth(null, 50f, 3.5f, "kg", "cm", "cm", 35f, t, baby), it) }
        save { db.addTemperature(DataTemperature(null, "celsius", 37.5f, baby), it) }
    }

    private lateinit var names: Map<Int, String>

    @Before
    fun setUp() {
        resetDatabase()
        val db = DbUtils(app)
        save { db.addNewBaby(Baby(null, "Ann", dob = 1000L), it) }
        save { db.addNewBaby(Baby(null, "Ben", dob = 1000L), it) }
        val (ann, ben) = io { AppClass.appDb.babyDao().getBabyAll() }.sortedBy { it.babyName }.map { it.id!! }
        names = mapOf(0 to "", ann to "Ann", ben to "Ben")
        val medicine = io { AppClass.appDb.bMedicineDao().insertBMedicine(BMedicine(null, "Paracetamol", "ml", 1L)) }.toInt()
        logAll(db, ann, medicine, System.currentTimeMillis() - 60_000)
        logAll(db, ben, medicine, twoDaysAgo)
        // Ben's records were logged two days ago: their log rows carry that day.
        io {
            val logs = AppClass.appDb.dataLogDao()
            logs.getDataLogAll().filter { it.baby == ben }.forEach { logs.updateDataLog(it.copy(timestamp = twoDaysAgo)) }
        }
    }

    @After
    fun tearDown() = BillingClient.TEST_PAID_PRODUCT_IDS.clear()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openOverview(): Activity {
        val home = leadOn(startFromLauncher())
        home.findViewById<View>(R.id.item_overview).performClick()
        idle()
        return home
    }

    /** Per module: icon, card colour and its card text as a pattern ("@" stands for the baby's name). */
    private val looks = mapOf(
        101 to Triple(R.drawable.icon_sleep_01, R.color.category_color_sleep, "@ slept for 1 hrs 30 min \\(.+-.+\\)"),
        102 to Triple(R.drawable.icon_activity_01, R.color.category_color_activity, "@ had Bath for 0 hrs 20 min \\(.+-.+\\)"),
        // The feeding card takes the activity colour (BindFeedingCard).
        103 to Triple(R.drawable.icon_feeding_01, R.color.category_color_activity, "@ had bottle fed for 15 min 0 sec on .+"),
        104 to Triple(R.drawable.icon_pumping_01, R.color.category_color_pumping, " You had a breast pump at .+ for 10 minutes \\(50ml\\)"),
        105 to Triple(R.drawable.icon_solids_01, R.color.category_color_solids, "@ had 1 cup of apple at .+"),
        106 to Triple(R.drawable.icon_medicine_01, R.color.category_color_medicine, "@ had Paracetamol \\(2.5 ml\\) on .+"),
        107 to Triple(R.drawable.icon_diaper_01, R.color.category_color_diaper, "Diaper changed for @ at .+ , Pee - Full, Diaper Rash Found"),
        108 to Triple(R.drawable.icon_potty_01, R.color.category_color_potty, "Potty recorded for @ at .+ , Poo, Little"),
        109 to Triple(R.drawable.icon_log_growth_01, R.color.category_color_growth,
            "Growth recorded for @ \\| Circumference 35.0 cm, Height \\(50.0 cm\\) , Weight \\(3.5 kg\\)"),
        110 to Triple(R.drawable.icon_temperature_01, R.color.category_color_temperature, "Temperature recorded for @ at .+ , 37.5, Celsius"),
    )

    /**
     * Checks that the list holds exactly one card per expected (module, baby), then scrolls through
     * it as a user does (rows are reused) until each card shows its own log with its module's icon,
     * colour and text. Pumping is logged for no baby: each day in range brings one pumping card.
     */
    private fun assertCards(home: Activity, babies: List<String>, types: List<Int> = (101..110).toList(),
                            pumps: Int = if (104 in types) babies.size else 0) {
        val want = babies.flatMap { baby -> types.filter { it != 104 }.map { it to baby } } + List(pumps) { 104 to "" }
        val list = home.findViewById<RecyclerView>(R.id.rcViewOverView)
        idleUntil { list.adapter?.itemCount == want.size }
        assertEquals(View.GONE, home.findViewById<View>(R.id.noDataLayout).visibility)
        val logs = (list.adapter as OverViewListAdapter).dataLogList.map { it.type to names.getValue(it.baby) }
        assertEquals(want.sortedBy { it.toString() }, logs.sortedBy { it.toString() })
        logs.forEachIndexed { position, (type, baby) ->
            list.scrollToPosition(position)
            val (icon, colour, pattern) = looks.getValue(type)
            var text = ""
            try {
                idleUntil {
                    val card = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@idleUntil false
                    val sub = card.findViewById<TextView>(R.id.tvSubHeading)
                    text = card.findViewById<TextView>(R.id.tvHeading).text.toString() +
                        if (sub.visibility == View.VISIBLE) " | ${sub.text}" else ""
                    Regex(pattern.replace("@", baby)).matches(text) &&
                        shadowOf(card.findViewById<ImageView>(R.id.icon).drawable).createdFromResId == icon &&
                        card.findViewById<CardView>(R.id.card).cardBackgroundColor.defaultColor == ContextCompat.getColor(app, colour)
                }
            } catch (e: IllegalStateException) {
                throw AssertionError("card $position, $baby's $type, shows \"$text\" or another icon or colour")
            }
        }
    }

    private fun pickDate(popup: View, field: Int, at: Long) {
        popup.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { timeInMillis = at }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Picks a custom range in the popup; returns the popup, which closes when the range is taken. */
    private fun customRange(home: Activity, from: Long, to: Long): PopupWindow {
        home.findViewById<View>(R.id.filterDateLayout).performClick()
        val popup = shadowOf(app).latestPopupWindow
        pickDate(popup.contentView, R.id.etStartDate, from)
        pickDate(popup.contentView, R.id.etEndDate, to)
        popup.contentView.findViewById<View>(R.id.buttonOK).performClick()
        idle()
        return popup
    }

    /** Opens a selector popup from [opener], once its rows are on screen. */
    private fun selector(home: Activity, opener: Int, rows: Int): View {
        val before = shadowOf(app).latestPopupWindow
        home.findViewById<View>(opener).performClick()
        idleUntil { shadowOf(app).latestPopupWindow.let { it != before && it.contentView.findViewById<RecyclerView>(R.id.rcView).adapter?.itemCount == rows } }
        return shadowOf(app).latestPopupWindow.contentView
    }

    private fun View.row(name: String): View {
        val rows = findViewById<RecyclerView>(R.id.rcView)
        return (0 until rows.adapter!!.itemCount).asSequence().map {
            rows.scrollToPosition(it)
            idle()
            rows.findViewHolderForAdapterPosition(it)!!.itemView
        }.first { it.findViewById<TextView>(R.id.tvName).text == name }
    }

    @Test
    fun todayCustomRangeAndFiltersShowTheMatchingCards() {
        val home = openOverview()
        assertCards(home, listOf("Ann"))                                        // Today

        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(2)!!.select()
        customRange(home, twoDaysAgo, twoDaysAgo)
        assertCards(home, listOf("Ben"))
        val heading = home.findViewById<TextView>(R.id.tvListHeading)
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(twoDaysAgo))
        assertEquals("Logs from $date - $date", heading.text.toString())

        customRange(home, twoDaysAgo, System.currentTimeMillis())
        assertCards(home, listOf("Ann", "Ben"))

        val babies = selector(home, R.id.clickSelectBabies, 2)
        val all = babies.findViewById<CheckBox>(R.id.checkBoxSelectAll)
        assertTrue(all.isChecked)
        all.performClick()                                                      // none selected: OK refused
        babies.findViewById<View>(R.id.buttonOK).performClick()
        assertTrue(ShadowToast.showedToast("Select at least one category"))
        all.performClick()
        babies.row("Ann").performClick()
        babies.findViewById<View>(R.id.buttonOK).performClick()
        assertCards(home, listOf("Ben"), pumps = 2)

        val categories = selector(home, R.id.clickCategory, 10)
        categories.findViewById<View>(R.id.checkBoxSelectAll).performClick()
        categories.row("Sleep").performClick()
        categories.row("Diaper").performClick()
        categories.findViewById<View>(R.id.buttonOK).performClick()
        assertCards(home, listOf("Ben"), listOf(101, 107))

        // An end before the start is refused in the popup; a range without logs shows the empty state.
        val wrong = customRange(home, System.currentTimeMillis(), twoDaysAgo)
        assertTrue(wrong.isShowing)
        assertEquals("Please select a valid date range", wrong.contentView.findViewById<TextView>(R.id.tvAlert).text.toString())
        wrong.dismiss()
        customRange(home, twoDaysAgo - 10 * day, twoDaysAgo - 9 * day)
        idleUntil { home.findViewById<RecyclerView>(R.id.rcViewOverView).adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.noDataLayout).visibility)
        assertEquals("No Log found", home.findViewById<View>(R.id.noDataLayout).findViewById<TextView>(R.id.tvMsg).text.toString())
    }

    @Test
    fun weekShowsTheLastSevenDaysWhenPaid() {
        // A log from eight days ago stays out of the week.
        save { DbUtils(app).addTemperature(DataTemperature(null, "celsius", 39f, 1), it) }
        io {
            val logs = AppClass.appDb.dataLogDao()
            logs.getDataLogAll().maxBy { it.id!! }.let { logs.updateDataLog(it.copy(timestamp = twoDaysAgo - 6 * day)) }
        }
        // The unpaid path of the Week tab is PremiumTest's; here the test billing answers paid.
        BillingClient.TEST_PAID_PRODUCT_IDS.add("6month_premium_ios3")
        val home = leadOn(startFromLauncher())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClickGetOffer).performClick()
        idleUntil { AppClass.appPref.isUserHasPremium() }
        home.findViewById<View>(R.id.item_overview).performClick()
        idle()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertCards(home, listOf("Ann", "Ben"), pumps = 2)
    }

    @Test
    fun editOpensTheEditorAndALongPressDeletesOneCard() {
        val home = openOverview()
        assertCards(home, listOf("Ann"))
        fun card(text: String) = home.findViewById<RecyclerView>(R.id.rcViewOverView).let { list ->
            (0 until list.adapter!!.itemCount).asSequence().map {
                list.scrollToPosition(it)
                idle()
                list.findViewHolderForAdapterPosition(it)!!.itemView
            }.first { it.findViewById<TextView>(R.id.tvHeading).text.startsWith(text) }
        }

        // The edit icon opens the record in EditModuleActivity; saving there flags "refresh_logs",
        // and the Record tab then switches to the Overview, which reloads.
        card("Potty").findViewById<View>(R.id.imgEdit).performClick()
        val editor = next(home) as EditModuleActivity
        assertEquals(108, editor.intent.getIntExtra("dataLogType", 0))
        idleUntil { editor.findViewById<View>(R.id.buttonSave)?.visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.buttonSave).performClick()
        idleUntil { editor.isFinishing }
        home.findViewById<View>(R.id.item_record).performClick()
        idle()
        assertEquals(R.id.item_overview, home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertFalse(AppClass.appPref.getBoolean("refresh_logs"))
        assertCards(home, listOf("Ann"))

        // A long press asks first: "keep it" keeps the card, "delete" removes it and its log.
        card("Ann slept").performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        card("Ann slept").performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertCards(home, listOf("Ann"), (101..110).filter { it != 101 })
        assertEquals(19, io { AppClass.appDb.dataLogDao().getDataLogAll() }.size)
    }
}
