package com.ixnonor.babycare.modules

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.healthlogs.addBaby
import com.ixnonor.babycare.healthlogs.pickRow
import com.ixnonor.babycare.healthlogs.pickTime
import com.ixnonor.babycare.healthlogs.popup
import com.ixnonor.babycare.healthlogs.type
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.ui.HomeActivity
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit.SECONDS

/** Helpers for the Record tab's modules as users reach them from the app's start (others in healthlogs). */

fun popupWindow() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

/** Title and message of the alert popup on screen, or null; closes it with its button. */
fun alert(): String? = popupWindow()?.takeIf { it.isShowing }?.contentView
    ?.takeIf { it.findViewById<View>(R.id.tvAlertMessage) != null }
    ?.let { v -> (v.text(R.id.tvAlertMessage) + " " + v.text(R.id.tvAlertSubMessage)).also { v.tap(R.id.btnClose) } }

/** Saves [babies], starts the app, taps module [id] on the Record tab; returns the screen it opens. */
fun openFromRecordTab(id: Int, vararg babies: String): Activity {
    babies.forEach { addBaby(it) }
    AppClass.appPref.putBoolean("appOpened", true)
    val home = startFromLauncher()
    idleMainLooper(2, SECONDS)
    shadowOf(home).clearNextStartedActivities()
    (home as HomeActivity).openTabById(R.id.item_record) // a save may have left Home on Overview
    idleMainLooper()
    val grid = home.findViewById<RecyclerView>(R.id.rcViewCategories)
    grid.scrollToPosition(id - 101)
    idleMainLooper()
    val before = popupWindow()
    grid.findViewHolderForAdapterPosition(id - 101)!!.itemView.performClick()
    idleUntil { shadowOf(home).peekNextStartedActivity() != null || popupWindow() !== before }
    if (shadowOf(home).peekNextStartedActivity() == null) return home
    return next(home).also { idleUntil { pager(it).adapter != null }; idleMainLooper() }
}

fun pager(a: Activity): ViewPager2 = a.findViewById(R.id.viewPager)

/** The root view of the page on screen. */
fun shownPage(a: Activity): View = (a as FragmentActivity).supportFragmentManager
    .findFragmentByTag("f${pager(a).currentItem}")!!.requireView()

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
fun View.shows(id: Int) = findViewById<View>(id).isShown

/** Clicks the view [id] as a user can: only when it is on screen. */
fun View.tap(id: Int) {
    check(shows(id)) { "${resources.getResourceEntryName(id)} is not shown" }
    findViewById<View>(id).performClick()
    idleMainLooper()
}

/** Taps Save, waits for the toast the save shows and returns its text. */
fun View.save(): String {
    val toasts = ShadowToast.shownToastCount()
    tap(R.id.buttonSave)
    idleUntil { ShadowToast.shownToastCount() > toasts }
    return ShadowToast.getTextOfLatestToast()
}

fun View.setTime(id: Int, hour: Int, minute: Int = 0) { tap(id); pickTime(hour, minute) }

/** Opens the list popup behind [id], taps the row [item] (or types it as a custom entry), then OK. */
fun View.pick(id: Int, item: String, custom: Boolean = false) {
    tap(id)
    val view = popup()
    if (custom) view.apply { findViewById<View>(R.id.etCustomData).requestFocus(); type(R.id.etCustomData, item) }
    else view.pickRow(R.id.rcView, item)
    view.tap(R.id.buttonOK)
}

/** Types [value] into the amount popup behind [id] and presses its button [done]. */
fun View.enterAmount(id: Int, value: String, done: Int) {
    tap(id)
    popup().apply { type(R.id.etAmount, value); tap(done) }
}
