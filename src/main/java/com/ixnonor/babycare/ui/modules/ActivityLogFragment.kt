/*
 * Lets the user log one activity for a baby by choosing an activity type, a start time and an end
 * time, then saving through DbUtils. newInstance packs a baby, and optionally an existing record,
 * as JSON into the arguments; a record puts the screen into edit mode. Each picker or popup writes
 * into the shared dataActivity and then calls checkAllSelected, which shows the save button only
 * once all three values are set. On save the times are checked and the record is written, after
 * which the form resets or, when editing, the host activity closes.
 */
package com.ixnonor.babycare.ui.modules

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
import com.ixnonor.babycare.databinding.FragmentLogActivityBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showAlertPopup
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.toast
import java.util.Calendar

class ActivityLogFragment : Fragment(R.layout.fragment_log_activity) {
    lateinit var binding: FragmentLogActivityBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Shared by both time pickers, so start and end take this calendar's date and differ only in
     * the chosen hour and minute; it is set to the record's start when editing and is not reset
     * after a save.
     */
    var calendar = Calendar.getInstance()

    /**
     * Working record: an empty activity and 0 times mean "not chosen yet", the values
     * checkAllSelected tests for; the baby id is filled in onViewCreated.
     */
    var dataActivity = DataActivity(id = null, activity = "", starttime = 0, endtime = 0, baby = 0)
    /**
     * True only after a "data" argument parses; it selects the edit branch on save and the switch
     * handling in init.
     */
    var isEdit = false

    companion object {
        fun newInstance(baby: Baby, data: DataActivity? = null): ActivityLogFragment {
            val fragment = ActivityLogFragment()
            val args = Bundle().apply {
                putString("baby", Gson().toJson(baby))
                if (data != null) {
                    putString("data", Gson().toJson(data))
                }
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogActivityBinding.bind(view)

        // A missing "baby" argument or a baby with a null id makes this method throw.
        val baby = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.text = baby.babyName
        dataActivity.baby = baby.id!!
        binding.imageBaby.setImageResource(baby.imageId ?: 0)

        // Arguments carry existing data only when editing a record
        try {
            // Without a "data" argument Gson returns null, the !! below throws and the empty catch
            // absorbs it, so isEdit stays false and the form starts blank.
            val data = Gson().fromJson(
                arguments?.getString("data"), DataActivity::class.java
            )
            dataActivity = data!!
            isEdit = true
            binding.tvActivity.text =
                data.activity!!.capitalizeFirstLetter()
            binding.tvStartTime.text = data.starttime!!.toFormattedTime()
            // Anchors the shared calendar to the record's start day so re-picked times keep that
            // date.
            calendar.timeInMillis = data.starttime!!
            binding.tvEndTime.text = data.endtime!!.toFormattedTime()

            binding.clickSwitch.hide()

        } catch (e: Exception) {
        }

        init()
    }

    /**
     * Starts in the disabled state and returns at the first unset field; the button appears only
     * when activity, start and end are all set. For example, with an activity and start chosen it
     * stops at the endtime check.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if (dataActivity.activity == "") {
            Log.e("kjhddas", "return 1")
            return
        }
        if (dataActivity.starttime!! == 0L) {
            Log.e("kjhddas", "return 2")
            return
        }
        if (dataActivity.endtime!! == 0L) {
            Log.e("kjhddas", "return 3")
            return
        }
        Log.e("kjhddas", "show button")
        binding.buttonSave.show()
        binding.tvSaveText.hide()


    }

    fun init() {
        sharedPreferences =
            requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        // Runs once up front so an edit, prefilled with all three values, shows the save button at
        // once, while a new form keeps it hidden.
        checkAllSelected()

        binding.clickStartTime.setOnClickListener {
            val cal = Calendar.getInstance()
            val hour = cal[Calendar.HOUR_OF_DAY]
            val minute = cal[Calendar.MINUTE]
            // Opens at the current clock time in 12-hour mode; only hour, minute and second of the
            // shared calendar change, so its date stays the one set when the fragment was created
            // (the edited record's start day).
            TimePickerDialog(
                (requireContext()),
                R.style.DialogPickerTheme,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    calendar[Calendar.MINUTE] = minute
                    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                    calendar[Calendar.SECOND] = 0
                    binding.tvStartTime.text = calendar.timeInMillis.toFormattedTime()
                    dataActivity.starttime = calendar.timeInMillis
                    checkAllSelected()
                },
                hour,
                minute,
                false
            ).apply {
                setTitle(getString(R.string.select_time))
                show()
            }
        }
        binding.clickEndTimeTime.setOnClickListener {
            val cal = Calendar.getInstance()
            val hour = cal[Calendar.HOUR_OF_DAY]
            val minute = cal[Calendar.MINUTE]
            // Same as the start picker but writes endtime; since the calendar is shared, the end
            // always lands on the same date as the start.
            TimePickerDialog(
                (requireContext()),
                R.style.DialogPickerTheme,
                TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                    calendar[Calendar.MINUTE] = minute
                    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                    calendar[Calendar.SECOND] = 0
                    binding.tvEndTime.text = calendar.timeInMillis.toFormattedTime()
                    dataActivity.endtime = calendar.timeInMillis
                    checkAllSelected()
                },
                hour,
                minute,
                false
            ).apply {
                setTitle(getString(R.string.select_time))
                show()
            }
        }

        binding.clickActivity.setOnClickListener {
            // The popup hands back the chosen activity string, which is stored as is and only
            // shown with its first letter capitalised.
            PopupHelper(this.requireContext()).showSelectActivityPopup(
                binding.root, onActivitySelected = {
                    dataActivity.activity = it
                    binding.tvActivity.text = it.capitalizeFirstLetter()

                    checkAllSelected()
                })
        }

        binding.buttonSave.setOnClickListener {


            // Both times sit on the shared calendar's day, so a span across midnight is rejected:
            // start 22:00 and end 01:00 give an end value below the start, and the alert shows
            // without saving. Equal times are rejected too.
            if (dataActivity.starttime!! >= dataActivity.endtime!!) {
                requireContext().showAlertPopup(
                    tAlert = TAlert(
                        title = getString(R.string.invalid_time),
                        text = getString(R.string.end_time_should_be_greater_than_start_time)
                    ), binding.root
                )
                return@setOnClickListener
            }


            // In edit mode dataActivity still carries the loaded record's id; a new entry has a
            // null id.
            DbUtils(requireContext()).addNewActivityData(dataActivity, object :
                DbUtils.DbOperationListener {
                override fun onSuccess() {
                    // Editing requires the host to be an EditModuleActivity, finishes it and sets
                    // refresh_logs in the app preferences; adding only shows a toast.
                    if (isEdit) {
                        requireContext().toast(getString(R.string.record_updated))
                        (requireContext() as EditModuleActivity).finish()
                        AppClass.appPref.putBoolean("refresh_logs", true)
                    } else {
                        requireContext().toast(getString(R.string.record_added))
                    }
                    // Clears the form for the next entry but keeps the baby id; the button stays
                    // hidden until checkAllSelected passes again.
                    binding.buttonSave.hide()
                    binding.tvSaveText.show()
                    val baby = dataActivity.baby
                    dataActivity = DataActivity(id = null, activity = "", starttime = 0, endtime = 0, baby = baby)
                    binding.tvActivity.text = getString(R.string.select)
                    binding.tvStartTime.text = getString(R.string.select)
                    binding.tvEndTime.text = getString(R.string.select)
                }

                override fun onFailure(error: String) {
                    // dataActivity is left as entered, so the user can press save again.
                    requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                }
            })
        }

        // Assumes the host is a PageSliderActivity.
        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }

        // Runs after the edit check in onViewCreated, so isEdit already reflects whether a record
        // was loaded.
        binding.clickSwitch.disableSwitchWithCondition(isEdit)
    }

    override fun onResume() {
        super.onResume()

    }

}
