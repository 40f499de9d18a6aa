package com.ixnonor.babycare.ui

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.activities.FragmentHolderActivity
import com.ixnonor.babycare.ui.loggers.GrowthTrackerActivity
import com.ixnonor.babycare.ui.modules.SleepLogFragment
import com.ixnonor.babycare.ui.pages.HomeFragment
import com.ixnonor.babycare.utils.iapads.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J26-J29: screens that no other screen opens, opened with the extras their code reads. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @Before
    fun setUp() = resetDatabase()

    private fun intent(cls: Class<*>) = Intent(ApplicationProvider.getApplicationContext(), cls)

    @Test
    fun webPageLoadsItsUrl() {
        val page = Robolectric.buildActivity(WebPageActivity::class.java,
            intent(WebPageActivity::class.java).putExtra("url", "file:///android_asset/legal/terms.html")).setup().get()
        assertEquals("file:///android_asset/legal/terms.html", shadowOf(page.binding.webview).lastLoadedUrl)
    }

    @Test
    fun growthTrackerShowsItsLayout() {
        val growth = Robolectric.buildActivity(GrowthTrackerActivity::class.java).setup().get()
        assertNotNull(growth.findViewById<View>(R.id.imgBack))
    }

    @Test
    fun fragmentHolderShowsSleepLogAndSavesFromIt() {
        val baby = Baby(babyName = "Mia", dob = 1L)
        val id = io { AppClass.appDb.babyDao().insertBaby(baby) }.toInt()
        val holder = Robolectric.buildActivity(FragmentHolderActivity::class.java,
            intent(FragmentHolderActivity::class.java).putExtra("openPage", "sleep_page")
                .putExtra("baby", Gson().toJson(baby.copy(id = id)))).setup().get()
        val sleep = holder.supportFragmentManager.findFragmentById(R.id.main) as SleepLogFragment
        assertEquals("Mia", sleep.binding.tvBabyName.text.toString())

        listOf(sleep.binding.clickStartTime to 8, sleep.binding.clickEndTimeTime to 9).forEach { (view, hour) ->
            view.performClick()
            val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
            picker.updateTime(hour, 30)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        sleep.binding.buttonSave.performClick()
        idleUntil { io { AppClass.appDb.sleepDataDao().getDataSleepAll() }.isNotEmpty() }
        val saved = io { AppClass.appDb.sleepDataDao().getDataSleepAll() }.single()
        assertEquals(id, saved.baby)
        assertEquals(3_600_000L, saved.endTime!! - saved.starttime!!)
    }

    @Test
    fun homeFragmentShowsItsLayout() {
        val holder = Robolectric.buildActivity(FragmentHolderActivity::class.java).setup().get()
        holder.loadFragment(HomeFragment())
        idleUntil { holder.supportFragmentManager.findFragmentById(R.id.main)?.isResumed == true }
        val home = holder.supportFragmentManager.findFragmentById(R.id.main) as HomeFragment
        assertTrue(home.requireView().isShown)
    }
}
