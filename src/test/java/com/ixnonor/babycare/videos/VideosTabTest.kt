package com.ixnonor.babycare.videos

import android.view.View
import android.webkit.WebView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.StubServers
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.models.Category
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.StartAppTest.Companion.leadOn
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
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

/** J20: the Videos tab, with the categories HomeActivity fetched at start. */
@RunWith(RobolectricTestRunner::class)
class VideosTabTest {
    private lateinit var server: Process

    @Before
    fun setUp() {
        resetDatabase()
        server = StubServers.start("categories_server.py", "videos.example")
    }

    @After
    fun tearDown() = server.destroy()

    @Test
    fun startStoresServedCategoriesAndTabLinksOpenPlayerOrPremium() {
        val home = leadOn(startFromLauncher())
        val served = Gson().fromJson(File("stubs/server/categories.json").readText(), Array<Category>::class.java)
        idleUntil { AppClass.appPref.getCategoriesList().isNotEmpty() }
        assertEquals(served.toList(), AppClass.appPref.getCategoriesList())

        home.findViewById<View>(R.id.item_home).performClick()
        idleUntil { home.findViewById<WebView>(R.id.webview) != null }
        val web = shadowOf(home.findViewById<WebView>(R.id.webview))
        assertTrue(web.lastLoadedUrl.startsWith(
            "file:///android_asset/onboarding/newhome.html?appname=${home.packageName}&email=&appname="))
        assertTrue(home.assets.open("onboarding/newhome.html").reader().readText()
            .contains("'http://videos.example/videoCategory/' + encodeURIComponent(name)"))

        shadowOf(home).clearNextStartedActivities()
        web.webViewClient.shouldOverrideUrlLoading(null, "http://videos.example/videoCategory/Baby%20Sleep")
        val player = next(home) as VideoPlayerActivity
        assertTrue(shadowOf(player.binding.webview).lastLoadedUrl
            .startsWith("file:///android_asset/player/playUnified.html?lurl=Baby%20Sleep&email="))

        web.webViewClient.shouldOverrideUrlLoading(null, "http://videos.example/premium")
        val premium = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, premium.component!!.className)
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"))
    }
}
