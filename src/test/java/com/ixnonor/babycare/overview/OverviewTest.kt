/*
 * Robolectric tests of the Overview tab, which lists logs as cards filtered by date range, baby
 * and category. setUp resets the database and saves two babies through DbUtils, Ann and Ben. For
 * each baby it saves one record per module, Ann's a minute ago and Ben's two days ago, then
 * back-dates Ben's log rows. Each test starts the app from the launcher into home and drives the
 * Overview tab's controls, or first deletes the medicine in its manager. assertCards compares the
 * adapter's (type, baby) pairs with the expected ones, then scrolls through every card to check
 * its text, icon and colour. tearDown clears the paid product ids, which outlive a single test.
 */
package com.ixnonor.babycare.overview

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixnonor.babycare.*
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.*
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.activities.ManageMedicineActivity
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.adapters.OverViewListAdapter
import com.ixnonor.babycare.ui.modules.EditModuleActivity
import com.ixnonor.babycare.utils.getStartAndEndOfDayTimestamps
import com.ixnonor.babycare.utils.toFormattedDate
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** J16: the Overview tab lists every module's logs as cards, by date range, baby and category. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    /**
     * The application context typed as AppClass, used for colours and for the shadow that reports
     * the latest popup window.
     */
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    private val now = System.currentTimeMillis()
    /**
     * Ten o'clock on the day two days back: the start of that day plus ten hours. For example, a
     * run on a Wednesday at 15:00 gives Monday 10:00, so Ben's records fall inside Monday whatever
     * time the test runs.
     */
    private val twoDaysAgo = getStartAndEndOfDayTimestamps(now - 2 * day).first + 10 * 3600 * 1000L
    /**
     * Baby id to name; id 0 maps to the empty name so that getValue resolves logs without a baby,
     * the pumping ones that assertCards pairs with "".
     */
    private lateinit var names: Map<Int, String>
    private lateinit var home: Activity

    /**
     * Runs one DbUtils call with a listener and waits on the main looper until onSuccess;
     * onFailure throws, so a failed save fails the test at once.
     */
    private fun save(call: (DbUtils.DbOperationListener) -> Unit) {
        var done = false
        call(object : DbUtils.DbOperationListener {
            override fun onSuccess() { done = true }
            override fun onFailure(error: String) = throw AssertionError(error)
        })
        idleUntil { done }
    }

    /** Ann logs every module now, Ben two days ago, through DbUtils as the log screens save them. */
    @Before
    fun setUp() {
        // Starts each test from an empty database, so the counts below are exactly what setUp
        // saves.
        resetDatabase()
        val db = DbUtils(app)
        save { db.addNewBaby(Baby(null, "Ann", dob = 1000L), it) }
        save { db.addNewBaby(Baby(null, "Ben", dob = 1000L), it) }
        // Sorting by name makes the destructuring give Ann's id first and Ben's second, whatever
        // ids the database assigned.
        val (ann, ben) = io { AppClass.appDb.babyDao().getBabyAll() }.sortedBy { it.babyName }.map { it.id!! }
        names = mapOf(0 to "", ann to "Ann", ben to "Ben")
        // A single medicine; both medicine records point to its id, and
        // aDeletedMedicineLeavesItsCardsUnnamed deletes it.
        val medicine = io { AppClass.appDb.bMedicineDao().insertBMedicine(BMedicine(null, "Paracetamol", "ml", 1L)) }.toInt()
        // Ann's records a minute ago fall in the default Today range; Ben's at twoDaysAgo fall
        // outside it.
        for ((baby, t) in listOf(ann to now - 60_000, ben to twoDaysAgo)) {
            val min = 60_000L
            save { db.addNewSleepData(DataSleep(null, t, t + 90 * min, baby), it) }
            save { db.addNewActivityData(DataActivity(null, "bath", t, t + 20 * min, baby), it) }
            save { db.addNewFeedingData(DataFeeding(null, t, "bottle", "ml", 90f, 0, 0, t + 15 * min, baby, t), it) }
            // Pumping takes no baby argument; its 600 appears on the card as "10 minutes" with the
            // 50 ml amount.
            save { db.addNewPumpingData(DataPumping(null, t, 600, 50f, "ml", 0, t, t), it) }
            // Solid food and temperature take no time argument, so only the log-row update below
            // places Ben's ones on his day.
            save { db.addNewSolidFood(DataSolidFood(null, "apple", "1 cup", "liked", baby), it) }
            save { db.addNewMedicineData(DataMedicine(null, medicine, "ml", 2.5f, baby, t, t), it) }
            save { db.addDiaperChange(DataDiaperChange(null, t, "pee", "full", 1, baby), it) }
            save { db.addPottyData(DataPotty(time = t, type = "poo", fill = "little", baby = baby), it) }
            save { db.addNewGrowthData(DataGrowth(null, 50f, 3.5f, "kg", "cm", "cm", 35f, t, baby), it) }
            save { db.addTemperature(DataTemperature(null, "celsius", 37.5f, baby), it) }
        }
        io { // the log rows of Ben's records carry the day they were logged
            val logs = AppClass.appDb.dataLogDao()
            // Only rows whose baby is Ben are moved to twoDaysAgo; rows saved with no baby keep
            // the timestamp they were saved with.
            logs.getDataLogAll().filter { it.baby == ben }.forEach { logs.updateDataLog(it.copy(timestamp = twoDaysAgo)) }
        }
    }

    /**
     * The paid id set is static, so it is cleared here to keep one test's purchase out of the
     * next.
     */
    @After
    fun tearDown() = BillingClient.TEST_PAID_PRODUCT_IDS.clear()

    /**
     * Runs every task queued on the main looper before returning.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Per module: icon, card colour and card text ("@" is the baby's name). */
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

    /** A row of a list, scrolled to as a user does (rows are reused). */
    private fun RecyclerView.row(match: (View) -> Boolean): View = (0 until adapter!!.itemCount).asSequence()
        .map { scrollToPosition(it); idle(); findViewHolderForAdapterPosition(it)!!.itemView }.first(match)

    /**
     * The list holds one card per expected (module, baby) and, scrolled through, each card shows its
     * own log with its module's icon, colour and text. Pumping has no baby: one card per day in range.
     */
    private fun assertCards(babies: List<String>, types: List<Int> = (101..110).toList(), pumps: Int = babies.size) {
        // For example, babies ["Ben"] with pumps 2 gives 9 (module, "Ben") pairs plus two (104,
        // "") pairs, 11 cards; the default ["Ann"] gives 10.
        val want = babies.flatMap { baby -> types.filter { it != 104 }.map { it to baby } } + List(pumps) { 104 to "" }
        val list = home.findViewById<RecyclerView>(R.id.rcViewOverView)
        // The list reloads after each filter change, so it waits for the expected count before
        // reading it.
        idleUntil { list.adapter?.itemCount == want.size }
        assertEquals(View.GONE, home.findViewById<View>(R.id.noDataLayout).visibility)
        // getValue throws on a baby id outside names, so a log for an unknown baby fails here.
        val logs = (list.adapter as OverViewListAdapter).dataLogList.map { it.type to names.getValue(it.baby) }
        // Both sides are sorted by their string form, so only the contents count and the card
        // order does not.
        assertEquals(want.sortedBy { "$it" }, logs.sortedBy { "$it" })
        logs.forEachIndexed { position, (type, baby) ->
            list.scrollToPosition(position)
            // looks has an entry for each module 101 to 110; any other type fails here.
            val (icon, colour, pattern) = looks.getValue(type)
            var text = ""
            try {
                // Binding follows the scroll asynchronously, so it retries until the text, the
                // icon resource and the card colour all match at once.
                idleUntil {
                    val card = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@idleUntil false
                    // The subheading is added after " | " only while visible; only the growth
                    // pattern expects it.
                    val sub = card.findViewById<View>(R.id.tvSubHeading).takeIf { it.visibility == View.VISIBLE }
                    text = card.text(R.id.tvHeading) + (sub?.let { " | " + card.text(R.id.tvSubHeading) } ?: "")
                    // "@" becomes the baby's name; pumping's empty name leaves the leading space
                    // its pattern starts with.
                    Regex(pattern.replace("@", baby)).matches(text) &&
                        shadowOf(card.findViewById<ImageView>(R.id.icon).drawable).createdFromResId == icon &&
                        card.findViewById<CardView>(R.id.card).cardBackgroundColor.defaultColor == app.getColor(colour)
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException from idleUntil is rethrown as an assertion naming the
                // card, its baby, its module and the last text read.
                throw AssertionError("card $position, $baby's $type, shows \"$text\" or another icon or colour")
            }
        }
    }

    /** Picks a custom range in the popup and presses OK; returns the popup. */
    private fun customRange(from: Long, to: Long): PopupWindow {
        // Opens the custom range popup.
        home.findViewById<View>(R.id.filterDateLayout).performClick()
        val popup = shadowOf(app).latestPopupWindow
        // The start field, then the end field; each opens a DatePickerDialog that takes only the
        // year, month and day of its timestamp.
        for ((field, at) in listOf(R.id.etStartDate to from, R.id.etEndDate to to)) {
            popup.contentView.findViewById<View>(field).performClick()
            val date = Calendar.getInstance().apply { timeInMillis = at }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
                getButton(BUTTON_POSITIVE).performClick()
            }
            idle()
        }
        // OK applies the range; the popup is returned so a caller can check that it stayed open.
        popup.contentView.findViewById<View>(R.id.buttonOK).performClick()
        idle()
        return popup
    }

    /** Opens a selector popup (babies or categories) once its rows are there. */
    private fun selector(opener: Int, rows: Int): View {
        // The previous popup is kept so the wait ends only on a new popup whose list has the
        // expected number of rows.
        val before = shadowOf(app).latestPopupWindow
        home.findViewById<View>(opener).performClick()
        idleUntil { shadowOf(app).latestPopupWindow.let { it != before && it.contentView.findViewById<RecyclerView>(R.id.rcView).adapter?.itemCount == rows } }
        return shadowOf(app).latestPopupWindow.contentView
    }

    /**
     * Scrolls through the selector list and taps the first row whose name matches.
     */
    private fun View.pick(name: String) = findViewById<RecyclerView>(R.id.rcView).row { it.text(R.id.tvName) == name }.performClick()

    /**
     * The first Overview card whose heading starts with the given text, scrolled into view.
     */
    private fun card(text: String) = home.findViewById<RecyclerView>(R.id.rcViewOverView).row { it.text(R.id.tvHeading).startsWith(text) }

    @Test
    fun overviewShowsTheMatchingCardsAndEditsAndDeletesThem() {
        home = leadOn(startFromLauncher())
        home.findViewById<View>(R.id.item_overview).performClick().also { idle() }
        // Today: Ann's nine baby cards plus one pumping card.
        assertCards(listOf("Ann"))                                                   // Today

        // The edit icon opens the record's editor; its save flags "refresh_logs", so the Record tab
        // hands over to the Overview, which reloads.
        card("Potty").findViewById<View>(R.id.imgEdit).performClick()
        // The edit icon starts the editor, and its intent carries the module type, 108 for potty.
        val editor = next(home) as EditModuleActivity
        assertEquals(108, editor.intent.getIntExtra("dataLogType", 0))
        idleUntil { editor.findViewById<View>(R.id.buttonSave)?.visibility == View.VISIBLE }
        editor.findViewById<View>(R.id.buttonSave).performClick()
        idleUntil { editor.isFinishing }
        // The assertions below check that tapping Record leaves the bottom bar on Overview and
        // that the refresh flag has been cleared.
        home.findViewById<View>(R.id.item_record).performClick()
        idle()
        assertEquals(R.id.item_overview, home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertFalse(AppClass.appPref.getBoolean("refresh_logs"))
        assertCards(listOf("Ann"))

        // Tab 2 is the custom range.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        customRange(twoDaysAgo, twoDaysAgo)
        // Only Ben's day: his nine cards and one pumping card.
        assertCards(listOf("Ben"))
        val date = twoDaysAgo.toFormattedDate()
        assertEquals("Logs from $date - $date", home.findViewById<TextView>(R.id.tvListHeading).text.toString())
        // A range over both days gives 2 × 9 baby cards plus 2 pumping cards, 20 in all.
        customRange(twoDaysAgo, now)
        assertCards(listOf("Ann", "Ben"))

        // The baby selector starts with both babies ticked through select-all.
        val babies = selector(R.id.clickSelectBabies, 2)
        val all = babies.findViewById<CheckBox>(R.id.checkBoxSelectAll)
        assertTrue(all.isChecked)
        // Unticking select-all leaves no baby, so OK shows the toast and applies nothing.
        all.performClick()                                                          // none: OK refused
        babies.findViewById<View>(R.id.buttonOK).performClick()
        assertTrue(ShadowToast.showedToast("Select at least one category"))
        all.performClick()
        // Ticking all again and then unticking Ann leaves only Ben; the range still spans both
        // days, so both pumping cards stay.
        babies.pick("Ann")
        babies.findViewById<View>(R.id.buttonOK).performClick()
        assertCards(listOf("Ben"), pumps = 2)
        // Reopening the selector and unticking Ben, then dismissing without OK, must leave the Ben
        // filter in place.
        selector(R.id.clickSelectBabies, 2).pick("Ben") // an untick in a popup closed without OK changes nothing
        shadowOf(app).latestPopupWindow.dismiss()

        // Ten category rows, one per module from 101 to 110.
        val categories = selector(R.id.clickCategory, 10)
        // Every category starts ticked, so select-all unticks them all before Sleep and Diaper are
        // ticked.
        categories.findViewById<View>(R.id.checkBoxSelectAll).performClick()
        categories.pick("Sleep")
        categories.pick("Diaper")
        val rows = categories.findViewById<RecyclerView>(R.id.rcView)
        for (at in 0 until 10) { // a reused row shows its own module's tick
            rows.scrollToPosition(at); idle()
            val row = rows.findViewHolderForAdapterPosition(at)!!.itemView
            assertEquals(row.text(R.id.tvName), row.text(R.id.tvName) in listOf("Sleep", "Diaper"), row.findViewById<CheckBox>(R.id.checkBox).isChecked)
        }
        categories.findViewById<View>(R.id.buttonOK).performClick()
        // Ben's sleep and diaper cards only; pumping is deselected, so no pumping card.
        assertCards(listOf("Ben"), listOf(101, 107), 0)

        // A long press asks first: "keep it" keeps the card, "delete" removes it and its log.
        for (button in listOf(BUTTON_NEGATIVE, BUTTON_POSITIVE)) {
            // The negative button runs first and keeps the card; the positive one then deletes it.
            card("Ben slept").performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        }
        assertCards(listOf("Ben"), listOf(107), 0)
        // 20 saved log rows minus the deleted sleep log; the potty edit added no row.
        assertEquals(19, io { AppClass.appDb.dataLogDao().getDataLogAll() }.size)

        // An end before the start is refused in the popup; a range without logs shows the empty state.
        val wrong = customRange(now, twoDaysAgo)
        // With the end before the start, the popup stays open and shows the alert instead of
        // applying.
        assertTrue(wrong.isShowing)
        assertEquals("Please select a valid date range", wrong.contentView.text(R.id.tvAlert))
        wrong.dismiss()
        // Nine to ten days before twoDaysAgo has no logs, so the list empties and the empty state
        // shows.
        customRange(twoDaysAgo - 10 * day, twoDaysAgo - 9 * day)
        idleUntil { home.findViewById<RecyclerView>(R.id.rcViewOverView).adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.noDataLayout).visibility)
        assertEquals("No Log found", home.findViewById<View>(R.id.noDataLayout).text(R.id.tvMsg))
    }

    /** A medicine deleted in its manager (J11) leaves its logs' cards, shown without its name. */
    @Test
    fun aDeletedMedicineLeavesItsCardsUnnamed() {
        // The manager is built directly and lists the one medicine saved in setUp.
        val manager = Robolectric.buildActivity(ManageMedicineActivity::class.java).setup().get()
        val medicines = manager.findViewById<RecyclerView>(R.id.rcViewMedicines)
        idleUntil { medicines.adapter?.itemCount == 1 }
        // The only row's delete, confirmed by the dialog's positive button.
        medicines.row { true }.findViewById<View>(R.id.clickDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        idleUntil { io { AppClass.appDb.bMedicineDao().getBMedicineAll() }.isEmpty() }
        home = leadOn(startFromLauncher())
        home.findViewById<View>(R.id.item_overview).performClick().also { idle() }
        val list = home.findViewById<RecyclerView>(R.id.rcViewOverView)
        // Today again: Ann's nine cards plus one pumping card.
        idleUntil { list.adapter?.itemCount == 10 }
        val at = (list.adapter as OverViewListAdapter).dataLogList.indexOfFirst { it.type == 106 }
        list.scrollToPosition(at)
        // With the medicine gone, the card keeps its dose but leaves an empty name between "had"
        // and the dose, hence the double space.
        idleUntil { list.findViewHolderForAdapterPosition(at)?.itemView?.text(R.id.tvHeading)?.startsWith("Ann had  (2.5 ml) on ") == true }
    }

    /** The Week tab's unpaid path is PremiumTest's; with the test billing answering paid it lists the week. */
    @Test
    fun weekShowsTheLastSevenDaysWhenPaid() {
        // An extra temperature record for baby id 1.
        save { DbUtils(app).addTemperature(DataTemperature(null, "celsius", 39f, 1), it) }
        io { // logged eight days ago: out of the week
            val logs = AppClass.appDb.dataLogDao()
            // The newest log row, the one just saved, moved to eight days back (twoDaysAgo minus
            // six days); it falls outside the week, so the expected cards stay at 20.
            logs.getDataLogAll().maxBy { it.id!! }.let { logs.updateDataLog(it.copy(timestamp = twoDaysAgo - 6 * day)) }
        }
        // The test BillingClient answers paid for this product id.
        BillingClient.TEST_PAID_PRODUCT_IDS.add("6month_premium_ios3")
        home = leadOn(startFromLauncher())
        // The premium splash dialog on the first launch; its offer button starts the purchase.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClickGetOffer).performClick()
        idleUntil { AppClass.appPref.isUserHasPremium() }
        home.findViewById<View>(R.id.item_overview).performClick().also { idle() }
        // Tab 1 is Week, which is gated unless the user has premium.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertCards(listOf("Ann", "Ben"))
    }
}
