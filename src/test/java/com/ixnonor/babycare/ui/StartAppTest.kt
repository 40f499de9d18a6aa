/*
 * Launches the app from its manifest launcher entry under Robolectric with native graphics, walks
 * the first-start flow, then saves a PNG of the screen reached. The companion helpers chain
 * together. startFromLauncher builds the launcher activity, moves the main looper past its delay
 * and hands off to next, which builds whatever activity the previous one started. leadOn presses
 * the onboarding action and calls next again. Other test classes import these helpers, so they
 * rely on the one-second wait and the buttonAction id used here.
 */
package com.ixnonor.babycare.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.ixnonor.babycare.R
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.onboarding.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Starts the app the way the launcher does; `tools/start-app` runs this class. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {

    @Test
    fun firstStartOnboardsThenLaterStartsGoHome() {
        // Cleared storage makes this launch a first start, which lands on onboarding.
        resetDatabase()
        val first = startFromLauncher()
        assertEquals(MainActivity::class.java, first.javaClass)
        val home = leadOn(first)
        assertEquals(HomeActivity::class.java, home.javaClass)
        // Onboarding is expected to store appOpened. The second launch relies on that flag to go
        // straight to home.
        assertTrue(AppClass.appPref.getBoolean("appOpened"))
        val second = startFromLauncher()
        assertEquals(HomeActivity::class.java, second.javaClass)
        // The loader is hidden by a real-time Timer after 2 s.
        idleUntil { (second as HomeActivity).binding.loadinglayout.visibility == View.GONE }
        assertEquals(R.id.item_record,
            second.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        println("On screen: ${second.javaClass.name}")
        // The relative path resolves against the test run's working directory.
        screenshot(second, File("target/screen.png"))
    }

    companion object {
        /** Launches the manifest's launcher activity, lets the splash delay pass, returns the next screen. */
        fun startFromLauncher(): Activity {
            val app = ApplicationProvider.getApplicationContext<AppClass>()
            // The intent comes from the manifest's launcher entry, so changing which activity
            // launches the app needs no change here.
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(
                Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            // Moves the main looper's clock on by one second so the launcher's delayed start runs.
            // A longer delay would leave no started intent, and next would then fail on a null.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            return next(splash)
        }

        /** Builds the activity that [from] started last, as Android would. */
        fun next(from: Activity): Activity {
            // nextStartedActivity takes the intent off the shadow's queue, so each started intent
            // is built at most once.
            val intent: Intent = shadowOf(from).nextStartedActivity
            return Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }

        /** Goes through the first-start screen to the one it leads on to. */
        fun leadOn(onboarding: Activity): Activity {
            onboarding.findViewById<View>(R.id.buttonAction).performClick()
            return next(onboarding)
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            // createBitmap throws on a zero width or height, which a view not yet laid out would
            // report, so both are raised to at least 1.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
                Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            // The quality of 100 is ignored for PNG, which is lossless.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }
    }
}
