/*
 * Drives screens opened straight from an intent under Robolectric and checks what they show, store
 * and call. Each test builds its activity through the private open helper, which copies string
 * extras into the launching intent and runs the full lifecycle. The reader test also hands
 * built-by-hand WebResourceRequest objects to the WebView client to imitate links clicked in the
 * page. The database test clears state with resetDatabase first. It reads and waits through io and
 * idleUntil, so its assertions run only after the background insert has landed.
 */
package com.ixnonor.babycare.ui

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.ScanData
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.activities.FragmentHolderActivity
import com.ixnonor.babycare.ui.loggers.GrowthTrackerActivity
import com.ixnonor.babycare.ui.modules.SleepLogFragment
import com.ixnonor.babycare.ui.onboarding.MainActivity
import com.ixnonor.babycare.ui.pages.HomeFragment
import com.ixnonor.babycare.utils.iapads.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** J25-J29: screens no other screen opens, opened with the extras their code reads. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    /**
     * The reified T lets one helper name both the intent target and the class to build. setup()
     * runs create, start and resume, so the returned activity has already inflated its views. Only
     * String extras can be passed.
     */
    private inline fun <reified T : android.app.Activity> open(vararg extras: Pair<String, String>): T =
        Robolectric.buildActivity(T::class.java, Intent(ApplicationProvider.getApplicationContext(), T::class.java)
            .apply { extras.forEach { putExtra(it.first, it.second) } }).setup().get()

    /**
     * A minimal request for the request-taking overload of shouldOverrideUrlLoading. Only the URL
     * varies, parsed from the string; the other answers are fixed to what a top-level GET link
     * click would report.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun readerShowsItsTextAndSpeaksTypedText() {
        // The language is stored through the preferences screen before the reader opens. This lets
        // the text-to-speech check below show that the reader follows the stored choice.
        val prefs = open<MainActivity>("changePrefs" to "1") // the user picks French
        // The button is found by its label rather than its index, so the test does not depend on
        // the order of languages in the group.
        prefs.findViewById<RadioGroup>(R.id.radioLang).run { (0 until childCount).map { getChildAt(it) as RadioButton } }
            .first { it.text == "Français" }.performClick()
        prefs.findViewById<View>(R.id.buttonAction).performClick()
        // The ScanData goes in as JSON under the "data" extra. Its text holds backticks so that
        // their escaping can be checked.
        val screen = Robolectric.buildActivity(ReaderActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
            ReaderActivity::class.java).putExtra("data", Gson().toJson(ScanData(1L, "Nap at `2`", 0)))).setup()
        val reader = screen.get()
        val web = shadowOf(reader.binding.webview)
        assertTrue(web.lastLoadedUrl.startsWith("file:///android_asset/reader/readLoud.html?&email="))
        // onPageFinished is called by hand because the shadow WebView loads no page. The expected
        // script wraps the text in a JavaScript template literal, so each backtick of "Nap at `2`"
        // must come out as \` (written \\` in Kotlin).
        web.webViewClient.onPageFinished(reader.binding.webview, web.lastLoadedUrl)
        assertEquals("setTextData(`Nap at \\`2\\``);", web.lastEvaluatedJavascript)

        val tts = shadowOf(reader.tts)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is ready
        assertEquals(Locale("fr"), tts.currentLanguage) // no English voice set over it
        assertNull(tts.currentVoice)
        // The text after speakwithcallback is percent-encoded. The next assertion expects %20 and
        // %2C to be decoded back to a space and a comma before the text is spoken.
        web.webViewClient.shouldOverrideUrlLoading(reader.binding.webview,
            request("http://reader.example/speakwithcallback/Sleep%20well%2C%20little%20one"))
        assertEquals("Sleep well, little one", tts.lastSpokenText)
        // Speaking finishes asynchronously, so the test waits for the reader to call back into the
        // page. The expected string keeps its javascript: prefix exactly as evaluated.
        idleUntil { web.lastEvaluatedJavascript == "javascript:speechComplete()" }
        web.webViewClient.shouldOverrideUrlLoading(reader.binding.webview, request("http://reader.example/stopspeak"))
        assertTrue(tts.isStopped)
        // destroy() on the controller runs onDestroy, which the next assertion expects to shut the
        // engine down.
        screen.destroy()
        assertTrue(tts.isShutdown) // the engine goes with the screen
    }

    @Test
    fun webPageGrowthTrackerAndHomeFragmentOpen() {
        // The url extra is expected to be loaded unchanged.
        val page = open<WebPageActivity>("url" to "file:///android_asset/legal/terms.html")
        assertEquals("file:///android_asset/legal/terms.html", shadowOf(page.binding.webview).lastLoadedUrl)
        // GrowthTrackerActivity gets no extras. This check only shows that its layout inflated.
        assertNotNull(open<GrowthTrackerActivity>().findViewById<View>(R.id.imgBack))
        val holder = open<FragmentHolderActivity>()
        holder.loadFragment(HomeFragment())
        // Waits until the fragment found in R.id.main has a view that is on screen, so the
        // transaction started by loadFragment has been carried out.
        idleUntil { holder.supportFragmentManager.findFragmentById(R.id.main)?.view?.isShown == true }
    }

    @Test
    fun fragmentHolderShowsSleepLogAndSavesFromIt() {
        // Clearing the database lets single() below see only the row this test saves.
        resetDatabase()
        val baby = Baby(babyName = "Mia", dob = 1L)
        // The baby is inserted first so its generated id is known. The copy carrying that id is
        // what the holder receives, and the saved sleep row must point back to it.
        val id = io { AppClass.appDb.babyDao().insertBaby(baby) }.toInt()
        // With openPage "sleep_page" and a baby extra, the holder is expected to put a
        // SleepLogFragment straight into R.id.main.
        val holder = open<FragmentHolderActivity>("openPage" to "sleep_page", "baby" to Gson().toJson(baby.copy(id = id)))
        val sleep = holder.supportFragmentManager.findFragmentById(R.id.main) as SleepLogFragment
        assertEquals("Mia", sleep.binding.tvBabyName.text.toString())
        // Sets the start to 8:30 and the end to 9:30. Each click opens a TimePickerDialog, and
        // updateTime followed by the positive button acts as the user confirming a time.
        listOf(sleep.binding.clickStartTime to 8, sleep.binding.clickEndTimeTime to 9).forEach { (view, hour) ->
            view.performClick()
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(hour, 30)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        sleep.binding.buttonSave.performClick()
        // The save runs off the main thread, so the DAO is polled until a row appears.
        idleUntil { io { AppClass.appDb.sleepDataDao().getDataSleepAll() }.isNotEmpty() }
        val saved = io { AppClass.appDb.sleepDataDao().getDataSleepAll() }.single()
        assertEquals(id, saved.baby)
        // 9:30 minus 8:30 is 60 minutes, which is 60 × 60 × 1000 = 3,600,000 ms.
        assertEquals(3_600_000L, saved.endTime!! - saved.starttime!!)
        // Recreated (as on rotation), it shows the one restored page: back closes it.
        val again = Robolectric.buildActivity(FragmentHolderActivity::class.java, holder.intent).setup().recreate().get()
        // If recreation had added the page again over the restored one, back would pop that copy
        // and the activity would still be running.
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
