/*
 * Robolectric tests of the premium prompts shown over successive launches and of the gates in
 * front of premium features. The test BillingClient answers unpaid unless a product id has been
 * added to TEST_PAID_PRODUCT_IDS. buyEndsUnpaid runs a buy action, waits for the purchase-failed
 * toast and checks the premium flag stays false. unpaidPath runs a gate, waits for the
 * premium-feature toast and returns the MainActivity intent it started with "fromCardView". The
 * database is reset before each test and the paid ids are cleared after it.
 */
package com.ixnonor.babycare.premium

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.ixnonor.babycare.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.models.VideoItem
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.activities.VideoPlayerActivity
import com.ixnonor.babycare.ui.onboarding.MainActivity
import com.ixnonor.babycare.ui.scheduler.ListSchedules
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.utils.iapads.PremiumPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /**
     * The application context, used for strings and for the shadow that reports the latest popup
     * window.
     */
    private val app = ApplicationProvider.getApplicationContext<AppClass>()

    /**
     * Each test starts from an empty database.
     */
    @Before
    fun setUp() = resetDatabase()

    /**
     * The paid id set is static, so it is cleared after each test.
     */
    @After
    fun tearDown() = BillingClient.TEST_PAID_PRODUCT_IDS.clear()

    /** A buy action reaches the stand-in, which answers unpaid: the user is told, prefs stay unset. */
    private fun buyEndsUnpaid(buy: () -> Unit) {
        // Clears earlier toasts so that an earlier purchase-failed toast cannot end the wait
        // below.
        ShadowToast.reset()
        buy()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.purchase_failed) }
        assertFalse(AppClass.appPref.isUserHasPremium())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun splashOffer() {
        // The latest dialog is taken to be the premium splash offer, which must be showing.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        buyEndsUnpaid { dialog.findViewById<View>(R.id.btnClickGetOffer).performClick() }
    }

    private fun premiumPage(home: Activity, type: Int) {
        // The premium page's type extra, read with 1 as the default when absent.
        val page = next(home) as PremiumPageActivity
        assertEquals(type, page.intent.getIntExtra("type", 1))
        // The page loads its HTML from the app's assets.
        val web = shadowOf(page.binding.webView)
        assertTrue(web.lastLoadedUrl.startsWith("file:///android_asset/premium/premium.html"))
        // Feeds the page client the buy link, as a tap in the page would, which starts the
        // purchase.
        buyEndsUnpaid { web.webViewClient.shouldOverrideUrlLoading(page.binding.webView, PremiumPageActivity.BUY_URL) }
    }

    @Test
    fun launchesOneToSevenShowEachPromptAndEveryBuyEndsUnpaid() {
        leadOn(startFromLauncher()).also { splashOffer() }                 // 1: premium splash
        // The second launch shows the one-time offer view on home instead of a dialog.
        val home2 = startFromLauncher().also { idle() }                    // 2: one-time offer
        val offer = home2.findViewById<View>(R.id.popuppremium)
        assertEquals(View.VISIBLE, offer.visibility)
        buyEndsUnpaid { offer.findViewById<View>(R.id.buttonAction).performClick() }
        startFromLauncher().also { idle() }                                // 3: 7-day dialog
        val sevenDay = ShadowDialog.getLatestDialog()
        assertTrue(sevenDay.isShowing)
        buyEndsUnpaid { sevenDay.findViewById<View>(R.id.topchiptext).performClick() }
        premiumPage(startFromLauncher(), 1)                                // 4
        startFromLauncher().also { splashOffer() }                         // 5
        premiumPage(startFromLauncher(), 2)                                // 6
        premiumPage(startFromLauncher().also { splashOffer() }, 1)         // 7: splash + page
        // After seven launches the stored open count reads 0; the default -1 would mean it was
        // never written.
        assertEquals(0, AppClass.appPref.sharedPref.getInt("USER_APP_OPENED_COUNT", -1))
    }

    /** A gate tells the user it is premium and opens the offer screen (MainActivity "fromCardView"). */
    private fun unpaidPath(from: Activity, gate: () -> Unit): Intent {
        // Clears earlier toasts so the wait below sees only this gate's toast.
        ShadowToast.reset()
        gate()
        idleUntil { ShadowToast.showedToast(app.getString(R.string.premium_feature)) }
        // Takes the started intent off the queue, so the next gate is checked against its own
        // intent.
        val offer = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, offer.component!!.className)
        assertEquals("fromCardView", offer.getStringExtra("fromCardView"))
        return offer
    }

    /**
     * Sets a date field in the range popup to today plus daysFromToday days, through its
     * DatePickerDialog.
     */
    private fun pickDate(popup: View, field: Int, daysFromToday: Int) {
        popup.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun everyGateTakesTheUnpaidPath() {
        val home = leadOn(startFromLauncher()).also { idle() }
        val offer = unpaidPath(home) { home.findViewById<View>(R.id.clickSleepChedule).performClick() }
        lateinit var offerScreen: Activity
        // Building MainActivity from the offer intent starts a purchase, which fails; the screen
        // then finishes.
        buyEndsUnpaid { offerScreen = Robolectric.buildActivity(MainActivity::class.java, offer).setup().get() }
        assertTrue(offerScreen.isFinishing)

        home.findViewById<View>(R.id.item_overview).performClick().also { idle() }
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // The Week tab is gated, and the selection falls back to tab 0.
        unpaidPath(home) { tabs.getTabAt(1)!!.select() }
        assertEquals(0, tabs.selectedTabPosition)
        tabs.getTabAt(2)!!.select()
        home.findViewById<View>(R.id.filterDateLayout).performClick()
        val range = shadowOf(app).latestPopupWindow.contentView
        // Four days back to today: unpaid, this range is refused on OK, while OverviewTest applies
        // narrower ranges unpaid.
        pickDate(range, R.id.etStartDate, -4)
        pickDate(range, R.id.etEndDate, 0)
        unpaidPath(home) { range.findViewById<View>(R.id.buttonOK).performClick() }

        home.findViewById<View>(R.id.item_home).performClick().also { idle() }
        val videos = home.findViewById<WebView>(R.id.webview)
        // A video category link on the home web view starts VideoPlayerActivity.
        shadowOf(videos).webViewClient.shouldOverrideUrlLoading(videos, "http://videos.example/videoCategory/Sleep")
        val player = next(home) as VideoPlayerActivity
        // Sends the player's web client a toggle-favourite link carrying a VideoItem as
        // URL-encoded JSON.
        val fav = { id: String ->
            val item = Gson().toJson(VideoItem(id, "channel", "", "", "", "publisher", "title $id"))
            shadowOf(player.binding.webview).webViewClient.shouldOverrideUrlLoading(player.binding.webview,
                "http://videohost.example/toggleVideoFav/" + URLEncoder.encode(item, "UTF-8"))
        }
        // The first favourite is saved without a gate.
        fav("v1")
        idleUntil { AppClass.appPref.getFavouritesCount() == 1 }
        // The second favourite is refused as premium.
        unpaidPath(player) { fav("v2") }

        home.findViewById<View>(R.id.item_settings).performClick().also { idle() }
        unpaidPath(home) { home.findViewById<View>(R.id.imgGetPremium).performClick() }
        assertFalse(AppClass.appPref.isUserHasPremium())
    }

    @Test
    fun aPaidPurchaseSetsTheFlagAndOpensTheGates() {
        // Marks the product id as paid, so the purchase succeeds.
        BillingClient.TEST_PAID_PRODUCT_IDS.add("6month_premium_ios3")
        val home = leadOn(startFromLauncher()).also { idle() }
        // The offer button of the splash dialog shown on the first launch.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnClickGetOffer).performClick()
        idleUntil { AppClass.appPref.isUserHasPremium() }
        // The paid purchase also sets the six-month subscription flag.
        assertTrue(AppClass.appPref.getBoolean("sixMonthSubscribed"))
        home.findViewById<View>(R.id.clickSleepChedule).performClick()
        // With premium, the sleep schedule opens ListSchedules instead of the offer screen.
        assertEquals(ListSchedules::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.item_overview).performClick().also { idle() }
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        idle()
        // The Week tab stays selected once the user has premium.
        assertEquals(1, tabs.selectedTabPosition)
    }
}
