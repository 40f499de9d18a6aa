/*
 * Covers the sleep-schedule flow: the Record tab's card, the schedule list, the baby picker and
 * TrackerPageWeb, whose WebView sends messages to the app as bridge URLs. The bridge helper hands
 * such a URL to the page's WebViewClient, requires it to be intercepted, and returns the URL the
 * app loads in reply. Each step therefore checks the app's answer to one message from the web
 * page. A process started from schedule_server.py runs for the whole class. Each test begins from
 * a reset database and a fresh launch with the notification permission granted.
 */
package com.ixnonor.babycare.scheduler

import android.app.Activity
import android.content.Intent
import android.graphics.Picture
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.*
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.activities.AddBabyActivity
import com.ixnonor.babycare.ui.onboarding.MainActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import java.net.URLEncoder

/** Under Robolectric a WebView's capturePicture gives null: record what the view draws. */
@Implements(WebView::class)
class CapturingWebView : ShadowWebView() {
    /**
     * RealObject gives the shadow the WebView it belongs to, so the replacement capturePicture can
     * draw that view into its recording.
     */
    @RealObject lateinit var view: WebView
    /**
     * The recording is always 100 by 100, whatever the size of the view.
     */
    @Implementation
    protected fun capturePicture() = Picture().apply { view.draw(beginRecording(100, 100)); endRecording() }
}

/** J18: Record tab's sleep-schedule card -> ListSchedules -> SelectBabyActivity -> TrackerPageWeb. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CapturingWebView::class])
class SleepScheduleTest {
    /**
     * Started once before the class and destroyed after it, so both tests share one server
     * process.
     */
    companion object {
        lateinit var server: Process
        @BeforeClass @JvmStatic fun start() { server = StubServers.start("schedule_server.py", "cloud-functions.example") }
        @AfterClass @JvmStatic fun stop() { server.destroy() }
    }

    private lateinit var home: Activity

    /**
     * Idling the main looper after the launch lets pending startup work run before any click.
     */
    @Before fun setUp() {
        resetDatabase()
        shadowOf(getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        home = leadOn(startFromLauncher())
        ShadowLooper.idleMainLooper()
    }

    private fun openSchedules(premium: Boolean): Activity {
        // The purchased preference decides whether the card opens the schedule list; the second
        // test covers the refused case.
        AppClass.appPref.putBoolean("purchased", premium)
        home.findViewById<View>(R.id.clickSleepChedule).performClick()
        // Returns whichever activity the click started, which is not always ListSchedules.
        return next(home)
    }

    private fun web(page: Activity) = shadowOf(page.findViewById<WebView>(R.id.webview))
    private fun url(page: Activity) = web(page).lastLoadedUrl
    private fun bridge(page: Activity, path: String): String {
        // Asserting true means the WebViewClient handled the bridge URL itself. The path names the
        // message, and lastLoadedUrl then holds the app's response.
        assertTrue(web(page).webViewClient.shouldOverrideUrlLoading(null, "http://bridge.app.example/$path"))
        return url(page)
    }

    @Test
    fun aScheduleForEachBabyIsCreatedSavedListedSharedAndDeleted() {
        // load-birthdate is later expected to give this birth date back as 2023-11-14.
        io { listOf("Ada", "Ben").forEach { AppClass.appDb.babyDao().insertBaby(Baby(null, it, 1_699_963_200_000, gender = "girl")) } }
        // One pass per baby: i picks the row in the picker and sets the nap count to i + 2, so Ada
        // gets 2 naps and Ben gets 3.
        for (i in 0..1) {
            val list = openSchedules(premium = true)
            list.findViewById<View>(R.id.clickAddSchedule).performClick()
            val select = next(list)
            select.findViewById<RecyclerView>(R.id.rcViewBabyList).also { idleUntil { it.childCount == 2 } }.getChildAt(i).performClick()
            val page = next(select)
            ShadowLooper.idleMainLooper()
            // A data message carries URL-encoded text that the app shows as a toast, and the app
            // answers by loading tracker.html.
            assertTrue(bridge(page, "data/The%20window%20ends%20too%20early").endsWith("baby_tracker_web/tracker.html"))
            assertEquals("The window ends too early", ShadowToast.getTextOfLatestToast())
            val details = """{"daySleepWindow":{"startTime":"09:00","endTime":"17:00"},"numberOfNaps":${i + 2}}"""
            // The form JSON is URL-encoded because it travels in the path; sending it moves the
            // page on to schedule.html.
            assertTrue(bridge(page, "track-data/" + URLEncoder.encode(details, "utf-8")).endsWith("schedule.html"))
            assertEquals("javascript:insertBirthDate('2023-11-14');", bridge(page, "load-birthdate"))
            // The reply to load-track-data arrives later, so the test waits for the loadData call;
            // its data holds the title Nap N for the nap count sent.
            bridge(page, "load-track-data")
            idleUntil { url(page).startsWith("javascript:loadData(") }
            assertTrue(url(page).contains("\"title\":\"Nap ${i + 2}\""))
            // The save message stores the schedule and closes the page.
            bridge(page, "save")
            idleUntil { page.isFinishing }
        }
        // Regenerate on Ada's row (the first one) asks the server again and updates that row, which
        // keeps its place in the list.
        val list = openSchedules(premium = true)
        // Both babies' rows must exist before the first row's title is checked.
        val rows = list.findViewById<RecyclerView>(R.id.rcView).also { idleUntil { it.childCount == 2 } }
        idleUntil(10) { rows.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString() == "Ada" }
        rows.getChildAt(0).findViewById<View>(R.id.clickRegen).performClick()
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        val page = next(list)
        // The regenerate button starts TrackerPageWeb in update mode and passes the baby as JSON.
        assertEquals("update", page.intent.getStringExtra("type"))
        assertTrue(page.intent.getStringExtra("baby")!!.contains("\"babyName\":\"Ada\""))
        ShadowLooper.idleMainLooper()
        assertTrue(url(page).endsWith("baby_tracker_web/tracker.html"))
        bridge(page, "track-data/" + URLEncoder.encode("""{"numberOfNaps":5}""", "utf-8"))
        bridge(page, "load-track-data")
        idleUntil { url(page).startsWith("javascript:loadData(") }
        assertTrue(url(page).contains("\"title\":\"Nap 5\""))
        bridge(page, "save")
        idleUntil { page.isFinishing }
        val entries = io { AppClass.appDb.scheduleEntryDao().getScheduleEntryAll() }
        // There are still two entries, in baby order 1 then 2, so regenerating updated Ada's row
        // instead of adding a row.
        assertEquals(listOf(1, 2), entries.map { it.babyId })
        // The first entry now holds both the new form, with 5 naps, and the schedule built from
        // it.
        assertTrue(entries[0].payload!!.contains("\"numberOfNaps\":5") && entries[0].scheduleJson!!.contains("Nap 5"))
        // Each pass deletes the first row, so Ada's pass sees two rows and Ben's pass then sees
        // one.
        for (name in listOf("Ada", "Ben")) {
            val list = openSchedules(premium = true)
            val rows = list.findViewById<RecyclerView>(R.id.rcView).also { idleUntil { it.childCount == if (name == "Ada") 2 else 1 } }
            idleUntil(10) { rows.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString() == name }
            rows.getChildAt(0).performClick()
            idleUntil { shadowOf(list).peekNextStartedActivity() != null }
            val page = next(list)
            // A saved schedule opens schedule.html with the saved query, and load-track-data
            // returns stored data that names the baby.
            assertTrue(url(page).endsWith("schedule.html?saved"))
            assertTrue(bridge(page, "load-track-data").contains("\"name\":\"$name\""))
            bridge(page, "share")
            // Two seconds of looper time let the share step finish. The started intent wraps
            // another intent under EXTRA_INTENT, and that inner intent carries a FileProvider URI
            // for share_schedule.png in the cache.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            val shared = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("content://com.ixnonor.babycare.fileprovider/cache/share_schedule.png",
                shared.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
            // regenerate returns a page URL; reporting that page as finished makes the app inject
            // inserData with the baby's details, starting with gender girl.
            val regenerate = bridge(page, "regenerate")
            web(page).webViewClient.onPageFinished(null, regenerate)
            assertTrue(url(page).startsWith("javascript:inserData({\"gender\":\"girl\""))
            bridge(page, "delete")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Confirming the delete dialog removes the row and closes the page, so after both
            // passes the table is empty.
            idleUntil { page.isFinishing }
        }
        assertEquals(0, io { AppClass.appDb.scheduleEntryDao().getScheduleEntryAll().size })
    }

    @Test
    fun unpaidUsersAreSentToPremiumAndWithoutABabyToAddOne() {
        // Without a purchase the started activity is MainActivity, and a premium-feature toast is
        // shown.
        assertEquals(MainActivity::class.java, openSchedules(premium = false).javaClass)
        assertTrue(ShadowToast.showedToast(home.getString(R.string.premium_feature)))
        val list = openSchedules(premium = true)
        // The database was reset and holds no babies, so the list shows a No Baby Found popup;
        // closing it starts AddBabyActivity with from_sleep_schedule set.
        idleUntil { shadowOf(getApplication()).latestPopupWindow != null }
        val alert = shadowOf(getApplication()).latestPopupWindow.contentView
        assertEquals("No Baby Found", alert.findViewById<TextView>(R.id.tvAlertMessage).text)
        alert.findViewById<View>(R.id.btnClose).performClick()
        val add = next(list)
        assertEquals(AddBabyActivity::class.java, add.javaClass)
        assertTrue(add.intent.getBooleanExtra("from_sleep_schedule", false))
    }
}
