/*
 * Shows baby care logs filtered by date range, babies and categories. Every filter control writes
 * into one shared DataFilter and then calls getLogsAndShow, which cancels any load still running
 * and starts a new one whose result is drawn by showOverViewDataLog. setDefaultSelections fills
 * babies and categories from the database. The tabs set the date window: today, the range from
 * calculateStartAndEndTimestamps, or a range the user picks. onResume reloads once when a stored
 * refresh flag is set, then clears it.
 */
package com.ixnonor.babycare.ui.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentOverviewBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataFilter
import com.ixnonor.babycare.models.DataLog
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getCategories
import com.ixnonor.babycare.ui.adapters.OverViewListAdapter
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.calculateStartAndEndTimestamps
import com.ixnonor.babycare.utils.fadeInAnimation
import com.ixnonor.babycare.utils.formatTimestampsRange
import com.ixnonor.babycare.utils.getStartAndEndOfDayTimestamps
import com.ixnonor.babycare.utils.handleNonPremiumClick
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OverViewPage : Fragment(R.layout.fragment_overview) {
    lateinit var binding: FragmentOverviewBinding
    lateinit var baby: Baby
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var sharedPreferences: SharedPreferences
    lateinit var dbUtils: DbUtils
    /**
     * One filter shared by all controls; each handler replaces only its own fields, so earlier
     * choices still apply on later reloads.
     */
    var dataFilter = DataFilter()
    // The load in flight; a newer load cancels it, so an older, slower result can't replace the list.
    var logsJob: Job? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOverviewBinding.bind(view)
        dbUtils = DbUtils(requireContext())
        init()
        // Registered inside onViewCreated, before the fragment is started, which
        // registerForActivityResult requires.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                Log.e("lkajff",result.data!!.extras!!["RESULT"].toString())
                result.data!!.extras!!["RESULT"]
            }
        }
    }

    fun init() {
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);
        setDefaultSelections()
        binding.filterDateLayout.setOnClickListener {
            // Only reachable on tab 2, since tabs 0 and 1 hide this layout; the callback receives
            // the chosen start and end timestamps as a pair.
            PopupHelper(requireContext()).showDateRangeSelectPopup(requireContext(), binding.root) {
                dataFilter.startDate = it.first
                dataFilter.endDate = it.second
                binding.tvListHeading.text = "Logs from ${formatTimestampsRange(it.first, it.second)}"
                binding.tvListHeading.show()
                getLogsAndShow()
            }
        }
        binding.clickSelectBabies.setOnClickListener {
            PopupHelper(requireContext()).showBabiesSelector(binding.root, dataFilter.listBabies) {
                dataFilter.listBabies = it
                getLogsAndShow()
            }
        }

        binding.clickCategory.setOnClickListener {
            PopupHelper(requireContext()).showCategorySelectorPopup(binding.root, dataFilter.categoryList) {
                Log.i("thisisit", Gson().toJson(it))
                dataFilter.categoryList = it
                getLogsAndShow()
            }
        }


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                handleTabSelection(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do Nothing
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Do Nothing
            }
        })


        // The tab listener fires only on changes, so the current tab is applied by hand. This load
        // runs at once, while the babies query from setDefaultSelections is still pending, so a
        // second load may follow and cancel this one.
        handleTabSelection(binding.tabLayout.selectedTabPosition)
    }


    /**
     * The failure callback is empty, so a failed query leaves the previous list and empty-state on
     * screen.
     */
    fun getLogsAndShow() {
        logsJob?.cancel()
        logsJob = lifecycleScope.launch {
            dbUtils.getDataLogListWithFilter(dataFilter, {
                showOverViewDataLog(it)
            }, {

            })
        }
    }
    /**
     * Tabs 0 and 1 overwrite the date range and reload. Tab 2 only reveals the date picker and
     * keeps the last range until the user picks a new one.
     */
    private fun handleTabSelection(selectedTabIndex: Int) {
        Log.e("alkdj", "tab->" + selectedTabIndex.toString())

        when (selectedTabIndex) {
            0 -> {
                binding.filterDateLayout.hide()

                val dayRange = getStartAndEndOfDayTimestamps(System.currentTimeMillis())
                dataFilter.startDate = dayRange.first
                dataFilter.endDate = dayRange.second
                getLogsAndShow()
                binding.tvListHeading.hide()


            }

            1 -> {
                // Selecting tab 0 fires onTabSelected, so this call loads today's logs in place of
                // the gated range.
                if(!AppClass.appPref.isUserHasPremium()){
                    handleNonPremiumClick(requireContext())
                    binding.tabLayout.getTabAt(0)?.select()

                    return
                }
                binding.filterDateLayout.hide()

                val weekRange = calculateStartAndEndTimestamps(System.currentTimeMillis())
                dataFilter.startDate = weekRange.first
                dataFilter.endDate = weekRange.second
                getLogsAndShow()
                binding.tvListHeading.hide()
            }

            2 -> {
                binding.filterDateLayout.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared after the load starts, so later resumes do not reload until the flag
        // is set again.
        if(AppClass.appPref.getBoolean("refresh_logs")){
            getLogsAndShow()
            AppClass.appPref.putBoolean("refresh_logs",false)

        }


    }


    /**
     * Builds a new layout manager and adapter on every call instead of updating the old adapter.
     * Any exception is logged and swallowed, so the screen keeps whatever it showed before.
     */
    fun showOverViewDataLog(list: ArrayList<DataLog>) {
        try {
            // With an empty list the message is shown, but the empty adapter is still attached
            // below, which clears the old rows.
            if(list.isEmpty()) showNoData(true,"No Log found") else showNoData(false)

            binding.rcViewOverView.layoutManager = LinearLayoutManager(context)
            binding.rcViewOverView.isNestedScrollingEnabled = false
            binding.rcViewOverView.adapter =
                OverViewListAdapter(requireContext(),list){ item, _, _  ->


                }
            binding.rcViewOverView.fadeInAnimation()
            binding.rcViewOverView.itemAnimator = DefaultItemAnimator().apply {
                removeDuration = 300
            }


        }catch (e: Exception){
            e.printStackTrace()
            Log.e("jlksadh",e.message.toString())
        }

    }


    /**
     * The message is used only when stat is true; the default empty text matters only for the hide
     * path.
     */
    fun showNoData(stat:Boolean,message:String=""){
        if(stat){
            binding.noDataLayout.tvMsg.text = message
            binding.noDataLayout.root.show()
        }else{
            binding.noDataLayout.root.hide()
        }


    }
    /**
     * Starts with every baby from the database and every category from getCategories selected,
     * then loads with the date range already set by the current tab.
     */
    fun setDefaultSelections() {
        lifecycleScope.launch {
            dbUtils.getBabiesList({
                dataFilter.listBabies = it
                dataFilter.categoryList = getCategories()
                getLogsAndShow()
            }, {})


        }


    }


}
