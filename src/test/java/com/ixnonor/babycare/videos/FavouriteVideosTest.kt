package com.ixnonor.babycare.videos

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.StubServers
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.VideoItem
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.activities.FavoritesVideosActivity
import com.ixnonor.babycare.ui.activities.VideoPlayerActivity
import com.ixnonor.babycare.ui.onboarding.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** J21 favourites from the player page's bridge, J22 the favourites list. */
@RunWith(RobolectricTestRunner::class)
class FavouriteVideosTest {
    private val favs get() = io { AppClass.appDb.vidFavDao().getVideoItemAll() }.filter { it.favStat == "1" }

    @Before
    fun setUp() = resetDatabase()

    /** The video the player page shows for a category, as its favourite button sends it. */
    private fun pageItem(category: String): VideoItem {
        val id = category.lowercase().replace(Regex("[^a-z0-9]+"), "-")
        val thumb = "https://videos.example/videos_api/thumb/$id.jpg"
        return VideoItem(id, category, thumb, thumb, thumb, category, category)
    }

    /** Opens the player as the Videos tab does and presses the page's favourite button. */
    private fun favourite(category: String): VideoPlayerActivity {
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), VideoPlayerActivity::class.java).putExtra("data", category)).setup().get()
        val json = URLEncoder.encode(Gson().toJson(pageItem(category)), "UTF-8")
        shadowOf(player.binding.webview).webViewClient
            .shouldOverrideUrlLoading(player.binding.webview, "http://videohost.example/toggleVideoFav/$json")
        return player
    }

    @Test
    fun paidUserFavouritesTwoVideosUnpaidUserOnlyOne() {
        AppClass.appPref.putBoolean("purchased", true)
        favourite("Baby Sleep")
        val second = favourite("Baby Bath")
        idleUntil { favs.size == 2 }
        val web = shadowOf(second.binding.webview)
        val json = URLEncoder.encode(Gson().toJson(pageItem("Baby Bath")), "UTF-8")
        web.webViewClient.shouldOverrideUrlLoading(second.binding.webview, "http://videohost.example/checkVideoFav/$json")
        idleUntil { web.lastEvaluatedJavascript == "setFavStatus(\"baby-bath\",true)" }

        resetDatabase()
        AppClass.appPref.putBoolean("purchased", false)
        favourite("Tummy Time")
        idleUntil { favs.size == 1 }
        val refused = favourite("Baby Massage")
        idleUntil { shadowOf(refused).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(refused).nextStartedActivity.component!!.className)
        assertEquals(listOf("tummy-time"), favs.map { it.id })
    }

    @Test
    fun settingsFavouritesListsStoredVideosAndPlaysOne() {
        val server = StubServers.start("categories_server.py", "videos.example")
        try {
            val home = leadOn(startFromLauncher())
            idleUntil { AppClass.appPref.getCategoriesList().isNotEmpty() }
            home.findViewById<View>(R.id.item_settings).performClick()
            idleUntil { home.findViewById<View>(R.id.clickFavVideos) != null }
            shadowOf(home).clearNextStartedActivities()
            home.findViewById<View>(R.id.clickFavVideos).performClick()
            val empty = next(home) as FavoritesVideosActivity
            idleUntil { empty.binding.noDataLayout.visibility == View.VISIBLE }

            io { listOf("Baby Bath", "Baby Sleep").forEach { AppClass.appDb.vidFavDao().insertVideoItem(pageItem(it).apply { favStat = "1" }) } }
            home.findViewById<View>(R.id.clickFavVideos).performClick()
            val list = next(home) as FavoritesVideosActivity
            val rows = list.binding.rcViewFavVideos
            idleUntil { rows.adapter?.itemCount == 2 && rows.childCount == 2 }
            assertEquals(View.GONE, list.binding.noDataLayout.visibility)
            val row = rows.getChildAt(1)
            assertEquals("Baby Sleep", row.findViewById<android.widget.TextView>(R.id.tvTitle2).text.toString())
            assertEquals("Baby Sleep", row.findViewById<android.widget.TextView>(R.id.tvSubTitle).text.toString())

            row.performClick()
            val player = next(list) as VideoPlayerActivity
            val url = shadowOf(player.binding.webview).lastLoadedUrl
            assertTrue(url, url.startsWith("file:///android_asset/player/playUnified.html?ycode=baby-sleep&ytitle=Baby+Sleep&"))
        } finally {
            server.destroy()
        }
    }
}
