/*
 * Checks how a module screen lays out its pages by baby. With no baby, opening a module alerts,
 * selects the baby tab and starts AddBabyActivity. With two babies, sleep has a page per baby and
 * its switch moves between them, wrapping around, while pumping has a single page. HomeActivity
 * opened for sleep with a baby's JSON starts a slider showing that baby, and pumping given a
 * babyId still shows its pager.
 */
package com.ixnonor.babycare.modules

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.healthlogs.addBaby
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.repo.getCategoryById
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.HomeActivity
import com.ixnonor.babycare.ui.activities.AddBabyActivity
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseModuleTest {
    @Before fun setUp() = resetDatabase()

    @Test
    fun noBabyLeadsToAddingOne() {
        val home = openFromRecordTab(101)
        assertEquals("No Baby Found Add At least one child", alert())
        assertEquals(R.id.item_baby, home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        assertEquals(AddBabyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun onePagePerBabySwitchWrapsPumpingHasOne() {
        val sleep = openFromRecordTab(101, "Ann", "Bob")
        assertEquals(2, pager(sleep).adapter!!.itemCount)
        assertEquals("Ann", shownPage(sleep).text(R.id.tvBabyName))
        idleUntil { shownPage(sleep).shows(R.id.clickSwitch) }
        // The switch goes from Ann to Bob and back to Ann, so from the last page it wraps to the
        // first.
        for (name in listOf("Bob", "Ann")) {
            shownPage(sleep).tap(R.id.clickSwitch)
            assertEquals(name, shownPage(sleep).text(R.id.tvBabyName))
        }
        assertEquals(1, pager(openFromRecordTab(104)).adapter!!.itemCount)
    }

    @Test
    fun babyIdExtraScrollsToThatBaby() {
        // Bob is the second of three babies, so the pager must settle on index 1.
        val bob = listOf("Ann", "Bob", "Cy").map { addBaby(it) }[1]
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("openPage", "sleep_page")
            .putExtra("baby", Gson().toJson(bob))).setup().get()
        val slider = Robolectric.buildActivity(PageSliderActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        idleUntil { pager(slider).adapter != null && pager(slider).currentItem == 1 }
        assertEquals("Bob", shownPage(slider).text(R.id.tvBabyName))
        // Pumping has one page for no baby; asked for a baby, it still takes its loading view down.
        val pumping = Robolectric.buildActivity(PageSliderActivity::class.java, Intent(home, PageSliderActivity::class.java)
            .putExtra("data", Gson().toJson(getCategoryById(104))).putExtra("babyId", bob.id!!)).setup().get()
        idleUntil { pager(pumping).adapter != null }
        assertTrue(pager(pumping).isShown)
    }
}
