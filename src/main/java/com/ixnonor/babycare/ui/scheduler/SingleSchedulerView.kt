/*
 * Shows a baby's daily schedule as a timeline. It works in two modes: a read-only view of a
 * schedule passed in the intent, or an editor where the user picks a child, adds entries in a
 * popup and saves. Entries are kept in insertion order, and each render or save goes through
 * sortByTime, which hands a time-sorted copy to a callback. The chosen child's id is kept in
 * babySchedule; the spinner writes it, and the add and save handlers check it.
 */
package com.ixnonor.babycare.ui.scheduler

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivitySchedulerViewBinding
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getLogTypes
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setBabyDetails
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showAlertPopup
import com.ixnonor.babycare.utils.showTimePicker
import com.ixnonor.babycare.utils.setUpBabySpinner
import com.ixnonor.babycare.utils.setUpLogTypeSpinner
import com.ixnonor.babycare.utils.toast
import kotlinx.coroutines.launch

class SingleSchedulerView : AppCompatActivity() {

    lateinit var binding: ActivitySchedulerViewBinding
    /**
     * When true, onCreate returns early, so no add or save listeners are set.
     */
    var isSingleView: Boolean = false
    /**
     * Entries in the order they were added; only the copies made by sortByTime are sorted.
     */
    var list = arrayListOf<ScheduleEntry>()
    /**
     * Its babyId comes from the spinner, and its listSchedule is filled only when saving.
     */
    var babySchedule = BabySchedule()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchedulerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isSingleView = intent.getBooleanExtra("singleView", false)
        if (isSingleView) {
            val gson = Gson()
            val schedule = gson.fromJson(intent.getStringExtra("data"), BabySchedule::class.java)
            // listSchedule holds the entries as a JSON array string. It is parsed into an array
            // and then mapped to ScheduleEntry objects; a value that is not an array makes
            // asJsonArray throw.
            val jsonArray = JsonParser.parseString(schedule.listSchedule).asJsonArray
            val listType = object : TypeToken<List<ScheduleEntry>>() {}.type
            list = gson.fromJson(jsonArray, listType)
            showSchedule()
            binding.btnSave.hide()
            binding.clickAddEntry.hide()
            // The spinner gets the stored id but is hidden below; the selectedChild card shows the
            // child instead.
            showBabySpinner(schedule.babyId)
            binding.selectedChild.root.show()
            setBabyDetails(schedule.babyId ?: 0, binding.selectedChild.tvName, binding.selectedChild.imageBaby)
            binding.spinnerBaby.hide()
            binding.selectedChild.checkBox.hide()
            binding.tvTitle.text = "Daily Schedule"
            return
        }

        binding.clickAddEntry.setOnClickListener {
            Log.e("askjdhsa", babySchedule.babyId.toString())
            // babyId is null before the spinner reports a selection and 0 after a failed baby
            // load.
            if (babySchedule.babyId == null || babySchedule.babyId == 0) {
                showAlertPopup(TAlert("Select Child first"), binding.root)
            } else {
                popupAddNewEntry()
            }
        }
        showSchedule()
        showBabySpinner()
        binding.btnSave.setOnClickListener {
            // Only 0 is tested here, so a null babyId reaches the save.
            if (babySchedule.babyId == 0) {
                toast("Select Child first")
            } else {
                // The sorted copy is serialized, so the stored order is by time while list keeps
                // insertion order.
                list.sortByTime {
                    babySchedule.listSchedule = Gson().toJson(it)
                }
                DbUtils(applicationContext).addNewBabySchedule(babySchedule,
                    object : DbUtils.DbOperationListener {
                        override fun onSuccess() {
                            toast("Schedule Created")
                            AppClass.appPref.putBoolean("schedule_added", true)
                            finish()
                        }

                        override fun onFailure(error: String) {
                            toast("Failed to add new baby $error")
                        }
                    })
            }
        }
    }

    /**
     * Shows either the empty-state layout with msg or the timeline, never both.
     */
    fun showNoDataAlert(stat: Boolean, msg: String = "") {
        if (stat) {
            binding.noDataLayout.root.show()
            binding.noDataLayout.tvMsg.text = msg
            binding.layoutTimeLine.hide()
        } else {
            binding.noDataLayout.root.hide()
            binding.layoutTimeLine.show()
        }
    }

    fun showSchedule() {
        showNoDataAlert(list.isEmpty(), "No Entries Found")
        // Each call builds a new layout manager and adapter from a fresh sorted copy, so the whole
        // timeline is rebuilt after every added entry.
        list.sortByTime {
            try {
                binding.rcView.layoutManager = LinearLayoutManager(applicationContext)
                binding.rcView.isNestedScrollingEnabled = false
                binding.rcView.adapter = TimeLineAdapter(it) { item, _, _ -> }
            } catch (e: Exception) {
            }
        }
    }

    fun popupAddNewEntry() {
        try {
            val entry = ScheduleEntry()
            // Dims the screen behind the popup; the dismiss listener and the catch block restore
            // full opacity.
            binding.root.alpha = 0.1F
            val inflater =
                applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView: View = inflater.inflate(R.layout.popup_add_schedule_entry, null)
            val width: Int = ViewGroup.LayoutParams.MATCH_PARENT
            val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
            val popupWindow = PopupWindow(popupView, width, height)
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true
            popupWindow.animationStyle = R.style.popup_window_animation
            val spinnerType: Spinner = popupView.findViewById(R.id.spinnerType)
            val clickSelectTime: RelativeLayout = popupView.findViewById(R.id.clickSelectTime)
            val tvSelectedTime: TextView = popupView.findViewById(R.id.tvSelectedTime)
            val etDetails: EditText = popupView.findViewById(R.id.etDetails)
            val buttonAdd: Button = popupView.findViewById(R.id.buttonAdd)
            // The chosen log type is stored as JSON in the entry's payload.
            setUpLogTypeSpinner(
                spinnerType,
                applicationContext,
                getLogTypes()
            ) { entry.payload = Gson().toJson(it) }
            clickSelectTime.setOnClickListener {
                showTimePicker(this, tvSelectedTime) { time ->
                    entry.time = time
                }
            }

            buttonAdd.setOnClickListener {
                // The entry is added only when details are non-empty. Its time may still be null
                // if no time was picked, and such entries sort last.
                if (etDetails.text.toString().isNotEmpty()) {
                    entry.scheduleJson = etDetails.text.toString()
                    val json = Gson().toJson(entry)
                    Log.e("aksjdahsd", json)
                    list.add(entry)
                    showSchedule()
                    popupWindow.dismiss()
                }
            }

            popupWindow.setOnDismissListener {
                binding.root.alpha = 1F
            }
            popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            binding.root.alpha = 1F
        }
    }

    /**
     * Sorts a new list by ascending time and passes it to callback; the receiver itself is not
     * reordered. For example, times 300, null, 100 give 100, 300, null, because null counts as
     * Long.MAX_VALUE.
     */
    fun ArrayList<ScheduleEntry>.sortByTime(callback: (ArrayList<ScheduleEntry>) -> Unit) {
        val sortedList = sortedBy { it.time ?: Long.MAX_VALUE } // Move nulls to the end
        callback(ArrayList(sortedList))
    }

    /**
     * Loads babies in lifecycleScope and fills the spinner, preselecting selectedBabyId when one
     * is given.
     */
    fun showBabySpinner(selectedBabyId: Int? = null) {
        val utils = DbUtils(applicationContext)
        lifecycleScope.launch {
            // A selection writes the baby's id, or null if no baby is given. A load error sets
            // babyId to 0, which both checks in onCreate reject.
            utils.getBabiesList({ data ->
                setUpBabySpinner(
                    binding.spinnerBaby,
                    applicationContext, data, selectedBabyId
                ) { baby ->
                    babySchedule.babyId = baby?.id
                }
            }, { error ->
                babySchedule.babyId = 0
            })
        }
    }
}
