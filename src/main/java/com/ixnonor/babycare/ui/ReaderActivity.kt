/*
 * Shows scanned or passed-in text in a local HTML reader page and reads it aloud through Android
 * text-to-speech. onCreate starts the speech engine first, then takes the text from the "data"
 * extra, then loads the page. The page's WebViewClient carries traffic both ways: links the page
 * opens become commands, and the Kotlin side calls the page's JavaScript functions. Once the page
 * finishes loading, the text is handed to the page. The engine reports each finished utterance
 * back to the page. The engine lives in the tts field and is shut down in onDestroy.
 */
package com.ixnonor.babycare.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.speech.tts.Voice
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityReaderBinding
import com.ixnonor.babycare.models.ScanData
import com.ixnonor.babycare.ui.onboarding.BaseValues

import java.net.URLDecoder
import java.util.Locale

class ReaderActivity : AppCompatActivity() {
    /**
     * Both lateinit fields are set in onCreate: binding before anything else, and tts inside
     * initTTS before the page is loaded.
     */
    lateinit var binding: ActivityReaderBinding
    lateinit var tts: TextToSpeech

    /**
     * Text pushed to the page in onPageFinished, so it must be set before initializeWebPage runs.
     */
    var readText = ""
    var gson = Gson()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTTS()
        try{
            // An extra holding a ScanData JSON object supplies its scanTextData field. Any other
            // string fails to parse and is taken as raw text in the catch block.
            readText =  gson.fromJson(intent.getStringExtra("data"), ScanData::class.java).scanTextData
        }catch (e:Exception){
            // The raw text is also recorded as a new ScanData with the current time in
            // milliseconds and 0 as its last field.
            readText = intent.getStringExtra("data").toString()
            saveToScanDb(
                ScanData(
                    System.currentTimeMillis(),
                    readText,
                    0
                )
            )
        }


        // This runs after readText is resolved, because onPageFinished reads readText when the
        // page is done.
        initializeWebPage()


    }

    fun saveToScanDb(scanData: ScanData) {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebPage() {
        binding.webview.visibility = View.VISIBLE
        // The reader page needs JavaScript so that setTextData, stop and speechComplete can be
        // called into it. DOM storage is enabled alongside it.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        AppClass.appPref.defaultLanguage
        var mUrl =
            BaseValues(applicationContext).append_UrlParameters() + "&data=1&datanew=1"
        // The final URL is the bundled asset page plus the query string from BaseValues, with the
        // fixed pair data=1&datanew=1 appended.
        var url = "file:///android_asset/reader/readLoud.html?" + mUrl
        binding.webview.loadUrl(url)
        Log.e("adihalsd", binding.webview.url.toString())
        binding.webview.webViewClient = object : WebViewClient() {
            // Returning true for every request means the WebView never navigates away. Each URL
            // the page opens is treated only as a command, matched by substring.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.e("ljdfhckdjhf", request!!.url!!.toString())
                val data = request.url.toString()
                if (data.contains("/speakwithcallback/")) {
                    var parts = data.split("speakwithcallback/")
                    // For ".../speakwithcallback/Hello%20world", parts[1] is "Hello%20world",
                    // which decodes to "Hello world". URLDecoder also turns '+' into a space.
                    val result: String = URLDecoder.decode(parts[1], "UTF-8")
                    speakTextToSPeak(result)
                }

                if (data.contains("stopspeak")) {
                    tts.stop()
                    binding.webview.evaluateJavascript("javascript:stop()", null)
                }

                // Pausing is handled the same way as stopping: speech is cut off and the page's
                // stop() is called, so no resume position is kept here.
                if (data.contains("pausespeak")) {
                    tts.stop()
                    binding.webview.evaluateJavascript("javascript:stop()", null)

                }

                if (data.contains("/premium")) {
                }

                return true

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("dflsjkfsd", url.toString())

                // Escape characters that would end or interpolate the JS template literal
                val escapedText = readText
                    .replace("\\", "\\\\")
                    .replace("`", "\\`")
                    .replace("$", "\\\$")
                // The backslash is escaped first so that the backslashes added for ` and $ are not
                // doubled. For example, a`b$c becomes a\`b\$c inside the backtick string.
                binding.webview.evaluateJavascript(
                    "setTextData(`$escapedText`);",
                    null
                )
            }
        }
    }

    /**
     * QUEUE_FLUSH drops anything still speaking or queued, so each request replaces the previous
     * one. Empty text is ignored. The id "article_speak" is the one onDone later receives.
     */
    fun speakTextToSPeak(text: String) {

        if (tts != null) {
            if (text.length != 0) {

                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "article_speak")
            }
        }
    }



    fun initTTS() {
        try {
            // The init callback runs asynchronously once the engine is ready. Language, pitch,
            // rate, voice and the progress listener are only set there, and only if status is
            // SUCCESS.
            tts = TextToSpeech(applicationContext) { status ->
                try {
                    if (status == TextToSpeech.SUCCESS) {
                        var result = 0
                        try {
                            // The language the user chose in preferences (pref "lang").
                            val selectedLanguage = AppClass.appPref.defaultLanguage.ifEmpty { "en" }
                            if (selectedLanguage.equals("en")) {
                                // For "en", the device's default locale is used rather than a
                                // fixed English locale; other codes are lowercased into a Locale.
                                result = tts.setLanguage(Locale.getDefault())
                            } else {
                                result = tts.setLanguage(Locale(selectedLanguage.lowercase()))
                            }

                            tts?.setPitch(1.3F)
                            tts?.setSpeechRate(0.85F)
                            val voices = Voice("en-GB-SMTf00", Locale.UK, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null)
                            // The UK English voice only for English; a voice overrides the language.
                            if (selectedLanguage == "en") tts?.voice = voices
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // result stays 0 (LANG_AVAILABLE) if an exception is thrown before
                        // setLanguage returns, so this branch then logs success.
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "This Language is not supported")
                        } else {
                            Log.e("TTS", "Initilization Success!")
                        }
                        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                            override fun onStart(utteranceId: String) {}
                            // Tells the page through speechComplete() whenever an utterance
                            // finishes. TTS calls this on its own thread; the WebView only takes
                            // calls on the UI thread.
                            override fun onDone(utteranceId: String) = runOnUiThread {
                                try {

                                    binding.webview.evaluateJavascript("javascript:speechComplete("+")",
                                        null)

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onError(utteranceId: String) {}
                        })

                    } else {
                        Log.e("TTS", "Initilization Failed!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // These values are applied right after construction. A successful init callback later
            // replaces them with 1.3 and 0.85.
            tts.setPitch(1.17F)
            tts.setSpeechRate(0.86F)
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The engine is released with the screen, so speech stops and its service is let go.
    override fun onDestroy() {
        if (::tts.isInitialized) {
            tts.stop()
            tts.shutdown()
        }
        super.onDestroy()
    }
}
