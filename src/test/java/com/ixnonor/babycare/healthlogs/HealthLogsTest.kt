/*
 * Drives the medicine, diaper change, potty, growth and temperature screens as a user would,
 * opening each with openModule and working its popups and pickers. Each test first adds a baby and
 * checks that an empty or zero entry is refused with its alert while Save stays hidden. It then
 * saves two records and compares the stored rows and their DataLog rows. The save helper waits for
 * the toast and for Save to hide again before the next input is made. Other tests check the
 * medicine list highlight after scrolling, and the manage screen's add, rename and delete.
 */
package com.ixnonor.babycare.healthlogs

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.idleUntil
import com.ixnonor.babycare.io
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.resetDatabase
import com.ixnonor.babycare.ui.StartAppTest.Companion.next
import com.ixnonor.babycare.ui.activities.ManageMedicineActivity
import com.ixnonor.babycare.ui.modules.*
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J10-J15: each module, opened from the Record grid's intent, saves two records typed or picked in its popups. */
@RunWith(RobolectricTestRunner::class)
class HealthLogsTest {
    @Before fun fresh() = resetDatabase()

    /**
     * A getter, so each use reads AppClass.appDb afresh after the reset rather than keeping a
     * value from construction.
     */
    private val db get() = AppClass.appDb
    /**
     * Hour of day in the default time zone, so a time picked as 8:30 reads back as 8.
     */
    private fun hour(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.HOUR_OF_DAY)
    /**
     * Clicks Save, then waits until the latest toast is [toast] and Save is hidden again. A toast
     * with the same text from an earlier save alone would not prove this save finished.
     */
    private fun View.save(s: Fragment, toast: Int = R.string.record_added) {
        click(R.id.buttonSave)
        idleUntil { toast() == s.getString(toast) && s.v<View>(R.id.buttonSave).visibility == View.GONE }
    }
    /** The code's check refuses the input with its alert, and Save stays hidden. */
    private fun refused(s: Fragment, alert: String) {
        // Reads only the latest toast, so it must follow straight after the refused action.
        assertEquals(alert, toast())
        assertEquals(View.GONE, s.v<View>(R.id.buttonSave).visibility)
    }

    @Test
    fun logMedicine() {
        // Every DataLog row for the saved medicines must carry this baby id.
        val baby = addBaby("Ann").id
        val s = page<MedicineLogFragment>(openModule(106))
        val root = s.requireView()
        // A name typed in the medicine popup joins the list, to be picked from it.
        root.click(R.id.clickSelectMedicineType)
        popup().apply { type(R.id.etMedicineName, "Calpol"); click(R.id.buttonOK) }
        // Saves one record: picks Calpol, takes a unit from the list or types it as custom, tries
        // amount 0, which must be refused, and then enters [amount] in the latest popup.
        fun record(unit: String, custom: Boolean, amount: String) {
            root.click(R.id.clickSelectMedicineType)
            popup().apply { pickRow(R.id.rcViewMedicines, "Calpol"); click(R.id.buttonOK) }
            root.click(R.id.clickSelectUnit)
            popup().apply {
                // The custom field is focused before typing, as a tap would; the unit list is left
                // alone in that case.
                if (custom) { findViewById<View>(R.id.etCustomData).requestFocus(); type(R.id.etCustomData, unit) }
                else pickRow(R.id.rcView, unit)
                click(R.id.buttonOK)
            }
            root.click(R.id.clickSelectAmount)
            popup().apply { type(R.id.etAmount, "0"); click(R.id.buttonAdd) }
            refused(s, s.getString(R.string.enter_amount))
            popup().apply { type(R.id.etAmount, amount); click(R.id.buttonAdd) }
            root.save(s)
        }
        record("mL", false, "2.5")
        record("sachet", true, "1")
        // single() also asserts that picking Calpol for two records never adds another BMedicine
        // row.
        val calpol = io { db.bMedicineDao().getBMedicineAll() }.single().id
        val rows = io { db.dataMedicineDao().getDataMedicineAll() }.sortedBy { it.id }
        // The medicine column holds the BMedicine id, and amount "1" is stored as a float and
        // reads back as 1.0.
        assertEquals(listOf("$calpol mL 2.5", "$calpol sachet 1.0"), rows.map { "${it.medicine} ${it.unit} ${it.amount}" })
        assertLogged(106, baby, rows.map { it.id })
    }

    /** A long medicine list, scrolled down and back as a user does, highlights the row tapped. */
    @Test
    fun aScrolledMedicineListHighlightsTheTappedRow() {
        addBaby("Ann")
        // Sixteen medicines, Med A to Med P, give the list rows to scroll through.
        io { ('A'..'P').forEach { db.bMedicineDao().insertBMedicine(BMedicine(null, "Med $it", "", 1L)) } }
        page<MedicineLogFragment>(openModule(106)).requireView().click(R.id.clickSelectMedicineType)
        val list = popup().findViewById<RecyclerView>(R.id.rcViewMedicines)
        idleUntil { list.childCount > 0 }
        // Twenty steps of 50 px down and then twenty back up, so the rows shown afterwards may be
        // views bound earlier to other positions.
        for (dy in listOf(50, -50)) repeat(20) { list.scrollBy(0, dy); idleUntil { true } } // down to the end, back up
        // Taps the row at adapter position 1.
        val tapped = list.findViewHolderForAdapterPosition(1)!!.itemView.also { it.performClick() }
        // Each visible child must have the selected background exactly when it is the tapped view,
        // so exactly one row is highlighted, including among reused views.
        assertEquals((0 until list.childCount).map { list.getChildAt(it) == tapped },
            (0 until list.childCount).map { shadowOf(list.getChildAt(it).background).createdFromResId == R.drawable.shape_selected })
    }

    @Test
    fun manageMedicines() {
        addBaby("Ann")
        val log = openModule(106)
        page<MedicineLogFragment>(log).requireView().click(R.id.clickManageMedicine)
        // The screen opened from the module's manage button.
        val screen = next(log) as ManageMedicineActivity
        val root = screen.binding.root
        fun names() = io { db.bMedicineDao().getBMedicineAll() }.map { it.medicine }
        // Each name is added through the popup, and the loop waits for it in the database before
        // adding the next.
        for (name in listOf("Calpol", "Ibuprofen")) {
            root.click(R.id.buttonAddMedicine)
            popup().apply { type(R.id.etMedicineName, name); click(R.id.buttonAdd) }
            idleUntil { names().contains(name) }
        }
        // Renames Calpol within its own row; the checks below expect no third medicine.
        root.row(R.id.rcViewMedicines, "Calpol").apply {
            click(R.id.clickEdit); type(R.id.etMedicineName, "Calpol Plus"); click(R.id.clickSave)
        }
        idleUntil { toast() == "Medicine Updated" }
        // Opens the delete confirmation for Ibuprofen, checks its message and presses [button].
        fun confirmDelete(button: Int) {
            root.row(R.id.rcViewMedicines, "Ibuprofen").click(R.id.clickDelete)
            val confirm = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(screen.getString(R.string.do_you_want_to_delete_this_medicine),
                confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
            confirm.getButton(button).performClick()
        }
        // Cancelling keeps both medicines; confirming then removes Ibuprofen from the table and
        // from the list adapter.
        confirmDelete(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("Calpol Plus", "Ibuprofen"), names())
        confirmDelete(DialogInterface.BUTTON_POSITIVE)
        idleUntil { names() == listOf("Calpol Plus") && screen.binding.rcViewMedicines.adapter?.itemCount == 1 }
    }

    /** Diaper change and potty share their popups: time, then type and fill, each confirmed. */
    @Test
    fun logDiaperChangeAndPotty() {
        val baby = addBaby("Ann").id
        // Types 107 and 108 run the same steps, each on its own screen.
        for (module in listOf(107, 108)) {
            val s = page<Fragment>(openModule(module))
            val root = s.requireView()
            // An empty selection is confirmed first: the type popup on the diaper screen and the
            // fill popup on the potty screen, each refused with its own alert text.
            root.click(if (module == 107) R.id.clickSelectType else R.id.clickSelectFill)
            popup().click(R.id.buttonSelectType)
            refused(s, if (module == 107) s.getString(R.string.select_type) else "Please Select a fill")
            // Two records per module, 8:30 poo heavy and 14:30 pee empty. The labels come from
            // string resources and rows are found by their shown text.
            for ((h, type, fill) in listOf(Triple(8, R.string.poo, R.string.heavy), Triple(14, R.string.pee, R.string.empty))) {
                root.click(R.id.clickChangeTime); pickTime(h, 30)
                root.click(R.id.clickSelectType)
                popup().apply { pickRow(R.id.rcView, s.getString(type)); click(R.id.buttonSelectType) }
                root.click(R.id.clickSelectFill)
                popup().apply { pickRow(R.id.rcView, s.getString(fill)); click(R.id.buttonSelectType) }
                // Only the diaper screen has the rash switch; it is on only for the 8:30 record,
                // stored as 1 and otherwise as 0.
                if (module == 107) s.v<CompoundButton>(R.id.switchDiaperRash).isChecked = h == 8
                root.save(s)
            }
        }
        val diapers = io { db.dataDiaperChangeDao().getDiaperChangeDataAll() }.sortedBy { it.id }
        // Type and fill are stored in lower case even though they were picked by their shown
        // labels.
        assertEquals(listOf("poo heavy 1 8", "pee empty 0 14"), diapers.map { "${it.type} ${it.fill} ${it.diaperRash} ${hour(it.changingTime)}" })
        // Each potty save inserts a new record.
        val potties = io { db.dataPottyDao().getPottyDataAll() }.sortedBy { it.id }
        assertEquals(listOf("poo heavy 8", "pee empty 14"), potties.map { "${it.type} ${it.fill} ${hour(it.time)}" })
        // Sorted by type and then by record id, the DataLog rows must be the diaper rows followed
        // by the potty rows, all for the same baby.
        assertEquals(diapers.map { Triple(107, it.id!!.toLong(), baby) } + potties.map { Triple(108, it.id!!.toLong(), baby) },
            logs().map { Triple(it.type, it.tId, it.baby) }.sortedWith(compareBy({ it.first }, { it.second })))
    }

    @Test
    fun logGrowth() {
        val baby = addBaby("Ann").id
        val s = page<GrowthLogFragment>(openModule(109))
        val root = s.requireView()
        // An empty height is refused before any record is made.
        root.click(R.id.clickHeight)
        popup().click(R.id.buttonAddHeight)
        refused(s, s.getString(R.string.enter_height))
        // Picks a March day at 10:20, then height, weight and head circumference. Unless [metric],
        // each popup's inch or pound option is clicked first. The head circumference reuses the
        // height popup's ids, and [shown] is checked before saving.
        fun record(day: Int, height: String, weight: String, head: String, metric: Boolean, shown: String) {
            root.click(R.id.clickDate); pickDate(2024, Calendar.MARCH, day)
            root.click(R.id.clickTime); pickTime(10, 20)
            root.click(R.id.clickHeight)
            popup().apply { if (!metric) click(R.id.viewHeightInch); type(R.id.etHeight, height); click(R.id.buttonAddHeight) }
            root.click(R.id.clickWeight)
            popup().apply { if (!metric) click(R.id.viewWeightInPounds); type(R.id.etWeight, weight); click(R.id.buttonAddWeight) }
            root.click(R.id.clickHeadCircum)
            popup().apply { if (!metric) click(R.id.viewHeightInch); type(R.id.etHeight, head); click(R.id.buttonAddHeight) }
            assertEquals(shown, "${s.v<TextView>(R.id.tvHeight).text} ${s.v<TextView>(R.id.tvWeight).text}")
            root.save(s)
        }
        record(5, "50", "3.5", "35", metric = true, shown = "50.0 cm 3.5 kg")
        // Stored as cm and kg, shown back as typed, also where the locale writes a decimal comma.
        val locale = Locale.getDefault()
        // The German locale writes decimals with a comma; finally restores the previous default so
        // later code keeps its locale.
        Locale.setDefault(Locale.GERMANY)
        try { record(6, "20", "8", "14", metric = false, shown = "20.0 in 8.0 lb") } finally { Locale.setDefault(locale) }
        val rows = io { db.growthDataDao().getGrowthDataAll() }.sortedBy { it.id }
        // Imperial entries are stored converted while keeping their unit names: 20 in as 50.8 cm,
        // 8 lb as 3.6287432 kg and 14 in as 35.56 cm. Day and hour confirm the picked date and
        // time.
        assertEquals(listOf("50.0 cm 3.5 kg 35.0 cm 5 10", "50.8 in 3.6287432 lb 35.56 in 6 10"), rows.map {
            "${it.heightInCm} ${it.heightUnit} ${it.weightInKg} ${it.weightUnit} ${it.headCircumferenceInCm} ${it.headCircumUnit} " +
                Calendar.getInstance().apply { timeInMillis = it.timestamp }.run { "${get(Calendar.DAY_OF_MONTH)} ${get(Calendar.HOUR_OF_DAY)}" }
        })
        assertLogged(109, baby, rows.map { it.id })
    }

    @Test
    fun logTemperature() {
        val baby = addBaby("Ann").id
        val s = page<TemperatureLogFragment>(openModule(110))
        val root = s.requireView()
        // An empty temperature is refused.
        root.click(R.id.clickSelectTemperature)
        popup().click(R.id.buttonDone)
        refused(s, s.getString(R.string.please_enter_temperature))
        // The unit is picked before each value, and this module's save toast is R.string.saved
        // rather than record_added.
        for ((unit, value) in listOf(R.string.celsius to "37.5", R.string.fahrenheit to "99.1")) {
            root.click(R.id.clickSelectUnit)
            popup().apply { pickRow(R.id.rcView, s.getString(unit)); click(R.id.buttonDone) }
            root.click(R.id.clickSelectTemperature)
            popup().apply { type(R.id.etTemperature, value); click(R.id.buttonDone) }
            root.save(s, R.string.saved)
        }
        val rows = io { db.dataTemperatureDao().getDataTemperatureAll() }.sortedBy { it.id }
        // The unit is stored as its lower-case name.
        assertEquals(listOf("celsius 37.5", "fahrenheit 99.1"), rows.map { "${it.unit} ${it.temperature}" })
        assertLogged(110, baby, rows.map { it.id })
    }
}
