/*
 * Builds one pumping record from four inputs and saves it: the start time, the duration, the unit
 * and the amount. The duration comes from a duration picker or from a stopwatch. onViewCreated
 * reads the baby and an optional existing record from JSON arguments, then init wires the
 * listeners. Every input handler writes into the shared dataPumping object and then calls
 * checkAllSelected, which reveals the save button once no field still holds its zero or empty
 * default. A successful save through DbUtils sets a refresh flag, finishes the hosting activity,
 * and resets the record for the same baby.
 */
package com.ixnonor.babycare.ui.modules

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogPumpingBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataPumping
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.formatDuration
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showAlertPopup
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.toast

import java.util.Calendar
import java.util.concurrent.TimeUnit

class PumpingLogFragment : Fragment(R.layout.fragment_log_pumping) {
    lateinit var binding: FragmentLogPumpingBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var calendar = Calendar.getInstance()
    /**
     * Working record. Zero and empty values mean "not chosen yet", which is what checkAllSelected
     * tests for.
     */
    var dataPumping = DataPumping(null, 0L, 0L, 0f, "", 0, 0L, 0L)
    /**
     * True only when a "data" argument was parsed. It decides which activity is cast and finished
     * after saving, and whether the switch control is disabled.
     */
    var isEdit = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogPumpingBinding.bind(view)

        binding.tvBabyName.text =
            Gson().fromJson(arguments?.getString("baby"), Baby::class.java).babyName

        // Any record parsed just below replaces this whole object, baby included.
        dataPumping.baby = 0
        binding.layoutBaby.hide()
        // Without a "data" argument this is a new record, not an edit
        try {
            dataPumping =
                Gson().fromJson(arguments?.getString("data"), DataPumping::class.java)
            isEdit = true
            binding.tvStartTime.text = dataPumping.starttime.toFormattedTime()
            calendar.timeInMillis = dataPumping.starttime
            binding.tvDuration.text = formatDuration(dataPumping.duration)
            binding.tvUnit.text = dataPumping.unit
            binding.tvAmountText.text = dataPumping.amount.toString()
            // When editing, the switch and the stopwatch are hidden, so the duration can change
            // only through the duration picker.
            binding.clickSwitch.hide()
            binding.layoutTimer.hide()
        } catch (e: Exception) {
        }

        init()
    }

    /**
     * Resets only the visible labels. The caller must reset dataPumping itself, as the save
     * handler does.
     */
    fun clearSelections() {
        binding.tvStartTime.text = getString(R.string.select)
        binding.tvDuration.text = getString(R.string.select)
        binding.tvUnit.text = getString(R.string.select)
        binding.tvAmountText.text = getString(R.string.select)
        binding.tvTimerText.text = "00 : 00 : 00"
    }

    /**
     * Tests the fields in order and returns at the first default one. For example, with a duration
     * of 1800, unit "ml" and a start time set but an amount of 0, it returns at the fourth check
     * and the button stays hidden.
     */
    fun checkAllSelected() {
        when {
            dataPumping.duration == 0L -> {
                Log.e("kjhddas", "return 1")
                return
            }
            dataPumping.unit == "" -> {
                Log.e("kjhddas", "return 2")
                return
            }
            dataPumping.starttime == 0L -> {
                Log.e("kjhddas", "return 3")
                return
            }
            dataPumping.amount == 0f -> {
                Log.e("kjhddas", "return 4")
                return
            }
            else -> {
                Log.e("kjhddas", "show button")
            }
        }
        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }

    fun init() {
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        // The save button starts hidden. checkAllSelected is the only place that shows it again.
        binding.buttonSave.hide()
        binding.tvSaveText.show()

        binding.buttonEndTimer.hide()
        binding.buttonStartTimer.show()

        binding.clickSelectDuration.setOnClickListener {
            pickerDuration()
        }

        binding.clickStartTime.setOnClickListener {
            // The picker opens at the current clock time, not at the stored start time.
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)
            // The picked hour and minute are applied to the fragment's calendar, so the date comes
            // from when the fragment was created, or from an edited record's start.
            val timPicker = TimePickerDialog(
                requireContext(),
                R.style.DialogPickerTheme,
                { _, hh, mm ->
                    calendar.set(Calendar.MINUTE, mm)
                    calendar.set(Calendar.HOUR_OF_DAY, hh)
                    // Seconds are zeroed so the start time falls on a whole minute.
                    calendar.set(Calendar.SECOND, 0)
                    binding.tvStartTime.text = calendar.timeInMillis.toFormattedTime()
                    dataPumping.starttime = calendar.timeInMillis
                    checkAllSelected()
                },
                hour,
                minute,
                false
            )
            timPicker.setTitle(getString(R.string.select_time))
            timPicker.show()
        }

        binding.buttonStartTimer.setOnClickListener {
            // The stopwatch needs a start time first. With none set, an alert is shown and the
            // stopwatch does not start.
            if (dataPumping.starttime == 0L) {
                requireContext().showAlertPopup(
                    TAlert("Alert", getString(R.string.select_start_time)),
                    binding.root
                )
                return@setOnClickListener
            }
            binding.buttonEndTimer.show()
            binding.buttonStartTimer.hide()

            startTimer()
        }

        binding.buttonEndTimer.setOnClickListener {
            binding.buttonEndTimer.hide()
            binding.buttonStartTimer.show()

            stopTimer()
        }

        binding.clickUnit.setOnClickListener {
            // The second argument picks the option list. Here 0 feeds the unit, and the amount
            // handler below passes 1.
            PopupHelper(requireContext()).showSelectPumpingOptions(
                binding.root,
                0
            ) {
                dataPumping.unit = it
                binding.tvUnit.text = it
                checkAllSelected()
            }
        }
        binding.clickAmount.setOnClickListener {
            PopupHelper(requireContext()).showSelectPumpingOptions(
                binding.root, 1
            ) {
                // The chosen text is stored as a Float, so "120" becomes 120.0.
                dataPumping.amount = it.toFloat()
                binding.tvAmountText.text = it
                checkAllSelected()
            }
        }

        binding.buttonSave.setOnClickListener {
            Log.e("sdlahd", "here clicked")
            // Both timestamps are set to now on every save, including edits.
            dataPumping.timestamp = System.currentTimeMillis()
            dataPumping.updatedTime = System.currentTimeMillis()
            DbUtils(requireContext()).addNewPumpingData(dataPumping, object :
                DbUtils.DbOperationListener {
                override fun onSuccess() {
                    Log.e("sdlahd", "success")
                    // The host differs by mode: EditModuleActivity for edits and
                    // PageSliderActivity for new records.
                    if (isEdit) {
                        requireContext().toast(getString(R.string.record_updated))
                        (requireContext() as EditModuleActivity).finish()
                        AppClass.appPref.putBoolean("refresh_logs", true)
                    } else {
                        requireContext().toast(getString(R.string.record_added))
                        (requireContext() as PageSliderActivity).finish()
                        AppClass.appPref.putBoolean("refresh_logs", true)
                    }
                    binding.buttonSave.hide()
                    // The new blank record keeps the baby so that a following entry stays with the
                    // same baby.
                    dataPumping =
                        DataPumping(null, 0L, 0L, 0f, "", dataPumping.baby, 0L, 0L)
                    clearSelections()
                }

                override fun onFailure(error: String) {
                    Log.e("sdlahd", "failed -> $error")
                    requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                }
            })
        }

        // Moves the hosting PageSliderActivity on to its next page.
        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }

        // Runs after onViewCreated has parsed the arguments, so isEdit is already settled here.
        binding.clickSwitch.disableSwitchWithCondition(
            isEdit
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer only updates this view, so it stops with it.
        handler.removeCallbacks(timerRunnable)
        isTimerRunning = false
    }

    fun pickerDuration() {

        val materialTimePicker =
            SnapTimePickerDialog.Builder().setTitle(R.string.select_duration)
                .setPrefix(R.string.hour)
                .setSuffix(R.string.minute)
                .setThemeColor(R.color.accent_color)
                .setTitleColor(R.color.white)
                .build()
        // The duration is stored in seconds. For example, 1 h 30 min gives 3600 + 1800 = 5400.
        materialTimePicker.setListener { hour, minute ->
            val valTime =
                hour.toInt() * 60 * 60 + minute.toInt() * 60
            dataPumping.duration = valTime.toLong()
            binding.tvDuration.text = "$hour" + "h : ${minute}min"
            // A zero duration lets the user measure it with the timer instead
            if (valTime == 0) {
                binding.layoutTimer.show()
            } else {
                binding.layoutTimer.hide()
            }
            checkAllSelected()
        }
        // The picker is attached through childFragmentManager, so it belongs to this fragment.
        materialTimePicker.show(childFragmentManager, tag)
    }

    /**
     * Base value from elapsedRealtime, which is not affected by wall-clock changes.
     */
    private var startTime = 0L
    private var isTimerRunning = false
    /**
     * A no-argument Handler binds to the looper of the thread that creates the fragment. Its
     * posted runnables then run on that thread, where touching views is allowed.
     */
    private val handler = Handler()
    private val timerRunnable = object : Runnable {
        override fun run() {
            // Each part is derived from the full elapsed time and then reduced modulo. For
            // example, 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as "01 : 02 : 05".
            val millis = SystemClock.elapsedRealtime() - startTime
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val timeFormatted = String.format(
                "%02d : %02d : %02d",
                hours,
                minutes % 60,
                seconds % 60
            )
            binding.tvTimerText.text = timeFormatted
            // The runnable reposts itself every second until stopTimer or onDestroyView removes
            // it.
            handler.postDelayed(this, 1000)
        }
    }

    private fun startTimer() {
        // The flag stops a second start from posting the runnable twice, which would make the
        // label update twice each second.
        if (!isTimerRunning) {
            startTime = SystemClock.elapsedRealtime()
            // A zero delay updates the label at once instead of after the first second.
            handler.postDelayed(timerRunnable, 0)
            isTimerRunning = true
        }
    }

    private fun stopTimer() {
        if (isTimerRunning) {
            handler.removeCallbacks(timerRunnable)
            val finalTime = SystemClock.elapsedRealtime() - startTime
            val seconds = TimeUnit.MILLISECONDS.toSeconds(finalTime)
            val hours = TimeUnit.MILLISECONDS.toHours(finalTime)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(finalTime) % 60
            isTimerRunning = false
            val stringBuilder = StringBuilder()
            // Hours and minutes are left out while they are zero. For example, 40 s shows "40 s",
            // 65 s shows "1 m 5 s", and 3725 s shows "1 h 2 m 5 s".
            if (hours > 0) {
                stringBuilder.append("$hours h ")
            }
            if (minutes > 0 || hours > 0) {
                stringBuilder.append("$minutes m ")
            }
            stringBuilder.append("${seconds % 60} s")
            val formattedDuration = stringBuilder.toString()
            // The total is in whole seconds, the same unit as pickerDuration, so either path fills
            // duration consistently.
            dataPumping.duration = seconds
            binding.tvDuration.text = formattedDuration
            checkAllSelected()
            println("Timer Duration: $seconds seconds")
        }
    }

    companion object {
        /**
         * Leaving data null writes no "data" argument, so the fragment opens in new-record mode.
         */
        fun newInstance(baby: Baby, data: DataPumping? = null) = PumpingLogFragment().apply {
            arguments = Bundle().apply {
                putString("baby", Gson().toJson(baby))
                if (data != null)
                    putString("data", Gson().toJson(data))
            }
        }
    }

}
