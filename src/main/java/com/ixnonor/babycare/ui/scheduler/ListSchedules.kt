/*
 * Lists the baby schedule entries stored in the local database and lets the user open one for
 * display or for update in TrackerPageWeb. onCreate inflates the binding, and init then wires the
 * add button to SelectBabyActivity. After the first layout pass, init checks that at least one
 * baby exists and, if none does, offers AddBabyActivity. Every onResume reloads the list through
 * DbUtils, whose success callback passes it to showScheduleList. A tapped row's baby is fetched
 * off the main thread, and the entry and baby are passed on as JSON extras.
 */
package com.ixnonor.babycare.ui.scheduler

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityListSchedulesBinding
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.activities.AddBabyActivity
import com.ixnonor.babycare.ui.activities.SelectBabyActivity
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.showAlertPopupWithAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListSchedules : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member reads it; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityListSchedulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListSchedulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    fun getScheduleListAndShow() {
        val dbUtils = DbUtils(applicationContext)

        // lifecycleScope cancels the load when the activity is destroyed. The failure callback is
        // empty, so on error the screen keeps whatever list or no-data state it had.
        lifecycleScope.launch {
            dbUtils.getBabyScheduleEntries(
                {
                    showScheduleList(it)
                }, {
                }
            )
        }

    }

    fun init() {
        binding.clickAddSchedule.setOnClickListener {
            val intent = Intent(
                this@ListSchedules,
                SelectBabyActivity::class.java
            )
            startActivity(intent)
        }

        // Defers checkChild until the root view has been laid out, because the alert is shown
        // against binding.root.
        binding.root.post {
            checkChild()
        }
    }


    /**
     * true shows the no-data panel with msg and hides layoutData. false reverses this and leaves
     * tvMsg as it was.
     */
    fun showNoDataAlert(stat: Boolean, msg: String = "") {
        if (stat) {
            binding.noDataLayout.root.show()
            binding.noDataLayout.tvMsg.text = msg
            binding.layoutData.hide()
        } else {
            binding.noDataLayout.root.hide()
            binding.layoutData.show()
        }
    }


    override fun onResume() {
        super.onResume()
        getScheduleListAndShow()
        if (AppClass.appPref.getBoolean("schedule_added")) {
            getScheduleListAndShow()
            // Clearing the flag limits the extra load to the first resume after it is set.
            AppClass.appPref.putBoolean("schedule_added", false)
        }
    }

    fun showScheduleList(list: ArrayList<ScheduleEntry>) {
        // An empty list still reaches the adapter below, so the RecyclerView is replaced by an
        // empty one behind the no-data panel.
        showNoDataAlert(list.isEmpty(), "No Schedule Found")
        // An exception while configuring the RecyclerView is swallowed, and the previous adapter
        // stays in place.
        try {
            binding.rcView.layoutManager = LinearLayoutManager(applicationContext)
            binding.rcView.isNestedScrollingEnabled = false
            // action is the one chosen on a row: 0 opens the entry read-only and 1 opens it for
            // editing. Any other value does nothing.
            val adapter = ScheduleListAdapter(list) { scheduleEntry, _, action ->
                when (action) {
                    0 -> {
                        // MainScope is not tied to this activity, so the lookup and startActivity
                        // can still run after the activity has finished.
                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                // The two !! throw if the entry has no babyId or no baby has that
                                // id. This runs later inside the coroutine, so the try around the
                                // adapter setup does not catch it.
                                val baby = AppClass.appDb.babyDao().getBabyById(scheduleEntry.babyId!!.toLong())!!
                                withContext(Dispatchers.Main) {
                                    val intent = Intent(
                                        applicationContext,
                                        TrackerPageWeb::class.java
                                    )
                                    intent.putExtra("data", Gson().toJson(scheduleEntry))
                                    intent.putExtra("baby", Gson().toJson(baby))
                                    // Display mode is marked both by isDisplaySchedule true and by
                                    // type "display".
                                    intent.putExtra("isDisplaySchedule", true)
                                    intent.putExtra("type", "display")
                                    startActivity(intent)
                                }
                            }
                        }

                    }

                    1 -> {
                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                val baby = AppClass.appDb.babyDao().getBabyById(scheduleEntry.babyId!!.toLong())!!
                                withContext(Dispatchers.Main) {
                                    val intent = Intent(
                                        applicationContext,
                                        TrackerPageWeb::class.java
                                    )
                                    intent.putExtra("data", Gson().toJson(scheduleEntry))
                                    intent.putExtra("baby", Gson().toJson(baby))
                                    // Differs from action 0 only in type "update" and in leaving
                                    // out isDisplaySchedule.
                                    intent.putExtra("type", "update")
                                    Log.e("askldjasd", Gson().toJson(baby).toString())
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
            binding.rcView.adapter = adapter
        } catch (e: Exception) {

        }
    }


    fun checkChild() {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val babies = withContext(Dispatchers.IO) {
                    // The DAO result is copied into an ArrayList so it can be checked on the main
                    // thread below.
                    ArrayList(AppClass.appDb.babyDao().getBabyAll())
                }
                withContext(Dispatchers.Main) {
                    // When at least one baby exists, nothing is shown.
                    if (babies.isEmpty()) {
                        val tAlert = TAlert("No Baby Found", "Add At least one child", buttonTitle = "Add Child", type = 2)
                        this@ListSchedules.showAlertPopupWithAction(tAlert, binding.root) { _ ->
                            val intent = Intent(
                                applicationContext,
                                AddBabyActivity::class.java
                            )
                            intent.putExtra("from_sleep_schedule", true)
                            startActivity(intent)
                            // The preference is written as soon as the user taps, right after
                            // AddBabyActivity is started and whether or not a child is then added.
                            AppClass.appPref.putBoolean("instant_add_child_with_schedule", true)
                        }
                    }

                }
            }
        }
    }

}
