/*
 * Drives the baby screens end to end under Robolectric. Each test starts on an empty database,
 * launches the app from the launcher and passes onboarding, then checks both the rows stored
 * through the DAOs and what the screens list. Helpers click views, read the latest popup window,
 * confirm dates in the latest DatePickerDialog, and wait with idleUntil while work finishes on
 * other threads. The first test steps through the add screen's validation, then adds, renames and
 * deletes babies. The second follows the no-baby alert and the schedule flow, which pass the saved
 * baby to the tracker page as JSON.
 */
package com.ixnonor.babycare.babies

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.models.DataSleep
import com.ixnonor.babycare.repo.getListOfChildImage
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.HomeActivity
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.StartAppTest.Companion.startFromLauncher
import com.ixnonor.babycare.ui.activities.AddBabyActivity
import com.ixnonor.babycare.ui.activities.SelectBabyActivity
import com.ixnonor.babycare.ui.scheduler.TrackerPageWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J3: babies added, edited, deleted from the Baby tab; the schedule flow's add and pick. */
@RunWith(RobolectricTestRunner::class)
class ManageBabiesTest {
    private val app get() = ApplicationProvider.getApplicationContext<AppClass>()
    /**
     * Read at each use, because resetDatabase assigns a new AppClass.appDb before every test.
     */
    private val db get() = AppClass.appDb

    @Before
    fun freshDatabase() = resetDatabase()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()
    /**
     * The most recent popup window the app has shown, so each caller must first perform the click
     * that opens it.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView
    private fun alert() = popup().findViewById<TextView>(R.id.tvAlertMessage).text.toString()
    /**
     * Wrapped in io because the test thread is the main thread, which Room refuses.
     */
    private fun babies() = io { db.babyDao().getBabyAll() }

    /**
     * Clicks the field with this id, sets the date and confirms it. The month is zero-based, as in
     * DatePickerDialog, so 0 is January. Returns the dialog so that callers can read its limits.
     */
    private fun pickDate(a: Activity, id: Int, y: Int, m: Int, d: Int): DatePickerDialog {
        click(a, id)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Fills in what every save needs: the name, the avatar at the given position and a birthday.
     * The avatar list fills in asynchronously, so the wait ensures a child exists at that index.
     */
    private fun fill(a: Activity, name: String, avatar: Int) {
        a.findViewById<EditText>(R.id.etName).setText(name)
        val avatars = a.findViewById<RecyclerView>(R.id.rcView)
        idleUntil { avatars.childCount > avatar }
        avatars.getChildAt(avatar).performClick()
        pickDate(a, R.id.clickSelectBirthDay, 2025, 0, 2)
    }

    /**
     * The activity finishes once the save is done, so after this wait the test's queries see the
     * new row.
     */
    private fun save(a: Activity) {
        click(a, R.id.buttonSave)
        idleUntil { a.isFinishing }
    }

    @Test
    fun addEditAndDeleteBabiesOnTheBabyTab() {
        val onboarding = startFromLauncher()
        click(onboarding, R.id.buttonAction)
        // Built from the intent that onboarding started, which keeps a controller so that shown()
        // can pause and resume the screen.
        val ctrl = Robolectric.buildActivity(HomeActivity::class.java,
            shadowOf(onboarding).nextStartedActivity).setup()
        val home = ctrl.get()
        click(home, R.id.item_baby)
        idleUntil { home.findViewById<View>(R.id.noDataLayout)?.isShown == true }
        val list = home.findViewById<RecyclerView>(R.id.rcViewBabyList)
        // Cycles home through pause and resume, then waits until the rows show the stored names in
        // the stored order.
        fun shown(): List<String> {
            ctrl.pause().resume()
            fun names() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
            idleUntil { names() == babies().map { it.babyName } }
            return names()
        }
        home.findViewById<View>(R.id.noDataLayout).findViewById<View>(R.id.buttonAction).performClick()

        val add = next(home)
        // Premature is switched on before any birthday is set, so asking for the due date only
        // gives a toast.
        click(add, R.id.cardViewGenderFemale)
        click(add, R.id.switchTogglePremature)
        click(add, R.id.clickSelectOriginalDueDate)
        assertEquals(add.getString(R.string.please_select_birthday_first), ShadowToast.getTextOfLatestToast())
        // The alerts come in this order as each missing field is supplied: baby image, then
        // original due date, then name.
        click(add, R.id.buttonSave)
        assertEquals(add.getString(R.string.select_baby_image), alert())
        // Supplies an empty name, avatar 1 and a birthday, so the image check now passes.
        fill(add, "", 1)
        add.findViewById<RecyclerView>(R.id.rcView).smoothScrollBy(40, 0) // a swipe on the avatars
        // Two seconds of idle time let the scroll, and anything it posts, run before the next
        // save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(add, R.id.buttonSave)
        assertEquals(add.getString(R.string.select_original_due_date), alert())
        // The dialog is kept so that its minDate can be compared with the saved birthday.
        val due = pickDate(add, R.id.clickSelectOriginalDueDate, 2025, 1, 20)
        click(add, R.id.buttonSave)
        assertEquals(add.getString(R.string.enter_baby_name), alert())
        click(add, R.id.clickWeight)
        popup().apply {
            findViewById<View>(R.id.viewWeightInPounds).performClick()
            findViewById<EditText>(R.id.etWeight).setText("6.5")
            findViewById<View>(R.id.buttonAddWeight).performClick()
        }
        add.findViewById<EditText>(R.id.etName).setText("Ada")
        add.findViewById<EditText>(R.id.etAllergies).setText("nuts")
        save(add)
        val ada = babies().single()
        // birthWeight is stored as text that carries the unit picked in the weight popup.
        assertEquals(listOf("Ada", "female", true, "6.5 lb", "nuts"),
            listOf(ada.babyName, ada.gender, ada.premature, ada.birthWeight, ada.knownAllergies))
        assertEquals(ada.dob, due.datePicker.minDate) // no due date before the birthday
        assertTrue(ada.imageId in getListOfChildImage("female")) // picked from the list shown
        assertEquals(listOf("Ada"), shown())

        click(home, R.id.clickAddChild)
        val add2 = next(home)
        fill(add2, "Bo", 0)
        save(add2)
        assertEquals(listOf("Ada", "Bo"), babies().map { it.babyName })
        assertEquals(listOf("Ada", "Bo"), shown())

        // Renaming edits the existing row rather than adding one, so there are still two babies.
        list.getChildAt(1).performClick()
        val edit = next(home)
        edit.findViewById<EditText>(R.id.etName).setText("Bob")
        save(edit)
        assertEquals(listOf("Ada", "Bob"), babies().map { it.babyName })
        assertEquals(listOf("Ada", "Bob"), shown())

        // Sleep and growth rows linked to Ada by id, so the delete can be checked to remove them
        // as well.
        val adaId = ada.id!!
        io {
            db.sleepDataDao().insertDataSleep(DataSleep(null, 1L, 2L, adaId))
            db.growthDataDao().insertGrowthData(DataGrowth(null, 50f, 3f, headCircumferenceInCm = 33f, timestamp = 1L, baby = adaId))
        }
        list.getChildAt(0).performClick()
        val del = next(home)
        click(del, R.id.buttonDelete)
        // The confirmation popup's action button closes the popup before the edit screen finishes.
        popup().findViewById<View>(R.id.buttonAction).performClick()
        assertFalse(shadowOf(app).latestPopupWindow.isShowing)
        idleUntil { del.isFinishing }
        assertEquals(listOf("Bob"), babies().map { it.babyName })
        // Both child tables must be empty, because deleting a baby also removes its sleep and
        // growth rows.
        assertEquals(0, io { db.sleepDataDao().getDataSleepAll().size + db.growthDataDao().getGrowthDataAll().size })
        assertEquals(listOf("Bob"), shown())
    }

    @Test
    fun noBabyAlertAndScheduleFlowOpenTheAddScreenAndPickABaby() {
        val home = next(startFromLauncher().also { click(it, R.id.buttonAction) })
        val categories = home.findViewById<RecyclerView>(R.id.rcViewCategories)
        idleUntil { categories.childCount > 0 }
        // With no baby saved, tapping a category shows an alert popup, and closing it starts
        // AddBabyActivity.
        categories.getChildAt(0).performClick()
        idleUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        popup().findViewById<View>(R.id.btnClose).performClick()
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(AddBabyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(AppClass.appPref.getBoolean("instant_add_child"))

        // The from_sleep_schedule extra makes a save go on to the tracker page instead of only
        // closing the screen.
        val add = Robolectric.buildActivity(AddBabyActivity::class.java,
            Intent(app, AddBabyActivity::class.java).putExtra("from_sleep_schedule", true)).setup().get()
        fill(add, "Cy", 0)
        save(add)
        val saved = babies().single()
        // Takes the next activity started by the given one: it must be TrackerPageWeb with type
        // "new", and the baby comes back from its JSON data extra through Gson.
        fun tracked(a: Activity): Baby {
            val to = shadowOf(a).nextStartedActivity
            assertEquals(TrackerPageWeb::class.java.name, to.component!!.className)
            assertEquals("new", to.getStringExtra("type"))
            return Gson().fromJson(to.getStringExtra("data"), Baby::class.java)
        }
        assertEquals(saved, tracked(add))

        val pick = Robolectric.buildActivity(SelectBabyActivity::class.java).setup().get()
        val list = pick.findViewById<RecyclerView>(R.id.rcViewBabyList)
        // The database holds exactly one baby, so the picker list should show one row.
        idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals(saved.id, tracked(pick).id)
    }
}
