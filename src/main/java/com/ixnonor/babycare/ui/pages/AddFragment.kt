/*
 * Shows a two-column grid of categories and guards a premium-only schedule screen. onViewCreated
 * binds the view, sets up the premium state in init, then fills the grid from getCategories.
 * Tapping a category loads all babies from the database off the main thread. If there is at least
 * one, it opens PageSliderActivity with the category as JSON; if there are none, it shows an alert
 * whose button moves the host to the baby tab. On each resume, a true "refresh_logs" preference
 * sends the host to the overview tab.
 */
package com.ixnonor.babycare.ui.pages

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentAddBinding
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.repo.getCategories
import com.ixnonor.babycare.ui.HomeActivity
import com.ixnonor.babycare.ui.adapters.CategoryAdapter
import com.ixnonor.babycare.ui.modules.PageSliderActivity
import com.ixnonor.babycare.ui.scheduler.ListSchedules
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.utils.handleNonPremiumClick
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.showAlertPopupWithAction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddFragment : Fragment(R.layout.fragment_add) {
    lateinit var binding: FragmentAddBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before init and showCategories, because both read it.
        binding = FragmentAddBinding.bind(view)
        init()
        showCategories(getCategories())

    }

    fun init() {
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        AppClass.appPref.isUserHasPremium()
        // Only premium users get the lock icon hidden; for others it stays visible.
        if (AppClass.appPref.isUserHasPremium())
            binding.imgLock.hide()


        binding.clickSleepChedule.setOnClickListener {
            // Premium is checked again at click time, so a change after the view was created is
            // still respected.
            if (AppClass.appPref.isUserHasPremium())
                startActivity(Intent(requireContext(), ListSchedules::class.java))
            else
                handleNonPremiumClick(requireContext())
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the tab switches each time this flag reads true.
        if (AppClass.appPref.getBoolean("refresh_logs")) {
            (requireContext() as HomeActivity).openTabById(R.id.item_overview)
        }
    }

    fun showCategories(list: ArrayList<Module>) {
        try {

            Log.e("jlksadh", list.size.toString())

            // A span count of 2 gives two columns.
            binding.rcViewCategories.layoutManager = GridLayoutManager(context, 2)
            binding.rcViewCategories.isNestedScrollingEnabled = false
            // The two Int arguments from the adapter are ignored; only the tapped Module is used.
            val itemSelected: (Module, Int, Int) -> Unit = { item, _, _ ->
                // Tied to the view, so leaving the screen before the read completes cancels it.
                viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                val babyList = withContext(Dispatchers.IO) {
                    // The DAO read runs on the IO dispatcher, and its result is copied into an
                    // ArrayList.
                    ArrayList(AppClass.appDb.babyDao().getBabyAll())
                }
                // Starting an activity or showing the popup must happen on the main thread.
                withContext(Dispatchers.Main){
                    if (babyList.isNotEmpty()) {
                        val intent = Intent(requireContext(), PageSliderActivity::class.java)
                        // The Module travels as a JSON string under "data", so the receiver must
                        // parse the same shape.
                        intent.putExtra("data", Gson().toJson(item))
                        startActivity(intent)
                    } else {

                        requireActivity().showAlertPopupWithAction(
                            TAlert(
                                "No Baby Found",
                                "Add At least one child",
                                btn2 = "Add Child",
                                type = 1
                            ),
                            binding.root
                        ) {
                            // handle button click here

                            (requireContext() as HomeActivity).openTabById(R.id.item_baby)
                            AppClass.appPref.putBoolean("instant_add_child", true)


                        }
                    }
                }
                }

                }
            }
            val adapter = CategoryAdapter(list, itemSelected)
            binding.rcViewCategories.adapter = adapter
        } catch (e: Exception) {
            // This catch covers only the grid setup; the click coroutine runs later, outside this
            // try.
            e.printStackTrace()
            Log.e("jlksadh", e.message.toString())
        }
    }

}
