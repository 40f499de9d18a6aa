package com.ixnonor.babycare.modules

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.ui.HomeActivity
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit.SECONDS

val db get() = AppClass.appDb
fun popup() = shadowOf(ApplicationProvider.getApplicationContext<AppClass>()).latestPopupWindow

/** Title and message of the alert popup on screen, or null; closes it with its button. */
fun alert(): String? = popup()?.takeIf { it.isShowing }?.contentView
    ?.takeIf { it.findViewById<View>(R.id.tvAlertMessage) != null }
    ?.let { v -> (v.text(R.id.tvAlertMessage) + " " + v.text(R.id.tvAlertSubMessage)).also { v.tap(R.id.btnClose) } }

/** Saves [babies], starts the app, taps module [id] on the Record tab; returns the screen it opens. */
fun openModule(id: Int, vararg babies: String): Activity {
    babies.forEach { io { db.babyDao().insertBaby(Baby(null, it)) } }
    AppClass.appPref.putBoolean("appOpened", true)
    val home = startFromLauncher()
    idleMainLooper(2, SECONDS)
    shadowOf(home).clearNextStartedActivities()
    (home as HomeActivity).openTabById(R.id.item_record) // a save may have left Home on Overview
    idleMainLooper()
    val grid = home.findViewById<RecyclerView>(R.id.rcViewCategories)
    grid.scrollToPosition(id - 101)
    idleMainLooper()
    val before = popup()
    grid.findViewHolderForAdapterPosition(id - 101)!!.itemView.performClick()
    idleUntil { shadowOf(home).peekNextStartedActivity() != null || popup() !== before }
    if (shadowOf(home).peekNextStartedActivity() == null) return home
    return next(home).also { idleUntil { pager(it).adapter != null }; idleMainLooper() }
}

fun pager(a: Activity): ViewPager2 = a.findViewById(R.id.viewPager)

/** The root view of the page on screen. */
fun page(a: Activity): View = (a as FragmentActivity).supportFragmentManager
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

/** Opens the time picker behind [id], sets [hour]:[minute] and presses OK. */
fun View.pickTime(id: Int, hour: Int, minute: Int = 0) {
    tap(id)
    (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
        .getButton(BUTTON_POSITIVE).performClick()
    idleMainLooper()
}

/** Opens the list popup behind [id], taps the row [item] (or types it as a custom entry), then OK. */
fun View.pick(id: Int, item: String, custom: Boolean = false) {
    tap(id)
    val view = popup()!!.contentView
    if (custom) view.findViewById<EditText>(R.id.etCustomData).apply { requestFocus(); setText(item) }
    else view.findViewById<RecyclerView>(R.id.rcView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.text(R.id.tvData) == item }.performClick()
    }
    view.tap(R.id.buttonOK)
}

/** Types [value] into the amount popup behind [id] and presses its button [done]. */
fun View.enterAmount(id: Int, value: String, done: Int) {
    tap(id)
    popup()!!.contentView.apply { findViewById<EditText>(R.id.etAmount).setText(value); tap(done) }
}

/** The DataLog rows as (module type, baby id). */
fun logs() = io { db.dataLogDao().getDataLogAll() }.map { it.type to it.baby }
