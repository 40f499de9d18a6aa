package com.ixnonor.babycare.ui.activities

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityVideoPlayerBinding
import com.ixnonor.babycare.models.VideoItem
import com.ixnonor.babycare.ui.onboarding.BaseValues
import com.ixnonor.babycare.ui.onboarding.MainActivity
import com.ixnonor.babycare.utils.AppPref
import com.ixnonor.babycare.utils.handleNonPremiumClick
import com.ixnonor.babycare.utils.iapads.setWebSettings

import java.net.URLDecoder
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoPlayerActivity : AppCompatActivity() {
    lateinit var binding: ActivityVideoPlayerBinding
    /**
     * Set from the "playerLearningfragment" extra; when true, onCreate skips reading category and
     * videoItem, and the learning-series URL is built instead.
     */
    var isplayerLearningfragment: Boolean = false
    /**
     * Set only in non-learning mode when the JSON parse succeeds; initializeWebPage reads it only
     * when category is empty, so it must be initialised by then.
     */
    lateinit var videoItem: VideoItem
    var category: String = ""
    var ycode: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isplayerLearningfragment = intent.getBooleanExtra("playerLearningfragment", false)
        if (isplayerLearningfragment) {
            initializeWebPage()
        } else {
            try {
                // getStringExtra gives null for a missing extra, and toString() turns that into
                // the text "null", which the next line maps back to "".
                category = intent.getStringExtra("data").toString()
                Log.e("asdkljsladd", "category = " + category)
                if (category == "null") category = ""
            } catch (_: Exception) {
            }
            try {
                // Any parse failure is swallowed and leaves videoItem uninitialised.
                videoItem = Gson().fromJson(intent.getStringExtra("videoItem").toString(), VideoItem::class.java)

                Log.e("asdkljsladd", "videoItem = " + videoItem.toString())
            } catch (_: Exception) {
            }
            initializeWebPage()
        }
    }

    /**
     * Form-style encoding: "Baby Sleep" becomes "Baby+Sleep", and "&" becomes "%26".
     */
    fun String.encode(): String {
        return URLEncoder.encode(this, "UTF-8")
    }

    fun test() {
        binding.webview.visibility = View.VISIBLE
        setWebSettings(binding.webview)
        // The timestamp parameter changes on each call, so the query is never the same twice.
        val testUrl =
            "file:///android_asset/player/playUnified.html?lurl=Baby%20Allergies&email=&appname=baby.feeding.tracker.sleep&country=US&devid=DefaultID1&simcountry=us&version=1.0.2&versioncode=2&lang=en&inputlang=en&network=wifi&catlimit=21&loadcount=2&devtype=p&osver=35&mem=192&android&n2021&autoPlay&rstream&videos&backstack=true&timestamp=" + System.currentTimeMillis()
        binding.webview.loadUrl(testUrl)
        Log.e("dsasds", binding.webview.url.toString())
    }

    private fun initializeWebPage() {
        // Resumes the WebView before the new page is loaded into it.
        binding.webview.onResume()
        Log.e("asjkdsa", "initializeWebPage")
        binding.webview.visibility = View.VISIBLE
        setWebSettings(binding.webview)
        var urlParams = BaseValues(applicationContext).append_UrlParameters()
        var url = ""
        if (isplayerLearningfragment) {
            // Learning mode takes lurl from the "currentPlanName" preference, and ypos from
            // "videoPos" with a default of 0. URLEncoder.encode throws NullPointerException on
            // null, so the "code" and "title" extras must be present.
            url = "file:///android_asset/player/playUnified.html?lurl=" + URLEncoder.encode(
                getSharedPreferences(
                    packageName, MODE_PRIVATE
                ).getString("currentPlanName", ""), "UTF-8"
            ) + "&ycode=" + URLEncoder.encode(intent.getStringExtra("code"), "UTF-8") + "&ytitle=" + URLEncoder.encode(
                intent.getStringExtra("title"), "UTF-8"
            ) + "&ypos=" + intent.getIntExtra(
                "videoPos", 0
            ) + "&learnSeries&autoPlay&autoPlay&rstream&videos&backstack=true" + urlParams
        }
        if (isplayerLearningfragment) {
            Log.e("lessontest", url)
            binding.webview.loadUrl(url)
        } else {
            if (AppClass.appPref.isUserHasPremium()) {
                // Appended before either URL below is built, so both carry the premium flags.
                urlParams += "&data=1&datanew=1"
            }
            // The category goes into the query as given, without encoding, so it must already be
            // URL-safe.
            if (category != "") {

                binding.webview.loadUrl(
                    "file:///android_asset/player/playUnified.html?lurl=" + category + urlParams + "&autoPlay&rstream&videos&backstack=true"
                )
            } else if (videoItem.id != "") {

                Log.e("aslkj", "vidItem")
                val categories = AppPref(applicationContext).getCategoriesList()
                // The title is trimmed for ytitle; every value is URL-encoded, so an "&" or "#" in
                // it stays in its parameter. random() throws NoSuchElementException on an empty
                // category list.
                val playerPath = "playUnified.html?ycode=${videoItem.id.encode()}&ytitle=${
                    formatLurl(videoItem.title).encode()
                }$urlParams&ypub=${videoItem.publisher.encode()}&autoPlay&rstream&videos&backstack=true&nameinapp=${videoItem.title.encode()}&lurl=${
                    formatLurl(categories.random().category).encode()
                }"
                binding.webview.loadUrl("file:///android_asset/player/$playerPath")
            }

        }

        Log.e("adihalsds", binding.webview.url.toString())
        // Every override below returns true, so the WebView never follows a link by itself. Each
        // handled URL is either acted on in native code or loaded again with loadUrl.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // The player page reports favourite actions by navigating to marker URLs carrying the video item as JSON
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.e("ljdfhckdjhf", url.toString())

                // url!! throws if the WebView passes null. For a marker URL, the text after the
                // marker is URL-decoded into the VideoItem JSON.
                if (url!!.contains("http://videohost.example/toggleVideoFav/")) {
                    val videoItemRaw = url.split("http://videohost.example/toggleVideoFav/")[1]
                    val videoItemJson = URLDecoder.decode(videoItemRaw, "UTF-8")
                    Log.e("dklfhldsf", videoItemJson)
                    val favItem = Gson().fromJson(videoItemJson, VideoItem::class.java)
                    Log.e("lkfshfl", favItem.toString())
                    MainScope().launch {
                        withContext(Dispatchers.IO) {

                            // A non-premium user gets one favourite toggle. When the count is 0
                            // the toggle runs and the count becomes 1. After that, every toggle
                            // shows handleNonPremiumClick on the main thread instead.
                            if (!AppClass.appPref.isUserHasPremium()) {
                                if (AppClass.appPref.getFavouritesCount() == 0) {
                                    AppClass.appDb.vidFavDao().toggleFav(favItem)
                                    AppClass.appPref.setFavouriteCount(AppClass.appPref.getFavouritesCount() + 1)
                                } else {
                                    withContext(Dispatchers.Main) {
                                        handleNonPremiumClick(this@VideoPlayerActivity)
                                    }
                                }
                            } else {
                                AppClass.appDb.vidFavDao().toggleFav(favItem)
                            }
                        }
                    }
                }

                // Returning true cancels the WebView's own navigation, so player pages inside the
                // assets are loaded again explicitly.
                if (url.contains("file:///android_asset/player/playUnified")) {
                    binding.webview.loadUrl(url)
                }

                if (url.contains("http://videohost.example/checkVideoFav/")) {
                    Log.e("ljdfhckdjhf", "checkVideoFav")
                    val videoItemRaw = url.split("http://videohost.example/checkVideoFav/")[1]
                    val videoItemJson = URLDecoder.decode(videoItemRaw, "UTF-8")
                    val checkItem = Gson().fromJson(videoItemJson, VideoItem::class.java)
                    // Gson writes the id as a quoted, escaped JSON string, e.g. abc becomes "abc",
                    // so it can be put straight into the JavaScript call below.
                    val checkIdLiteral = Gson().toJson(checkItem.id)
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            val favItems = AppClass.appDb.vidFavDao().getVideoItemById(checkItem.id)
                            Log.e("djhksjf", favItems.toString())
                            withContext(Dispatchers.Main) {
                                try {
                                    // An empty result makes favItems[0] throw. The catch then
                                    // reports false, so the page always gets an answer.
                                    if (favItems[0].favStat == "1") {
                                        Log.e("djhksjf", "11111")
                                        binding.webview.evaluateJavascript(
                                            "setFavStatus($checkIdLiteral,true)", null
                                        )

                                    } else {
                                        Log.e("djhksjf", "222222")

                                        binding.webview.evaluateJavascript(
                                            "setFavStatus($checkIdLiteral,false)", null
                                        )
                                    }
                                } catch (e: Exception) {
                                    Log.e("djhksjf", "3333333 " + e.message)
                                    binding.webview.evaluateJavascript(
                                        "setFavStatus($checkIdLiteral,false)", null
                                    )
                                    e.printStackTrace()
                                }


                            }
                        }
                    }
                    Log.e("lkfshfl-1", checkItem.toString())
                }

                // Any URL containing "/premium" opens MainActivity with the fromCardView extra.
                // The current page stays where it is.
                if (url.contains("/premium")) {
                    try {
                        val intent = Intent(
                            this@VideoPlayerActivity.applicationContext,
                            MainActivity::class.java
                        )
                        intent.putExtra("fromCardView", "fromCardView")
                        this@VideoPlayerActivity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                return true
            }
        }
    }

    /**
     * Only trims whitespace. The callers URL-encode the result afterwards.
     */
    fun formatLurl(lurl: String): String {
        return lurl.trim()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any load, then drops history and the cache, including disk files. Loading
        // about:blank last ends any media the page was still playing.
        with(binding.webview) {
            stopLoading()
            clearHistory()
            clearCache(true)
            loadUrl("about:blank")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses every video element through script. The WebView itself is not paused here.
        binding.webview.evaluateJavascript(
            "(function() { " + "var videos = document.querySelectorAll('video'); " + "videos.forEach(function(video) { video.pause(); }); " + "})();", null
        )
    }

    override fun onResume() {
        // Resumes the WebView before super.onResume, matching the resume done in
        // initializeWebPage.
        binding.webview.onResume()
        super.onResume()
    }

    fun lessonPlayer() {

    }

}
