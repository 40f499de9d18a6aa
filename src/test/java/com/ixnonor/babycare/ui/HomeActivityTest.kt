/*
 * Checks HomeActivity's startup, bottom navigation and back handling, and that the openPage extra
 * leads to the sleep page. The first test refuses the notification permission and follows the
 * dialog to the app's settings page, then visits every tab. It then presses back three times. The
 * first press returns to the overview tab with its filled icon. The second shows an exit dialog
 * whose negative button keeps the activity. The third shows the dialog again and confirms with the
 * positive button, which finishes the activity. The database is reset before each test.
 */
package com.ixnonor.babycare.ui

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.*
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import com.ixnonor.babycare.ui.pages.*
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Before
    fun setUp() = resetDatabase()

    @Test
    fun homeLoadsSwitchesTabsAndGoesBackToOverviewThenAsksToExit() {
        // The cast on the next line requires that, with appOpened set, the launcher lands directly
        // on HomeActivity.
        AppClass.appPref.putBoolean("appOpened", true)
        val home = startFromLauncher() as HomeActivity
        val loader = home.binding.loadinglayout
        // The loader starts visible and is expected to hide later on.
        assertEquals(View.VISIBLE, loader.visibility)
        val ask = shadowOf(home).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, ask.requestedPermissions.single())
        // Reporting a denial makes the activity show a dialog whose positive button opens this
        // app's details page in system settings.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        val toSettings = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        toSettings.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !toSettings.isShowing }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).nextStartedActivity.action)
        idleUntil { loader.visibility == View.GONE }

        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNav)
        fun tab(id: Int) = home.findViewById<View>(id).performClick().also { idleUntil { true } }
        fun shown() = home.supportFragmentManager.findFragmentById(R.id.mainLayout)!!.javaClass
        fun iconIs(item: Int, drawable: Int) = nav.menu.findItem(item).icon!!.constantState ==
                ContextCompat.getDrawable(home, drawable)!!.constantState
        // The Record tab's AddFragment is the first page shown.
        assertEquals(AddFragment::class.java, shown())
        for ((item, page) in listOf(R.id.item_home to VideosFragment::class.java,
                R.id.item_overview to OverViewPage::class.java, R.id.item_record to AddFragment::class.java,
                R.id.item_settings to SettingsFragment::class.java, R.id.item_baby to BabyFragment::class.java)) {
            tab(item)
            assertEquals(item, nav.selectedItemId)
            assertEquals(page, shown())
        }
        // Comparing constantState tells which drawable the menu item now uses; the selected Baby
        // tab shows its filled icon.
        assertTrue(iconIs(R.id.item_baby, R.drawable.icon_baby_filled))

        // Back from any tab other than the overview returns to the overview, and the Baby icon
        // goes back to its outline drawable.
        home.onBackPressed()
        idleUntil { true }
        assertEquals(R.id.item_overview, nav.selectedItemId)
        assertEquals(OverViewPage::class.java, shown())
        assertTrue(iconIs(R.id.item_overview, R.drawable.icon_overview_filled))
        assertTrue(iconIs(R.id.item_baby, R.drawable.icon_bmenu_baby_01))

        // Back on the overview asks before exiting; the negative button only closes the dialog.
        home.onBackPressed()
        val exit = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(home.getString(R.string.sure_exit_message), shadowOf(exit).message)
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { !exit.isShowing }
        assertFalse(home.isFinishing)
        home.onBackPressed()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog)
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { home.isFinishing }
    }

    @Test
    fun openPageExtrasOpenTheSleepPage() {
        val app = ApplicationProvider.getApplicationContext<AppClass>()
        // A fixed id of 7, so the babyId forwarded for sleep_page is known in advance.
        val baby = Baby(id = 7, babyName = "Mia")
        io { AppClass.appDb.babyDao().insertBaby(baby) }
        // sleep_page forwards the baby's id, 7, to PageSliderActivity; sleep_page_single forwards
        // none, so getIntExtra returns its default of -1.
        for ((page, babyId) in listOf("sleep_page" to 7, "sleep_page_single" to -1)) {
            val sleep = next(Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)
                .putExtra("openPage", page).putExtra("baby", Gson().toJson(baby))).setup().get())
            assertEquals(babyId, (sleep as PageSliderActivity).intent.getIntExtra("babyId", -1))
            val title = sleep.findViewById<TextView>(R.id.tvHeaderTitle)
            // The check passes once the slider's header reads the record_sleep string.
            idleUntil { title.text == app.getString(R.string.record_sleep) }
        }
    }
}
