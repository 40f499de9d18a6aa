/*
 * Tests the Videos tab against a local HTTP server that StubServers starts as a separate process
 * for each test, serving categories for the host name the app calls. Setup clears the database,
 * starts the server, and goes through the launcher and onboarding to home. It then waits until the
 * categories are saved to preferences. The tests drive the tab's and the player's WebViews by
 * handing URLs to their WebViewClients as a page link would, then follow the started activities
 * with next.
 */
package com.ixnonor.babycare.videos

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.StubServers
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Category
import com.ixnonor.babycare.models.VideoItem
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.activities.FavoritesVideosActivity
import com.ixnonor.babycare.ui.activities.VideoPlayerActivity
import com.ixnonor.babycare.ui.onboarding.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder

/** J20 Videos tab (categories from the server), J21 favourites from the player, J22 the favourites list. */
@RunWith(RobolectricTestRunner::class)
class VideosTest {
    /**
     * An external process; it is destroyed after each test so the next setup starts a fresh one.
     */
    private lateinit var server: Process
    private lateinit var home: Activity

    @Before
    fun startHome() {
        resetDatabase()
        server = StubServers.start("categories_server.py", "videos.example")
        home = leadOn(startFromLauncher())
        // Categories arrive in the background after home starts, and the first test reads them at
        // once, so setup waits for them.
        idleUntil { AppClass.appPref.getCategoriesList().isNotEmpty() }
        // Drops the intents fired during startup, so next(home) sees only what a test triggers.
        shadowOf(home).clearNextStartedActivities()
    }

    @After
    fun stop() = server.destroy()

    /**
     * Clicks a bottom-navigation item, then calls idleUntil with a condition that is already met.
     */
    private fun tab(item: Int) = home.findViewById<View>(item).performClick().also { idleUntil { true } }

    /** Follows a link of the Videos tab's page (onboarding/newhome.html). */
    private fun openCategory(category: String): VideoPlayerActivity {
        val web = home.findViewById<WebView>(R.id.webview)
        // The category must already be percent-encoded, as a page link would carry it.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://videos.example/videoCategory/$category")
        return next(home) as VideoPlayerActivity
    }

    @Test
    fun startStoresServedCategoriesAndTabLinksOpenPlayerOrPremium() {
        // The expected list is parsed with Gson from stubs/server/categories.json and must equal
        // the stored list element by element.
        val served = Gson().fromJson(File("stubs/server/categories.json").readText(), Array<Category>::class.java)
        assertEquals(served.toList(), AppClass.appPref.getCategoriesList())
        tab(R.id.item_home)
        val web = shadowOf(home.findViewById<WebView>(R.id.webview))
        assertTrue(web.lastLoadedUrl.startsWith("file:///android_asset/onboarding/newhome.html?appname=${home.packageName}&email="))
        val player = openCategory("Baby%20Sleep")
        // The player page gets the category as lurl, still percent-encoded.
        assertTrue(shadowOf(player.binding.webview).lastLoadedUrl.startsWith("file:///android_asset/player/playUnified.html?lurl=Baby%20Sleep&"))
        // The view is passed as null. The premium link is expected to start MainActivity.
        web.webViewClient.shouldOverrideUrlLoading(null, "http://videos.example/premium")
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun paidUserFavouritesTwoVideosAndPlaysThemFromSettings() {
        AppClass.appPref.putBoolean("purchased", true) // test setup only: a paid user
        tab(R.id.item_settings)
        home.findViewById<View>(R.id.clickFavVideos).performClick()
        val empty = next(home) as FavoritesVideosActivity
        // With no favourites saved, the list is expected to show its empty layout.
        idleUntil { empty.binding.noDataLayout.visibility == View.VISIBLE }

        tab(R.id.item_home)
        for (category in listOf("Baby Sleep", "Baby Bath")) {
            val player = openCategory(category.replace(" ", "%20"))
            val web = shadowOf(player.binding.webview)
            // The video the player page shows for a category, as its bridge URLs carry it.
            val id = category.lowercase().replace(" ", "-")
            // For "Baby Sleep" the id is "baby-sleep" and the thumbnail path ends in
            // thumb/baby-sleep.jpg; the same URL fills all three image fields.
            val thumb = "https://videos.example/videos_api/thumb/$id.jpg"
            // The item is turned into JSON, then form-encoded, so spaces become + and quotes
            // become %22 before it goes into the URL path.
            val item = URLEncoder.encode(Gson().toJson(VideoItem(id, category, thumb, thumb, thumb, category, category)), "UTF-8")
            // The toggle saves the favourite off the main thread, so the DAO is polled by id until
            // the row exists.
            web.webViewClient.shouldOverrideUrlLoading(player.binding.webview, "http://videohost.example/toggleVideoFav/$item")
            idleUntil { io { AppClass.appDb.vidFavDao().getVideoItemById(id) }.isNotEmpty() }
            // checkVideoFav is expected to answer the page by evaluating setFavStatus with the id
            // and true.
            web.webViewClient.shouldOverrideUrlLoading(player.binding.webview, "http://videohost.example/checkVideoFav/$item")
            idleUntil { web.lastEvaluatedJavascript == "setFavStatus(\"$id\",true)" }
        }

        tab(R.id.item_settings)
        home.findViewById<View>(R.id.clickFavVideos).performClick()
        val list = next(home) as FavoritesVideosActivity
        val rows = list.binding.rcViewFavVideos
        // Two favourites saved give two rows once the adapter has bound them.
        idleUntil { rows.childCount == 2 }
        // Row 1 holds Baby Sleep, the first of the two saved.
        val row = rows.getChildAt(1)
        assertEquals("Baby Sleep", row.findViewById<TextView>(R.id.tvTitle2).text.toString())
        assertEquals("Baby Sleep", row.findViewById<TextView>(R.id.tvSubTitle).text.toString())
        row.performClick()
        val player = next(list) as VideoPlayerActivity
        val url = shadowOf(player.binding.webview).lastLoadedUrl
        // Opened from the favourites list, the player gets ycode and ytitle, form-encoded as
        // "Baby+Sleep", instead of the lurl category used from the tab.
        assertTrue(url, url.startsWith("file:///android_asset/player/playUnified.html?ycode=baby-sleep&ytitle=Baby+Sleep&"))
    }
}
