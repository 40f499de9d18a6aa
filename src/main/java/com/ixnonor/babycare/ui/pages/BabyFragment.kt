/*
 * Shows the stored babies as a list and sends the user to AddBabyActivity to add a new baby or
 * edit an existing one. Each onResume reloads the list through DbUtils.getBabiesList inside
 * lifecycleScope. The success callback passes the list to showBabies, which switches between the
 * empty-state layout and the list and attaches a fresh BabyListAdapter. A one-shot
 * "instant_add_child" preference flag opens the add screen straight away on the next resume. The
 * flag is cleared once it has been used.
 */
package com.ixnonor.babycare.ui.pages

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentBabyBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.activities.AddBabyActivity
import com.ixnonor.babycare.ui.adapters.BabyListAdapter
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import kotlinx.coroutines.launch

class BabyFragment : Fragment(R.layout.fragment_baby) {

    /**
     * Assigned in onViewCreated, which runs before onResume, so showBabies and showNoDataLayout
     * can read it when the reload completes.
     */
    lateinit var binding: FragmentBabyBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBabyBinding.bind(view)
        init()
    }

    fun init() {
        binding.clickAddChild.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(), AddBabyActivity::class.java
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that coming back from AddBabyActivity after an add or an
        // edit shows the current data without needing a result callback.
        getBabiesList()
        if (AppClass.appPref.getBoolean("instant_add_child")) {
            startActivity(Intent(requireContext(), AddBabyActivity::class.java))
            // The flag is reset straight after launching, so only the first resume after it is set
            // opens the add screen.
            AppClass.appPref.putBoolean("instant_add_child", false)
        }
    }


    /**
     * Builds a new layout manager and adapter on every call instead of updating the old adapter.
     * An empty list still gets an adapter with zero rows, behind the visible empty-state layout.
     * Any exception is printed and logged, and the screen is left as it was.
     */
    fun showBabies(list: ArrayList<Baby>){
        try {
                if (list.isNullOrEmpty()) {
                    showNoDataLayout(true)
                } else {
                    showNoDataLayout(false)
                }
            binding.rcViewBabyList.layoutManager = LinearLayoutManager(context)
            binding.rcViewBabyList.isNestedScrollingEnabled = false
            // action 1 opens the selected baby for editing
            val myAdapter = BabyListAdapter(list) { baby, pos, action ->
                if (action == 1) {
                    // Only action 1 reacts, and other action codes from the adapter are ignored.
                    // The baby goes over as a Gson JSON string under the "baby" extra, so editing
                    // depends on that key and on the Baby field names.
                    val intent = Intent(requireContext(), AddBabyActivity::class.java)
                    intent.putExtra("baby",Gson().toJson(baby))
                    startActivity(
                        intent
                    )
                }
            }
            binding.rcViewBabyList.adapter = myAdapter
        } catch (e: Exception){
            e.printStackTrace()
            Log.e("jlksadh",e.message.toString())
        }
    }

    fun getBabiesList(){
        // A new DbUtils is created for each reload with the fragment's context. Because the
        // coroutine runs in lifecycleScope, it is cancelled when the fragment is destroyed. The
        // failure callback is empty, so a failed read leaves the previous list on screen.
        DbUtils(requireContext()).apply {
            lifecycleScope.launch {
                getBabiesList({
                    showBabies(it)
                }, {

                })
            }
        }
    }

    /**
     * True shows the empty-state panel and hides the header add button. False does the reverse, so
     * only one of the two add entry points is visible at a time, and both open AddBabyActivity.
     */
    fun showNoDataLayout(status: Boolean) {
        if (status) {
            with(binding.noDataLayout) {
                root.show()
                tvMsg.text = "List is empty add new child to see here"
                imageView.setImageResource(R.drawable.icon_baby_filled)
                binding.clickAddChild.hide()
                buttonAction.text = "Add Child"
                buttonAction.show()
                // Setting this again each time the empty state appears replaces the earlier
                // listener instead of adding another one.
                buttonAction.setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(), AddBabyActivity::class.java
                        )
                    )
                }
            }
        } else {
            binding.noDataLayout.root.hide()
            binding.clickAddChild.show()
        }
    }

}
