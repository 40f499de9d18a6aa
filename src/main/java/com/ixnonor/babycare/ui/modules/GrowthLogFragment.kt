/*
 * Records one growth measurement for a baby (head circumference, height, weight, date and time)
 * and saves it through DbUtils. newInstance packs the baby, and optionally an existing record,
 * into the arguments as JSON; onViewCreated unpacks them into the shared dataGrowth and calendar,
 * then init wires up the pickers and popups. Each picker or popup writes into dataGrowth or
 * calendar, refreshes its label and calls checkAllSelected, which shows the save button only once
 * every field is filled. Saving copies the calendar into the timestamp and writes the record, then
 * either closes the edit screen or clears the form for another entry.
 */
package com.ixnonor.babycare.ui.modules

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogGrowthBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.toast
import com.ixnonor.babycare.utils.toDisplayUnitHeadCircum
import com.ixnonor.babycare.utils.toDisplayUnitHeight
import com.ixnonor.babycare.utils.toDisplayUnitWeight
import com.ixnonor.babycare.utils.toFormattedDateString
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import java.util.Calendar

class GrowthLogFragment : Fragment(R.layout.fragment_log_growth) {
    lateinit var binding: FragmentLogGrowthBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the picked date and time, shared by both pickers and read only on save; it starts at
     * the current time, or at the record's timestamp in edit mode.
     */
    var calendar: Calendar = Calendar.getInstance()

    companion object {
        // Leaving data null omits the "data" key, and a record that fails to parse in
        // onViewCreated keeps the fragment in add mode.
        fun newInstance(baby: Baby, data: DataGrowth? = null): GrowthLogFragment {
            val fragment = GrowthLogFragment()
            val args = Bundle()
            args.putString("baby", Gson().toJson(baby))
            data?.let {
                args.putString("data", Gson().toJson(it))

            }
            fragment.arguments = args
            return fragment
        }
    }

    var isEdit = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogGrowthBinding.bind(view)
        var baby = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.setText(baby.babyName)
        // Property initializers run at construction, so the default dataGrowth declared below
        // already exists here; if a record parses next, it replaces this one, along with its baby
        // value.
        dataGrowth.baby = baby.id!!
        binding.imageBaby.setImageResource(baby.imageId ?: 0)
        try {
            // Any exception thrown in this block is swallowed, and isEdit is set only after
            // parsing succeeds, so a failed parse leaves the fragment in add mode with the default
            // record.
            dataGrowth = Gson().fromJson(arguments?.getString("data"), DataGrowth::class.java)
            isEdit = true
            binding.tvCircum.setText(dataGrowth.toDisplayUnitHeadCircum())
            binding.tvHeight.setText(dataGrowth.toDisplayUnitHeight())
            binding.tvWeight.setText(dataGrowth.toDisplayUnitWeight())
            binding.tvTime.setText(dataGrowth.timestamp.toFormattedTime())
            binding.tvDate.setText(dataGrowth.timestamp.toFormattedDateString())
            // Seeding the calendar from the record means a save with no new picks keeps the
            // original timestamp.
            calendar.timeInMillis = dataGrowth.timestamp
            binding.clickSwitch.hide()
        } catch (e: Exception) {
        }
        init()
    }

    var dataGrowth = DataGrowth(
        null, 0f, 0f, "", "", "",
        0f, System.currentTimeMillis(), 0
    )

    /**
     * The save button is hidden first and shown again only if every check passes. A zero
     * measurement counts as unset, so an actual 0 can never be saved. Date and time are judged
     * only by their label text, and a label equal to "Select" counts as unpicked.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if (dataGrowth.headCircumferenceInCm == 0f) {
            Log.e("kjhddas", "return 1")
            return
        }
        if (dataGrowth.heightInCm == 0f) {
            Log.e("kjhddas", "return 2")

            return
        }
        if (dataGrowth.weightInKg == 0f) {
            Log.e("kjhddas", "return 3")

            return
        }
        if (binding.tvDate.text == "Select") {
            Log.e("kjhddas", "return 4")

            return
        }
        if (binding.tvTime.text == "Select") {
            Log.e("kjhddas", "return 5")

            return
        }
        Log.e("kjhddas", "show button")

        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }

    fun init() {
        sharedPreferences =
            requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        // Runs once before any listener fires, so a loaded edit record shows the save button
        // straight away and a new form hides it.
        checkAllSelected()

        binding.clickDate.setOnClickListener {
            // Get Current Date
            val c = Calendar.getInstance()

            // The date dialog opens on the date held in calendar, not on today.
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireContext(), R.style.DialogPickerTheme,
                { view, year, monthOfYear, dayOfMonth ->
                    calendar.set(Calendar.YEAR, year)
                    // Only the year, month and day are changed, so a time already picked is kept.
                    calendar.set(Calendar.MONTH, monthOfYear)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    binding.tvDate.setText(calendar.timeInMillis.toFormattedDateString())
                    checkAllSelected()
                }, year, month, day
            )
            Calendar.getInstance()
            datePickerDialog.show()
        }
        binding.clickTime.setOnClickListener {
            val c = Calendar.getInstance()
            // The time dialog opens at the current clock time, not at the time held in calendar.
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            val time = TimePickerDialog(
                requireContext(), R.style.DialogPickerTheme,
                { view, hourOfDay, minute ->
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    // Seconds are cleared, but milliseconds stay as they were.
                    calendar.set(Calendar.SECOND, 0)
                    binding.tvTime.setText(calendar.timeInMillis.toFormattedTime())
                    checkAllSelected()
                },
                hour, minute, false
            )
            time.setTitle(getString(R.string.select_time))
            time.show()
        }
        binding.clickHeight.setOnClickListener {
            PopupHelper(requireContext()).showHeightPopup(binding.root) { it ->
                val height = it.first
                // The unit name is stored alongside the height, while the number is always kept in
                // centimetres.
                dataGrowth.heightUnit = it.second
                if (it.second != "cm") {
                    // Any unit other than "cm" is treated as inches and multiplied by 2.54, e.g.
                    // 20 becomes 50.8 cm.
                    dataGrowth.heightInCm = (height * 2.54).toFloat()
                } else {
                    dataGrowth.heightInCm = height
                }
                binding.tvHeight.setText(dataGrowth.toDisplayUnitHeight())
                checkAllSelected()
            }
        }
        binding.clickWeight.setOnClickListener {
            PopupHelper(requireContext()).showWeightPopup(binding.root) { it ->
                val value = it.first
                dataGrowth.weightUnit = it.second
                if (it.second != "kg") {
                    // Any unit other than "kg" is treated as pounds and divided by 2.20462 before
                    // storing, e.g. 10 becomes about 4.54 kg.
                    dataGrowth.weightInKg = (value / 2.20462).toFloat()
                } else {
                    dataGrowth.weightInKg = value
                }
                binding.tvWeight.setText(dataGrowth.toDisplayUnitWeight())
                checkAllSelected()
            }
        }
        binding.clickHeadCircum.setOnClickListener {

            // The label is split on spaces to preset the popup, e.g. "35.5 cm" gives 35.5 and
            // "cm". One word such as "Select", or a non-numeric first part, throws and falls back
            // to 0 cm.
            val preset: Pair<Float, String> = try {
                binding.tvCircum.text.toString().split(" ").let {
                    it[0].toFloat() to it[1]
                }

            } catch (e: Exception) {
                0f to "cm"
            }

            PopupHelper(requireContext()).showHeadCircumferencePopup(
                binding.root,
                preset
            ) { it ->
                val circumference = it.first

                dataGrowth.headCircumUnit = it.second
                if (it.second != "cm") {
                    // The same inch-to-centimetre rule as height applies, e.g. 14 becomes 35.56
                    // cm.
                    dataGrowth.headCircumferenceInCm = (circumference * 2.54).toFloat()
                } else {
                    dataGrowth.headCircumferenceInCm = circumference
                }
                binding.tvCircum.setText(dataGrowth.toDisplayUnitHeadCircum())
                checkAllSelected()
            }
        }
        binding.buttonSave.setOnClickListener {
            // The timestamp is taken from the calendar only at save time, combining whatever date
            // and time were picked (an edited record's own until changed).
            dataGrowth.timestamp = calendar.timeInMillis
            // The same call is made for new and edited records. Only the callbacks below differ by
            // isEdit.
            DbUtils(requireContext()).addNewGrowthData(
                dataGrowth,
                object : DbUtils.DbOperationListener {
                    override fun onSuccess() {
                        // In edit mode the host is cast to EditModuleActivity and finished, and
                        // the "refresh_logs" flag is set. The form reset after this branch runs in
                        // both modes.
                        if (isEdit) {
                            requireContext().toast(getString(R.string.record_updated))
                            (requireContext() as EditModuleActivity).finish()
                            AppClass.appPref.putBoolean("refresh_logs", true)
                        } else {

                            requireContext().toast(getString(R.string.record_added))
                        }
                        // The fresh record keeps the same baby so another entry can follow.
                        // calendar is not reset, so the date dialog next opens on the last picked
                        // date even though the labels read "select" again.
                        dataGrowth = DataGrowth(
                            null, 0f, 0f, "", "", "",
                            0f, System.currentTimeMillis(), dataGrowth.baby
                        )
                        binding.tvCircum.setText(getString(R.string.select))
                        binding.tvHeight.setText(getString(R.string.select))
                        binding.tvWeight.setText(getString(R.string.select))
                        binding.tvTime.setText(getString(R.string.select))
                        binding.tvDate.setText(getString(R.string.select))
                        // The button is hidden directly, without calling checkAllSelected, since
                        // every field was just cleared.
                        binding.buttonSave.hide()
                        binding.tvSaveText.show()
                    }

                    override fun onFailure(error: String) {
                        requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                    }

                }
            )
        }
        // The cast assumes the host is a PageSliderActivity. In edit mode this view is hidden
        // during onViewCreated.
        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }
        binding.clickSwitch.disableSwitchWithCondition(isEdit)


    }

    override fun onResume() {
        super.onResume()
    }

}
