package com.ixnonor.babycare.reader

import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.models.ScanData
import com.ixnonor.babycare.ui.ReaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J25: the reader shows its text and reads what is typed aloud through TextToSpeech. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun open(data: String) = Robolectric.buildActivity(ReaderActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), ReaderActivity::class.java).putExtra("data", data))
        .setup().get()

    @Test
    fun showsTextAndSpeaksTypedText() {
        val plain = open("Nap at 2 pm")
        val plainWeb = shadowOf(plain.binding.webview)
        plainWeb.webViewClient.onPageFinished(plain.binding.webview, plainWeb.lastLoadedUrl)
        assertEquals("setTextData(`Nap at 2 pm`);", plainWeb.lastEvaluatedJavascript)

        val reader = open(Gson().toJson(ScanData(1L, "Feed at `6` for \$2", 0)))
        val web = shadowOf(reader.binding.webview)
        assertTrue(web.lastLoadedUrl.startsWith("file:///android_asset/reader/readLoud.html?&email="))
        web.webViewClient.onPageFinished(reader.binding.webview, web.lastLoadedUrl)
        assertEquals("setTextData(`Feed at \\`6\\` for \\\$2`);", web.lastEvaluatedJavascript)

        val tts = shadowOf(reader.tts)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the engine is ready
        web.webViewClient.shouldOverrideUrlLoading(reader.binding.webview,
            request("http://reader.example/speakwithcallback/Sleep%20well%2C%20little%20one"))
        assertEquals("Sleep well, little one", tts.lastSpokenText)
        idleUntil { web.lastEvaluatedJavascript == "javascript:speechComplete()" }

        web.webViewClient.shouldOverrideUrlLoading(reader.binding.webview, request("http://reader.example/stopspeak"))
        assertTrue(tts.isStopped)
        assertEquals("javascript:stop()", web.lastEvaluatedJavascript)
    }
}
