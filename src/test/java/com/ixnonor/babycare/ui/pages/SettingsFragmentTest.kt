/*
 * Walks each row of the settings tab on a home screen reached through the launcher, checking which
 * activity or intent each row starts. It then checks how the premium button reacts to the purchase
 * flag. The local open helper clicks a row and builds the started activity with next from
 * StartAppTest. Each check therefore reads from the queue of intents the home activity fired.
 */
package com.ixnonor.babycare.ui.pages

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.*
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.*
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.activities.*
import com.ixnonor.babycare.ui.onboarding.*
import com.ixnonor.babycare.ui.scheduler.SingleSchedulerView
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    /**
     * Each test starts from an empty database.
     */
    @Before
    fun setUp() = resetDatabase()

    @Test
    fun everySettingsRowOpensItsScreenOrIntent() {
        // With appOpened already set, the launcher goes straight to home instead of onboarding.
        AppClass.appPref.putBoolean("appOpened", true)
        val home = startFromLauncher()
        home.findViewById<View>(R.id.item_settings).performClick()
        idleUntil { home.findViewById<View>(R.id.tvAppVersion) != null }
        // Drops the intents fired while the tab opened, so next returns only the one from the
        // clicked row.
        shadowOf(home).clearNextStartedActivities()
        // The expected text is the app's version name and has to change with it.
        assertEquals("1.0.10", home.findViewById<TextView>(R.id.tvAppVersion).text.toString())
        fun open(row: Int): Activity {
            home.findViewById<View>(row).performClick()
            return next(home)
        }

        val prefs = open(R.id.clickChangePref) as MainActivity
        val radio = prefs.findViewById<RadioGroup>(R.id.radioLang)
        (radio.getChildAt(1) as RadioButton).performClick()
        prefs.findViewById<Button>(R.id.buttonAction).performClick()
        assertEquals("es", AppClass.appPref.defaultLanguage)
        assertTrue(prefs.isFinishing)
        // Opened from settings, the preferences screen finishes without starting another one,
        // unlike the first-start flow, which leads on to home.
        assertNull(shadowOf(prefs).nextStartedActivity)

        val premium = open(R.id.imgGetPremium)
        assertTrue(premium is MainActivity && premium.intent.hasExtra("fromCardView"))
        // The purchase attempt finishes asynchronously. The test expects the premium toast to have
        // been shown, the purchase-failed toast to come last, and no premium to be recorded.
        idleUntil { premium.isFinishing }
        assertTrue(ShadowToast.showedToast(premium.getString(R.string.premium_feature)))
        assertEquals(premium.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppClass.appPref.isUserHasPremium())

        assertTrue(open(R.id.clickFavVideos) is FavoritesVideosActivity)
        assertTrue(open(R.id.clickDailySchedule) is SingleSchedulerView)
        assertTrue(open(R.id.clickNotification) is NotificationSettingsActivity)
        for ((row, page) in listOf(R.id.clickPrivacyPolicy to "privacy", R.id.clickTerms to "terms")) {
            val legal = open(row) as PrivacyAndTerms
            assertEquals("file:///android_asset/legal/$page.html",
                shadowOf(legal.binding.privacyandtermsWebview).lastLoadedUrl)
        }

        // Sharing goes through a chooser, so the ACTION_SEND intent is read from the chooser's
        // EXTRA_INTENT.
        home.findViewById<View>(R.id.clickTellAFriend).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(home.packageName))

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.imgGetPremium).visibility)
        // The flag is set directly. Switching to another tab and back rebuilds the settings view,
        // and the two waits first see the old view gone, then the new one hiding the button.
        AppClass.appPref.putBoolean("purchased", true)
        home.findViewById<View>(R.id.item_baby).performClick()
        idleUntil { home.findViewById<View>(R.id.imgGetPremium) == null }
        home.findViewById<View>(R.id.item_settings).performClick()
        idleUntil { home.findViewById<View>(R.id.imgGetPremium)?.visibility == View.GONE }
    }
}
