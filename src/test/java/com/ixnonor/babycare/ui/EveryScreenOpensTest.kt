/*
 * Checks that every activity of the app can be built and resumed with the intent extras its code
 * reads, that each HomeActivity tab shows its fragment, and that every app layout inflates. Before
 * each test one baby is inserted and read back, so JSON extras carry a stored row with its id.
 * open runs an activity through Robolectric's full setup. assertResumed then checks that neither
 * the activity nor any of its fragments stopped short of RESUMED or finished. Native graphics mode
 * is used so two screens can be drawn to image files under target.
 */
package com.ixnonor.babycare.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.ScanData
import com.ixnonor.babycare.repo.getCategories
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.activities.*
import com.ixnonor.babycare.ui.loggers.GrowthTrackerActivity
import com.ixnonor.babycare.ui.modules.EditModuleActivity
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import com.ixnonor.babycare.ui.onboarding.MainActivity
import com.ixnonor.babycare.ui.onboarding.PrivacyAndTerms
import com.ixnonor.babycare.ui.pages.*
import com.ixnonor.babycare.ui.scheduler.ListSchedules
import com.ixnonor.babycare.ui.scheduler.SingleSchedulerView
import com.ixnonor.babycare.ui.scheduler.TrackerPageWeb
import com.ixnonor.babycare.utils.iapads.PremiumPageActivity
import com.ixnonor.babycare.utils.iapads.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Every screen of the manifest opens with the extras its code reads; tabs and popup layouts inflate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EveryScreenOpensTest {
    private val app = ApplicationProvider.getApplicationContext<AppClass>()
    private lateinit var baby: Baby

    @Before
    fun oneBaby() {
        resetDatabase()
        // The id returned by insertBaby is used to read the baby back, so later extras hold the
        // stored row, id included.
        val id = io { AppClass.appDb.babyDao().insertBaby(Baby(null, "Mia", dob = 1_600_000_000_000L, imageId = R.drawable.baby_avatar_01, gender = "girl")) }
        baby = io { AppClass.appDb.babyDao().getBabyById(id)!! }
    }

    private fun open(cls: Class<out Activity>, vararg extras: Pair<String, Any>): FragmentActivity {
        val intent = Intent(app, cls)
        // Int values go in as Int extras and everything else as its toString; JSON and plain text
        // arrive as strings, and a Long would too.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        // setup runs the activity through create, start, resume and visible; the cast fails for
        // any activity that is not a FragmentActivity.
        return Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity
    }

    private fun assertResumed(a: FragmentActivity, hostsFragment: Boolean = false) {
        // For activities that attach a fragment later, waits for one to appear; otherwise an empty
        // fragment list would pass the loop below without checking anything.
        if (hostsFragment) idleUntil { a.supportFragmentManager.fragments.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        // Fails if the activity called finish while being set up, for example when an extra it
        // reads does not suit it.
        assertFalse("${a.javaClass.simpleName} finished", a.isFinishing)
        assertEquals(a.javaClass.simpleName, Lifecycle.State.RESUMED, a.lifecycle.currentState)
        a.supportFragmentManager.fragments.forEach {
            assertEquals(it.javaClass.simpleName, Lifecycle.State.RESUMED, it.lifecycle.currentState)
        }
    }

    @Test
    fun everyActivityReachesResumed() {
        val babyJson = Gson().toJson(baby)
        // One hour in the past, so the start, the end ten minutes later and the timestamp all lie
        // before now.
        val t = System.currentTimeMillis() - 3_600_000
        // One record that each Data* class of EditModuleActivity reads its own fields from.
        val record = """{"id":1,"baby":${baby.id},"starttime":$t,"endTime":${t + 600_000},"endtime":${t + 600_000},
            "activity":"Bath","feedingType":"bottle","unit":"oz","amount":2.0,"duration":600,"timestamp":$t,
            "updatedTime":$t,"food":"Rice","foodQuantity":"1 spoon","reaction":"Liked","medicine":1,
            "changingTime":$t,"type":"pee","fill":"light","time":$t,"heightInCm":50.0,"weightInKg":3.5,
            "headCircumferenceInCm":35.0,"heightUnit":"cm","weightUnit":"kg","headCircumUnit":"cm","temperature":37.0}"""
        // These activities are opened with no extras at all.
        val plain = listOf(SplashScreen::class.java, MainActivity::class.java, AddBabyActivity::class.java,
            SelectBabyActivity::class.java, FavoritesVideosActivity::class.java, ManageMedicineActivity::class.java,
            NotificationSettingsActivity::class.java, ListSchedules::class.java, SingleSchedulerView::class.java,
            GrowthTrackerActivity::class.java)
        plain.forEach { assertResumed(open(it)) }
        assertResumed(open(AddBabyActivity::class.java, "baby" to babyJson))
        assertResumed(open(MainActivity::class.java, "changePrefs" to "changePrefs"))
        assertResumed(open(PrivacyAndTerms::class.java, "privacy" to "privacy"))
        assertResumed(open(PrivacyAndTerms::class.java, "termsofuse" to "termsofuse"))
        assertResumed(open(ReaderActivity::class.java, "data" to Gson().toJson(ScanData(t, "Hello baby", 1))))
        assertResumed(open(WebPageActivity::class.java, "url" to "https://example.com/"))
        assertResumed(open(PremiumPageActivity::class.java, "type" to 1))
        assertResumed(open(PremiumPageActivity::class.java, "type" to 2))
        assertResumed(open(VideoPlayerActivity::class.java, "data" to "Baby Sleep"))
        assertResumed(open(TrackerPageWeb::class.java, "type" to "new", "data" to babyJson))
        // FragmentHolderActivity hosts a fragment, so assertResumed is told to wait for one.
        assertResumed(open(FragmentHolderActivity::class.java, "openPage" to "sleep_page", "baby" to babyJson), true)
        // Each category is opened twice: in PageSliderActivity with the category as JSON, and in
        // EditModuleActivity keyed by its id with the shared record.
        getCategories().forEach { module ->
            assertResumed(open(PageSliderActivity::class.java, "data" to Gson().toJson(module)), true)
            assertResumed(open(EditModuleActivity::class.java, "dataLogType" to module.id, "data" to record), true)
        }
        // babyId is an Int, so open passes it through as an Int extra.
        val slider = open(PageSliderActivity::class.java, "data" to Gson().toJson(getCategories()[0]), "babyId" to baby.id!!)
        assertResumed(slider, true)
        // The screenshot helper from StartAppTest draws the resumed slider into
        // target/screen-sleep.png.
        StartAppTest.screenshot(slider, File("target/screen-sleep.png"))
    }

    @Test
    fun homeTabsAndPopupLayoutsInflate() {
        val home = open(HomeActivity::class.java)
        idleUntil { home.findViewById<View>(R.id.loadinglayout).visibility == View.GONE } // the 2 s loader
        assertResumed(home, true)
        StartAppTest.screenshot(home, File("target/screen-home.png"))
        val tabs = listOf(R.id.item_home to VideosFragment::class.java, R.id.item_overview to OverViewPage::class.java,
            R.id.item_record to AddFragment::class.java, R.id.item_baby to BabyFragment::class.java,
            R.id.item_settings to SettingsFragment::class.java)
        // Each tab click must put that tab's class into mainLayout and leave the activity and its
        // fragments resumed.
        for ((item, cls) in tabs) {
            home.findViewById<View>(item).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(cls, home.supportFragmentManager.findFragmentById(R.id.mainLayout)!!.javaClass)
            assertResumed(home)
        }
        // Every layout of the app, popups and dialogs included, inflates in the app's theme.
        val parent = FrameLayout(home)
        // The fields of R.layout are filtered to names that have a file under src/main/res/layout,
        // which limits the loop to the app's own layouts.
        R.layout::class.java.fields.filter { File("src/main/res/layout/${it.name}.xml").exists() }.forEach {
            // getInt(null) reads the static resource id. Inflating against a parent without
            // attaching it applies layout params in the activity's theme, and the test fails on
            // any layout that cannot be built.
            home.layoutInflater.inflate(it.getInt(null), parent, false)
        }
    }
}
