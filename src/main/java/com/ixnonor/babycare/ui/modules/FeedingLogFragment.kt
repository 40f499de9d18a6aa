/*
 * Records one feeding for a baby, either as nursing timed per side or as a feeding with an end
 * time, unit and amount, and saves it through DbUtils. newInstance packs the baby and an optional
 * existing record as JSON arguments. onViewCreated loads them, enters edit mode when a record is
 * present, and then calls init to wire the pickers, timers and save button. Every input writes
 * into the shared dataFeeding record and then calls checkAllSelected, which shows the save button
 * only when the fields for the chosen type are filled. A successful save resets the record and
 * timers for the next entry, and in edit mode it closes the host activity.
 */
package com.ixnonor.babycare.ui.modules

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogFeedingBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataFeeding
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.matchParent
import com.ixnonor.babycare.utils.secondsToFormatTime
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showAlertPopup
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.toast
import java.util.Calendar
import java.util.Locale
import com.ixnonor.babycare.ui.modules.timer.CountdownTimer

class FeedingLogFragment : Fragment(R.layout.fragment_log_feeding) {
    /**
     * Zero and empty values mean "not yet chosen", and checkAllSelected tests for them. baby is
     * filled in onViewCreated, and the whole record is replaced when editing.
     */
    var dataFeeding: DataFeeding = DataFeeding(
        id = null,
        starttime = 0,
        feedingType = "",
        unit = "",
        amount = 0f,
        endTime = 0,
        leftTimeInSeconds = 0,
        rightTimeInSeconds = 0,
        baby = 0,
        timestamp = System.currentTimeMillis()
    )



    companion object {
        // The baby is always stored under "baby". "data" is added only for an existing record, and
        // its presence is what puts the fragment into edit mode.
        fun newInstance(baby: Baby, data: DataFeeding? = null): FeedingLogFragment {
            val fragment = FeedingLogFragment()
            val args = Bundle()
            args.putString("baby", Gson().toJson(baby))
            data?.let {
                args.putString("data", Gson().toJson(data))
            }

            fragment.arguments = args
            return fragment
        }
    }


    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set true only when a "data" argument deserializes. It decides whether save finishes the
     * activity and whether the switch control is usable.
     */
    var isEdit = false
    /**
     * Shared by both time pickers, so start and end times fall on the same date (an edited
     * record's own) and the save check compares times within that day.
     */
    var calendar = Calendar.getInstance()
    lateinit var binding: FragmentLogFeedingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogFeedingBinding.bind(view)
        // The "baby" argument is required: a missing baby or a null id throws here.
        val baby = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.text = baby.babyName
        dataFeeding.baby = baby.id!!
        binding.imageBaby.setImageResource(baby.imageId ?: 0)
        // With no "data" argument the !! below throws, and the empty catch leaves the fragment in
        // create mode with the blank record.
        try {
            val data = Gson().fromJson(arguments?.getString("data"), DataFeeding::class.java)!!
            dataFeeding = data
            isEdit = true
            binding.tvFeedingType.text = data.feedingType!!.capitalizeFirstLetter()
            binding.tvStartTime.text = data.starttime.toFormattedTime()
            // Seeds the shared calendar with the record's start, so times picked later keep that
            // record's date instead of today's.
            calendar.timeInMillis = data.starttime
            binding.tvEndTime.text = data.endTime.toFormattedTime()
            binding.tvUnit.text = data.unit
            binding.tvAmount.text = data.amount.toString()
            binding.clickSwitch.hide()



            Log.e("asdjahd", "${Gson().toJson(data)}")
            if (data.feedingType.lowercase() == "nursing") {
                binding.layoutFeedingTimer.show()
                binding.clickEndTimeTime.hide()
                binding.clickSelectUnit.hide()
                binding.clickAmount.hide()
                // Restores the saved per-side seconds as timer bases, so pressing a side's button
                // resumes from the stored total rather than from zero.
                leftTimerBaseTime = data.leftTimeInSeconds!!
                rightTimerBaseTime = data.rightTimeInSeconds!!
                countdownLeftTimer.stop()
                countdownRightTimer.stop()

            } else {
                binding.layoutFeedingTimer.hide()
                binding.clickEndTimeTime.show()
                binding.clickSelectUnit.show()
                binding.clickAmount.show()
            }
        } catch (e: Exception) {

        }

        // Runs after edit data is loaded, so init's isEdit check and its first checkAllSelected
        // see the edited record.
        init()
    }

    fun init() {
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        if (!isEdit) {
            binding.layoutFeedingTimer.hide()
        }
        checkAllSelected()

        binding.clickStartTime.setOnClickListener {
            // This local calendar only supplies the current hour and minute as the picker's
            // initial value. The callback writes to the shared field via this.calendar.
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            val timePickerDialog = TimePickerDialog(requireContext(), R.style.DialogPickerTheme,
                { _, hourOfDay, minute ->
                    this.calendar.set(Calendar.MINUTE, minute)
                    this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    // For example, picking 14:30 sets the shared calendar to 14:30:00 on its
                    // existing date, and that value becomes starttime.
                    this.calendar.set(Calendar.SECOND, 0)
                    binding.tvStartTime.text = this.calendar.timeInMillis.toFormattedTime()
                    // A non-zero start time is also what unlocks the two side timers below.
                    dataFeeding.starttime = this.calendar.timeInMillis
                    checkAllSelected()
                }, hour, minute, false
            )

            timePickerDialog.setTitle(getString(R.string.select_time))
            timePickerDialog.show()
        }
        binding.clickEndTimeTime.setOnClickListener {
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)

            val timePickerDialog = TimePickerDialog(requireContext(), R.style.DialogPickerTheme,
                { _, hourOfDay, minute ->
                    this.calendar.set(Calendar.MINUTE, minute)
                    this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    this.calendar.set(Calendar.SECOND, 0)
                    binding.tvEndTime.text = this.calendar.timeInMillis.toFormattedTime()
                    // endTime is taken from the same shared calendar, so the save check compares
                    // two times on the same date.
                    dataFeeding.endTime = this.calendar.timeInMillis

                    checkAllSelected()
                }, hour, minute, false
            )

            timePickerDialog.setTitle(getString(R.string.select_time))
            timePickerDialog.show()
        }


        binding.tvLeftButtonText.text = getString(R.string.start)
        binding.tvRightButtonText.text = getString(R.string.start)

        binding.clickLeft.setOnClickListener {
            // Timers need a start time first. The guard returns before either timer is touched.
            if (dataFeeding.starttime == 0L) {
                requireContext().showAlertPopup(
                    TAlert("Alert", getString(R.string.select_start_time)),
                    binding.root
                )
                return@setOnClickListener
            }


            // isLeftTimerRunning is kept in step by the timer's onTimerStateChanged callback.
            // Starting passes leftTimerBaseTime, which onElapsedSeconds keeps updating, so pause
            // then start keeps counting. For example, paused at 90 s, it restarts from 90.
            if (isLeftTimerRunning) {
                countdownLeftTimer.stop()
            } else {
                countdownLeftTimer.start(leftTimerBaseTime)
            }
            checkAllSelected()


        }

        binding.clickRight.setOnClickListener {
            if (dataFeeding.starttime == 0L) {
                requireContext().showAlertPopup(
                    TAlert("Alert", getString(R.string.select_start_time)),
                    binding.root
                )
                return@setOnClickListener
            }

            if (isRightTimerRunning) {
                countdownRightTimer.stop()
            } else {
                countdownRightTimer.start(rightTimerBaseTime)
            }
            checkAllSelected()
        }

        binding.buttonSave.setOnClickListener {

            // Nursing has no end time, so the side totals are copied into the record and no time
            // order check is made.
            if (dataFeeding.feedingType == "nursing") {
                dataFeeding.leftTimeInSeconds = leftTimerBaseTime
                dataFeeding.rightTimeInSeconds = rightTimerBaseTime
            } else {

                // An end at or before the start is rejected. For example, start 14:30 and end
                // 14:00 on the same date shows the invalid time popup and nothing is saved.
                if (dataFeeding.starttime >= dataFeeding.endTime) {
                    requireContext().showAlertPopup(
                        TAlert(
                            getString(R.string.invalid_time),
                            getString(R.string.end_time_should_be_greater_than_start_time)
                        ), binding.root
                    )
                    return@setOnClickListener
                }
            }



            // The same call is used for new and edited records; only the record's contents differ.
            DbUtils(requireContext()).addNewFeedingData(dataFeeding,
                object : DbUtils.DbOperationListener {
                    override fun onSuccess() {
                        // In edit mode the context must be an EditModuleActivity; it is finished
                        // and the refresh_logs preference is set to true.
                        if (isEdit) {
                            requireContext().toast(getString(R.string.record_updated))
                            (requireContext() as EditModuleActivity).finish()
                            AppClass.appPref.putBoolean("refresh_logs", true)
                        } else {
                            requireContext().toast(getString(R.string.record_added))
                        }
                        binding.timerTextLeft.text = "00:00"
                        binding.timerTextRight.text = "00:00"
                        binding.buttonSave.hide()
                        val babyId = dataFeeding.baby
                        // Starts a blank record for the next entry, keeping only the baby id and
                        // taking a fresh timestamp.
                        dataFeeding = DataFeeding(
                            id = null,
                            starttime = 0,
                            feedingType = "",
                            unit = "",
                            amount = 0f,
                            endTime = 0,
                            leftTimeInSeconds = 0,
                            rightTimeInSeconds = 0,
                            baby = babyId,
                            timestamp = System.currentTimeMillis()
                        )
                        binding.tvFeedingType.text = getString(R.string.select)
                        binding.tvStartTime.text = getString(R.string.select)
                        binding.tvEndTime.text = getString(R.string.select)
                        binding.tvUnit.text = getString(R.string.select)
                        binding.tvAmount.text = getString(R.string.select)

                        // Also zeroes the side times and re-runs checkAllSelected, so the save
                        // button stays hidden until the form is filled again.
                        stopAllTimers()

                    }

                    override fun onFailure(error: String) {
                        requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                    }

                })
        }

        // The host must be a PageSliderActivity for this cast to succeed. In edit mode the switch
        // is hidden in onViewCreated.
        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }

        binding.clickSwitch.disableSwitchWithCondition(isEdit)

        binding.clickSelectUnit.setOnClickListener {
            PopupHelper(requireContext()).showSelectBottleFeedingUnitPopup(binding.root) { item ->
                dataFeeding.unit = "${item.lowercase()}"
                binding.tvUnit.text = "${item.capitalizeFirstLetter()}"
                checkAllSelected()

            }
        }
        binding.clickAmount.setOnClickListener {
            showSelectAmount()
        }

        binding.clickFeedingType.setOnClickListener {
            PopupHelper(requireContext()).showFeedingTypePopup(binding.root) { item ->
                dataFeeding.feedingType = "${item.lowercase()}"

                // Nursing shows the side timers and hides end time, unit and amount; any other
                // type does the reverse.
                if (dataFeeding.feedingType == "nursing") {

                    binding.layoutFeedingTimer.show()
                    binding.clickEndTimeTime.hide()
                    binding.clickSelectUnit.hide()
                    binding.clickAmount.hide()
                } else {
                    binding.layoutFeedingTimer.hide()

                    binding.clickEndTimeTime.show()
                    binding.clickSelectUnit.show()
                    binding.clickAmount.show()
                }

                binding.tvFeedingType.text = "${item.capitalizeFirstLetter()}"
                checkAllSelected()

            }
        }
    }

    /**
     * Seconds counted so far for each side. They are fed back into start so a paused side resumes,
     * and zeroed by stopAllTimers.
     */
    private var leftTimerBaseTime: Long = 0L
    private var rightTimerBaseTime: Long = 0L
    /**
     * These mirror each timer's state and are set only from the onTimerStateChanged callbacks,
     * plus stopAllTimers.
     */
    private var isLeftTimerRunning: Boolean = false
    private var isRightTimerRunning: Boolean = false


    /**
     * Built when the fragment is constructed, before binding exists. Its callbacks touch binding,
     * so they must only fire after onViewCreated. Each elapsed-seconds update writes the left
     * total into both the base time and the record, then re-checks the save button.
     */
    val countdownLeftTimer = CountdownTimer(
        onTick = { formattedTime, milliseconds ->
            binding.tvLeftButtonText.hide()
        },
        onTimerStateChanged = { isRunning ->
            if (isRunning) {
                isLeftTimerRunning = true
                binding.imgIconLeft.setImageResource(R.drawable.icon_pause_01)
            } else {
                binding.imgIconLeft.setImageResource(R.drawable.icon_start_01)
                isLeftTimerRunning = false
            }
        },
        onElapsedSeconds = { time, formattedTime ->
            leftTimerBaseTime = time
            binding.timerTextLeft.text = time.secondsToFormatTime()
            binding.timerTextLeft.show()
            dataFeeding.leftTimeInSeconds = leftTimerBaseTime
            checkAllSelected()
        }
    )
    /**
     * Mirrors the left timer for the right side, writing rightTimerBaseTime and the record's
     * rightTimeInSeconds.
     */
    val countdownRightTimer = CountdownTimer(
        onTick = { formattedTime, milliseconds ->
            binding.tvRightButtonText.hide()
        },
        onTimerStateChanged = { isRunning ->
            if (isRunning) {
                isRightTimerRunning = true
                binding.imgIconRight.setImageResource(R.drawable.icon_pause_01)
            } else {
                isRightTimerRunning = false
                binding.imgIconRight.setImageResource(R.drawable.icon_start_01)
            }
        },
        onElapsedSeconds = { time, formattedTime ->
            rightTimerBaseTime = time
            binding.timerTextRight.text = time.secondsToFormatTime()
            binding.timerTextRight.show()
            dataFeeding.rightTimeInSeconds = rightTimerBaseTime
            checkAllSelected()
        }
    )


    /**
     * Starts by hiding the save button and showing the hint, then returns at the first missing
     * field, so the button appears only when every check passes. Nursing needs a start time and at
     * least one non-zero side. For example, left 0 and right 45 is enough. Other types need start,
     * end, unit and a non-zero amount.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()

        if (dataFeeding.starttime == 0L) {
            Log.e("kjhddas", "1")
            return

        }
        if (dataFeeding.feedingType.isEmpty()) {
            Log.e("kjhddas", "3")
            return
        }
        if (dataFeeding.feedingType.lowercase() == "nursing") {
            if (dataFeeding.leftTimeInSeconds == 0L && dataFeeding.rightTimeInSeconds == 0L) {
                Log.e("kjhddas", "6")
                return
            }
        } else {
            if (dataFeeding.endTime == 0L) {
                Log.e("kjhddas", "2")
                return
            } else if (dataFeeding.unit!!.isEmpty()) {
                Log.e("kjhddas", "4")
                return
            } else if (dataFeeding.amount == 0f) {
                Log.e("kjhddas", "5")
                return
            }
        }


        Log.e("kjhddas", "show button")

        binding.buttonSave.show()
        binding.tvSaveText.hide()

    }

    /**
     * Dims the screen to 0.1 alpha while a centered amount popup is open. Dismissing the popup, or
     * any exception while building it, restores full alpha.
     */
    fun showSelectAmount() {

        try {
            binding.root.setAlpha(0.1f)


            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_enter_single_value, null)
            val popupWindow = PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE


            val tvEtAmount = popupView.findViewById<EditText>(R.id.etAmount)

            val btnAdd = popupView.findViewById<Button>(R.id.buttonAdd)
            btnAdd.setOnClickListener {
                // Text that does not parse becomes 0f and is handled by the zero check below.
                var amount = tvEtAmount.text.toString().toFloatOrNull() ?: 0f
                // A NaN parse skips the assignment, and the popup just closes with the amount
                // unchanged.
                if (!amount.isNaN()) {
                    // A zero amount keeps the popup open with a toast and is not stored.
                    if (amount == 0f) {
                        requireContext().toast(getString(R.string.enter_amount))
                        return@setOnClickListener
                    }

                    dataFeeding.amount = amount
                    // Shows the amount with the current unit, for example 120.0 and ml give "120.0
                    // ml".
                    binding.tvAmount.text = "${amount} ${dataFeeding.unit}"

                    checkAllSelected()
                    binding.root.matchParent()
                }

                popupWindow.dismiss()
            }

            // Also runs when the popup closes from an outside touch, so the dim is always undone
            // on dismissal.
            popupWindow.setOnDismissListener {
                binding.root.setAlpha(1.0f)
            }
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", "${e.message}")
            binding.root.setAlpha(1.0f)
        }
    }

    /**
     * Only a running side gets its icon and labels reset. Both base times and the record's side
     * times are always zeroed, so the next feeding counts from zero.
     */
    fun stopAllTimers() {
        if (isLeftTimerRunning) {
            countdownLeftTimer.stop()
            isLeftTimerRunning = false
            leftTimerBaseTime = 0L
            binding.imgIconLeft.setImageResource(R.drawable.icon_start_01)
            binding.timerTextLeft.hide()
            binding.tvLeftButtonText.show()
        }

        if (isRightTimerRunning) {
            countdownRightTimer.stop()
            isRightTimerRunning = false
            rightTimerBaseTime = 0L
            binding.imgIconRight.setImageResource(R.drawable.icon_start_01)
            binding.timerTextRight.hide()
            binding.tvRightButtonText.show()
        }
        leftTimerBaseTime = 0L
        rightTimerBaseTime = 0L
        dataFeeding.leftTimeInSeconds = 0L
        dataFeeding.rightTimeInSeconds = 0L
        // After a save the record's start time is 0, so this check leaves the save button hidden.
        checkAllSelected()
    }

}
