/*
 * Records one sleep entry for a baby, either as start and end times picked in time dialogs or as a
 * live timer counted from the chosen start time. The arguments built by newInstance are read in
 * onViewCreated, which also enters edit mode when a stored record is passed. init then wires the
 * buttons, and every handler reads and writes the shared dataSleep record. A running timer is kept
 * as a row from activeTimerDao, so onResume can look it up and resume it, and the TIMER_UPDATE
 * broadcasts for this baby refresh the display while the screen is resumed. Saving goes through
 * DbUtils.addNewSleepData and then clears the form, keeping the baby id.
 */
package com.ixnonor.babycare.ui.modules

import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogSleepBinding
import com.ixnonor.babycare.models.ActiveTimer
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataSleep
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.modules.services.TimerManager
import com.ixnonor.babycare.ui.modules.timer.TimerHelper
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.getTimeDifference
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.isEndTimeLessThanStartTime
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showAlertPopup
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.toast
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepLogFragment : Fragment(R.layout.fragment_log_sleep){
    companion object {

        /**
         * The baby and the optional record are stored as JSON strings in the arguments, and a null
         * fromHolder is stored as false. The "data" key is written only when a record is given,
         * and onViewCreated relies on that key being absent to stay in add mode.
         */
        fun newInstance(baby: Baby, data: DataSleep? = null, fromHolder: Boolean? = false): SleepLogFragment {

            val fragment = SleepLogFragment()
            val args = Bundle().apply {
                putString("baby",Gson().toJson(baby))
                putBoolean("fromHolder",fromHolder?:false)
                if (data!=null){
                    putString("data",Gson().toJson(data))
                }
            }
            Log.e("asdjkhaskdas", "fromholder-> $fromHolder")
            fragment.arguments = args
            return fragment
        }

    }
    /**
     * Both time pickers write hour and minute into this one instance, so the end time takes its
     * date from whatever the start picker, or the edited record's start time, last left here.
     */
    var calendar = Calendar.getInstance()
    val timerHelper = TimerHelper()
    var currentFormattedTime: String=""
    /**
     * Makes the first matching broadcast swap the timer buttons exactly once, since this class
     * only ever sets it to true.
     */
    var UIUpdateForTImer=false
    lateinit var baby: Baby
    /**
     * Zero start and end times mean "not chosen yet"; checkAllSelected and the start-timer click
     * test for exactly 0L.
     */
    var dataSleep = DataSleep(null, 0L, 0L, 0)
    var isEdit = false
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var timezero = "00 : 00 : 00"
    /**
     * Stays null until onViewCreated, so no broadcast matches before then, because an Int extra
     * never equals null.
     */
    private var thisFragmentBabyId: Int? = null
    var isFromNotification = false
    var isFromHolder = false
    lateinit var binding: FragmentLogSleepBinding
    /**
     * Only TIMER_UPDATE intents whose babyId equals this fragment's baby are handled. The endTime
     * extra defaults to start plus elapsed, but updateTimerUI then sets endTime to start plus
     * elapsed anyway. For example, a start of 1,000 ms and an elapsed time of 60,000 ms give an
     * end of 61,000 ms.
     */
    private val timerUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.e("TimerRunningService","onReceive")
            if (intent.action == "TIMER_UPDATE") {
                val babyId = intent.getIntExtra("babyId", -1)
                if (babyId == thisFragmentBabyId) {
                    val startTime = intent.getLongExtra("startTime", 0)
                    val timerValue = intent.getLongExtra("elapsedTime", 0)
                    val endTime = intent.getLongExtra("endTime", startTime + timerValue)

                    binding.tvStartTime.text=startTime.toFormattedTime()
                    dataSleep.starttime=startTime
                    dataSleep.endTime=endTime
                    dataSleep.baby=babyId
                    updateTimerUI(babyId, timerValue)

                    if (!UIUpdateForTImer){
                        binding.buttonStartTimer.hide()
                        binding.buttonEndTimer.show()
                        UIUpdateForTImer=true
                    }

                    // Removes the loading overlay that onResume posts when TimerManager reports a
                    // running timer.
                    showLoading(false)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogSleepBinding.bind(view)
        // A missing argument or a null value both fall back to false.
        isFromHolder = arguments?.getBoolean("fromHolder", false)?:false
        Log.e("asdjkhaskdas", "fromholder-> $isFromHolder")
        baby = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.text = baby.babyName
        // The !! throws if the baby has no id, so a baby with an id is required.
        dataSleep.baby = baby.id!!
        binding.imageBaby.setImageResource(baby.imageId?:0)
        thisFragmentBabyId= baby.id
        // With no "data" argument, Gson returns null and the assignment to the non-null dataSleep
        // throws. The catch then leaves isEdit false and keeps the default record carrying the
        // baby id set above.
        try {
            dataSleep= Gson().fromJson(arguments?.getString("data"), DataSleep::class.java)
            isEdit = true
            binding.tvStartTime.text = dataSleep.starttime!!.toFormattedTime()
            // Seeding the calendar from the stored start keeps that record's date when only the
            // hour and minute are changed in the pickers.
            calendar.timeInMillis = dataSleep.starttime!!
            binding.tvEndTime.text = dataSleep.endTime!!.toFormattedTime()
            binding.clickSwitch.hide()
        } catch (ignore: Exception) {
        }

        init()


    }
    fun showLoading(stat:Boolean,msg:String?=""){

        if (stat){
            msg!!.length
            // Show loading layout
            binding.loadingLayout.root.show()
            // INVISIBLE rather than hidden keeps the main layout's space, so the screen does not
            // reflow while the overlay shows.
            binding.mainLayout.visibility=View.INVISIBLE
        }
        else{
            binding.loadingLayout.root.hide()
            binding.mainLayout.show()
        }

    }

    /**
     * The end time is derived as the stored start plus the elapsed time. For example, a start of
     * 08:00 plus 5,400,000 ms gives an end of 09:30 and the text "01 : 30 : 00". The !! throws if
     * no start time was ever set.
     */
    private fun updateTimerUI(babyId: Int, timerValue: Long) {
        val endTime = dataSleep.starttime?.plus(timerValue)
        dataSleep.endTime=endTime
        currentFormattedTime= endTime!!.toFormattedTime()
        val formattedTime = formatTime(timerValue)
        binding.tvTimerText.text = formattedTime
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Unregister BroadcastReceiver
            requireActivity().unregisterReceiver(timerUpdateReceiver)
        }catch (e:Exception){

        }
    }

    /**
     * checkTimersAndExecute shows the overlay and starts the database lookup first. If
     * TimerManager reports a running timer, the post defers showing the overlay again to a later
     * turn of the main loop, and only the receiver's showLoading(false) clears it. Otherwise the
     * overlay is hidden at once.
     */
    override fun onResume() {
        super.onResume()


        checkTimersAndExecute()

        // Register the BroadcastReceiver
        val filter = IntentFilter("TIMER_UPDATE")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(timerUpdateReceiver, filter)
        if(TimerManager.isTimerRunning(baby.id?:0))
        {
            binding.root.post {

                showLoading(true)
            }

        } else showLoading(false)
    }


    /**
     * This pairs with the registration in onResume, so broadcasts update the screen only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        try {
            // Unregister BroadcastReceiver
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(timerUpdateReceiver)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Switches to the running-timer layout and lets TimerHelper tick the display from the timer's
     * stored start time. isResume is passed through unchanged for timers restored from the
     * database.
     */
    fun startTimerAlpha(activeTimer: ActiveTimer, isResume:Boolean?=false) {

        binding.buttonSave.hide()
        binding.buttonStartTimer.hide()
        binding.buttonEndTimer.show()
        binding.clickEndTimeTime.hide()

        timerHelper.startTimer(activeTimer.startTime,isResume) { formattedTime ->
            binding.tvTimerText.text = formattedTime
        }


    }

    override fun onStop() {
        super.onStop()
        // The ticking stops here, but the start time saved in the active-timer row is what a later
        // resume reads.
        timerHelper.stopTimer()
    }
    /**
     * Looks up the active-timer row for this baby on the IO dispatcher and switches to Main to
     * touch views. When a row exists, its start time is copied into dataSleep and the timer
     * resumes. When there is none, the overlay shown here stays until onResume hides it.
     */
    fun checkTimersAndExecute() {
        Log.e("sdkjhaskd", "checkTimersAndExecute called" ) // Enter Log statement

        showLoading(true)
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val activeTimerDao = AppClass.appDb.activeTimerDao()
                val activeTimer = activeTimerDao.getActiveTimerByBabyId(baby.id?:-1)
                withContext(Dispatchers.Main) {
                    if (activeTimer!=null){
                        showLoading(false)
                        Log.e("sdkjhaskd", "start time = ${activeTimer.startTime}") // Log startTime
                        Log.e("sdkjhaskd", "start time = ${activeTimer.startTime.toFormattedTime()}") // Log startTime


                        dataSleep.starttime=activeTimer.startTime

                        startTimerAlpha(activeTimer,true)
                        binding.tvStartTime.text=activeTimer.startTime.toFormattedTime()
                    }
                }
            }
        }
    }

    /**
     * The end is computed as the start plus the elapsed time, so it can cross midnight. For
     * example, 22:00 plus 7,200,000 ms gives 00:00 on the next day. The save button and the end
     * picker are then offered, and the active-timer row is deleted so a later resume does not
     * restart the timer.
     */
    fun stopTimer(babyId: Int) {
        // Stop the timer and get the elapsed time
        val elapsedTimeMillis = timerHelper.stopTimer()

        // Calculate the end time from the 'starttime' timestamp and the elapsed time
        val startTimeMillis = dataSleep.starttime ?: 0L // Start time in milliseconds
        val totalSleepDurationFromStartMillis = startTimeMillis + elapsedTimeMillis

        // Log the calculated values for debugging
        Log.d("timer_log", "Start Time (ms): $startTimeMillis")
        Log.d("timer_log", "Elapsed Duration (ms): $elapsedTimeMillis")
        Log.d("timer_log", "Total Sleep Duration (ms): $totalSleepDurationFromStartMillis")

        // Update the end time in your data model
        dataSleep.endTime = totalSleepDurationFromStartMillis

        Log.d("timer_log", "Total Sleep Duration From Start (ms): ${dataSleep.endTime}")

        // Display the end time
        binding.tvEndTime.text = totalSleepDurationFromStartMillis.toFormattedTime(false)

        // Update your UI (e.g., hide buttons, show save button)
        binding.buttonEndTimer.hide()
        binding.buttonStartTimer.hide()
        binding.buttonSave.show()
        binding.clickEndTimeTime.show()

        // Delete the timer data from the database
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val activeTimerDao = AppClass.appDb.activeTimerDao()
                activeTimerDao.deleteDataByBabyId(baby.id?:-1)
            }
        }
    }

    /**
     * Computes the same end time as stopTimer, start plus elapsed, and shows it using the default
     * formatting.
     */
    fun stopTimer11(babyId: Int) {
        val elapsedTimeMillis = timerHelper.stopTimer()
        val hours = TimeUnit.MILLISECONDS.toHours(elapsedTimeMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsedTimeMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTimeMillis) % 60
        val endTimeMillis = (dataSleep.starttime ?: 0L) + elapsedTimeMillis
        dataSleep.endTime = endTimeMillis
        binding.tvEndTime.text = endTimeMillis.toFormattedTime()

        binding.buttonEndTimer.hide()
        binding.buttonStartTimer.hide()
        binding.buttonSave.show()
        binding.clickEndTimeTime.show()

        // Delete the timer data from the database
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val activeTimerDao = AppClass.appDb.activeTimerDao()
                activeTimerDao.deleteDataByBabyId(baby.id?:-1)
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    /**
     * The timer row stores the user-picked start time, so the count runs from that time rather
     * than from the moment of the click. The row is inserted on IO before the ticking starts on
     * Main, so a resume can always find it. This also replaces the fragment's baby with the one
     * passed in.
     */
    fun startTimer(baby:Baby) {
        binding.buttonSave.hide()
        binding.buttonStartTimer.hide()
        binding.buttonEndTimer.show()

        val activeTimer = ActiveTimer(
            module = 101,
            startTime = dataSleep.starttime ?: 0L,
            baby = baby.id ?: -1
        )
        this.baby = baby
        MainScope().launch {

            withContext(Dispatchers.IO) {
                val activeTimerDao = AppClass.appDb.activeTimerDao()
                activeTimerDao.insertActiveTimer(activeTimer)

                withContext(Dispatchers.Main) {
                    startTimerAlpha(activeTimer)

                }
            }
        }
    }


    /**
     * Hours are not wrapped at 24. For example, 3,723,000 ms gives "01 : 02 : 03", and 90,000,000
     * ms gives "25 : 00 : 00".
     */
    private fun formatTime(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.getDefault(), "%02d : %02d : %02d", hours, minutes, seconds)
    }

    /**
     * Save is visible only when both times are non-zero; otherwise the hint text replaces it. A
     * null time is not equal to 0L, so it counts as chosen.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if (dataSleep.starttime != 0L) {
            if (dataSleep.endTime != 0L) {
                Log.e("kjhddas", "show button")
                binding.buttonSave.show()
                binding.tvSaveText.hide()
                return
            }
            Log.e("kjhddas", "return 2")
            return
        }
        Log.e("kjhddas", "return 1")
    }
    fun init(){

        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        binding.buttonEndTimer.hide()
        binding.buttonStartTimer.show()

        binding.buttonStartTimer.setOnClickListener {
            // The timer counts from the chosen start time, so a start time must be picked first.
            if (dataSleep.starttime == 0L) {
                requireContext().showAlertPopup(TAlert(getString(R.string.select_start_time)),binding.root)
                return@setOnClickListener
            }
            startTimer(baby)
            binding.clickEndTimeTime.hide()
            binding.buttonStartTimer.hide()
            binding.buttonEndTimer.show()

        }

        binding.buttonEndTimer.setOnClickListener {
            // The end picker comes back so a stopped timer's end time can still be adjusted by
            // hand.
            binding.clickEndTimeTime.show()
            stopTimer(baby.id?:0)
        }

        // The dialog opens at the current time, but the result goes into the shared calendar,
        // keeping that calendar's date. Seconds and milliseconds are zeroed so picked times land
        // on whole minutes.
        binding.clickStartTime.setOnClickListener {
            // Get Current Time
            val c = Calendar.getInstance()
            val mHour = c[Calendar.HOUR_OF_DAY]
            val mMinute = c[Calendar.MINUTE]
            val timePickerDialog = TimePickerDialog(
                requireContext(),R.style.DialogPickerTheme,
                { view, hourOfDay, minute ->
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    binding.tvStartTime.text = calendar.timeInMillis.toFormattedTime()
                    dataSleep.starttime = calendar.timeInMillis

                    checkAllSelected()
                }, mHour, mMinute, false
            )
            timePickerDialog.setTitle(getString(R.string.select_time))
            timePickerDialog.show()
        }

        // The end shares the start's calendar date, which is why an end that falls on the next
        // morning needs the one-day bump below.
        binding.clickEndTimeTime.setOnClickListener {
            // Get Current Time
            val c = Calendar.getInstance()
            val mHour = c[Calendar.HOUR_OF_DAY]
            val mMinute = c[Calendar.MINUTE]

            // Launch Time Picker Dialog
            val timePickerDialog = TimePickerDialog(
                requireContext(),R.style.DialogPickerTheme,
                { view, hourOfDay, minute ->
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.SECOND, 0)

                    binding.tvEndTime.text = calendar.timeInMillis.toFormattedTime()
                    dataSleep.endTime = calendar.timeInMillis
                    // The picker gives no date: an end earlier in the day than the start is the
                    // next morning, e.g. 21:00 to 06:30 is 9.5 hours of overnight sleep.
                    if (isEndTimeLessThanStartTime(dataSleep)) {
                        dataSleep.endTime = (calendar.clone() as Calendar).apply { add(Calendar.DATE, 1) }.timeInMillis
                    }


                    // Validate
                    if (isEndTimeLessThanStartTime(dataSleep)) {
                        dataSleep.endTime = 0L
                        Log.e("adjhadasd", "start time ${dataSleep.starttime}")
                        Log.e("adjhadasd", "end time ${dataSleep.endTime}")
                        binding.tvEndTime.text=getString(R.string.select)
                        requireContext().showAlertPopup(
                            TAlert(
                                getString(R.string.invalid_time),
                                getString(R.string.end_time_should_be_greater_than_start_time)
                            ),
                            binding.root
                        )
                        return@TimePickerDialog
                    }

                    // Calc And Show Diff
                    binding.tvTimerText.text = dataSleep.getTimeDifference()


                    checkAllSelected()
                }, mHour, mMinute, false
            )
            timePickerDialog.setTitle(getString(R.string.select_time))
            timePickerDialog.show()
        }

        binding.buttonSave.setOnClickListener {
            // If the end time is not after the start time, show an alert
            if ((dataSleep.starttime ?: 0L) >= (dataSleep.endTime ?: 0L)) {


                // Equal times also land here. For example, a start of 22:00 and an end of 22:00
                // give 22:00 >= 22:00.
                requireContext().showAlertPopup(
                    TAlert(
                        getString(R.string.invalid_time),
                        getString(R.string.end_time_should_be_greater_than_start_time)
                    ),
                    binding.root
                )

                // stopTimer writes an end time and shows save, so it runs before the reset
                stopTimer(dataSleep.baby?:0)

                dataSleep = DataSleep(null, 0L, 0L, dataSleep.baby) // Reset dataSleep to default values
                binding.tvStartTime.text = getString(R.string.select)
                binding.tvEndTime.text = getString(R.string.select)
                checkAllSelected() // This will hide the save button



                return@setOnClickListener
            }

            // If the difference between start and end time is under 30 seconds, show an alert
            if ((dataSleep.endTime ?: 0L) - (dataSleep.starttime ?: 0L) < TimeUnit.SECONDS.toMillis(30)) {

                // For example, 22:00:00 to 22:00:20 is 20,000 ms, which is under 30,000 ms, so
                // nothing is saved and the entered times stay for correction.
                requireContext().showAlertPopup(
                    TAlert(
                        getString(R.string.invalid_time),
                        getString(R.string.time_difference_too_short)
                    ),
                    binding.root
                )
                return@setOnClickListener
            }


            // The same call is used in add and edit modes, and dataSleep is passed as it stands.
            DbUtils(requireContext()).addNewSleepData(dataSleep, object : DbUtils.DbOperationListener {
                override fun onSuccess() {
                    Log.e("timer_log",Gson().toJson(dataSleep))
                    // In edit mode the context is cast to EditModuleActivity and finished, and the
                    // refresh_logs flag is set for whatever lists the logs.
                    if (isEdit){

                        requireContext().toast(getString(R.string.record_updated))

                        (requireContext() as EditModuleActivity).finish()
                        AppClass.appPref.putBoolean("refresh_logs",true)
                    } else {
                        requireContext().toast(getString(R.string.record_added))
                    }

                    // The record is cleared but keeps the baby id, so the next entry stays on the
                    // same baby.
                    dataSleep = DataSleep(null, 0L, 0L, dataSleep.baby) // Reset dataSleep to default values
                    binding.tvStartTime.text = getString(R.string.select)
                    binding.tvEndTime.text = getString(R.string.select)
                    checkAllSelected() // This will hide the save button
                    binding.buttonStartTimer.show()
                    binding.tvTimerText.text = timezero
                }

                // dataSleep is left untouched on failure, so the user can press save again.
                override fun onFailure(error: String) {
                    requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                }

            })

        }

       // The cast requires PageSliderActivity as host; the switch is hidden when the screen is
       // opened from a holder.
       binding.clickSwitch.setOnClickListener {
           (requireContext() as PageSliderActivity).switchNext()
       }

        if (isFromHolder) binding.clickSwitch.hide() else binding.clickSwitch.disableSwitchWithCondition(isEdit)

        checkAllSelected()

    }

    /**
     * Performs the same reset as the success path of the save handler.
     */
    private fun resetDataSleepAndUI() {
        // Reset dataSleep to default values but keep the baby field
        dataSleep = DataSleep(null, 0L, 0L, dataSleep.baby)

        // Reset UI text views
        binding.tvStartTime.text = getString(R.string.select)
        binding.tvEndTime.text = getString(R.string.select)

        // Hide save button since fields are reset
        checkAllSelected()

        // Show start timer button and reset timer display
        binding.buttonStartTimer.show()
        binding.tvTimerText.text = timezero
    }

    /**
     * A plain sum; Long arithmetic wraps on overflow.
     */
    fun addMillisToTimestamp(timestamp: Long, millisToAdd: Long): Long {
        return timestamp + millisToAdd
    }




}
