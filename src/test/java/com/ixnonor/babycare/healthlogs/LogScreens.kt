package com.ixnonor.babycare.healthlogs

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.repo.getCategoryById
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Helpers for the log screens: open them as the app does and work their popups and pickers. */

fun addBaby(name: String): Baby = io {
    val dao = AppClass.appDb.babyDao()
    dao.getBabyById(dao.insertBaby(Baby(null, name, dob = 1000L, gender = "girl")))!!
}

/** As AddFragment opens a module: PageSliderActivity with the module JSON under "data". */
fun openModule(id: Int): PageSliderActivity {
    val intent = Intent(RuntimeEnvironment.getApplication(), PageSliderActivity::class.java)
        .putExtra("data", Gson().toJson(getCategoryById(id)))
    return Robolectric.buildActivity(PageSliderActivity::class.java, intent).setup().get()
}

/** The shown log fragment of [activity], once its view is there. */
inline fun <reified F : Fragment> page(activity: FragmentActivity): F {
    idleUntil { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
    return activity.supportFragmentManager.fragments.first { it is F } as F
}

fun <V : View> Fragment.v(id: Int): V = requireView().findViewById(id)

fun View.click(id: Int) { findViewById<View>(id).performClick(); idleUntil { true } }

/** Content of the popup window shown last. */
fun popup(): View {
    idleUntil { true }
    return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
}

fun View.type(id: Int, text: String) { findViewById<EditText>(id).setText(text) }

/** The row of the list [id] whose view shows [label]. */
fun View.row(id: Int, label: String): View {
    val list = findViewById<RecyclerView>(id)
    idleUntil { (0 until list.childCount).any { list.getChildAt(it).texts().any { t -> t.equals(label, true) } } }
    return (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.texts().any { t -> t.equals(label, true) } }
}

fun View.pickRow(id: Int, label: String) { row(id, label).performClick(); idleUntil { true } }

fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun pickTime(hour: Int, minute: Int) {
    val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
    dialog.updateTime(hour, minute)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idleUntil { true }
}

fun pickDate(year: Int, month: Int, day: Int) {
    val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
    dialog.updateDate(year, month, day)
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    idleUntil { true }
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun logs() = io { AppClass.appDb.dataLogDao().getDataLogAll() }

/** Each saved row of a module has its DataLog row: its type, the row's id and the baby. */
fun assertLogged(type: Int, baby: Int?, ids: List<Int?>) = assertEquals(
    ids.map { Triple(type, it!!.toLong(), baby) }, logs().map { Triple(it.type, it.tId, it.baby) }.sortedBy { it.second })
