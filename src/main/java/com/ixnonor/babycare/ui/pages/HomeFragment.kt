/*
 * Sets up the home screen. onViewCreated binds the view and calls init, which opens the
 * "prefs.xml" private preferences and queries premium status through AppClass.appPref. It then
 * registers a launcher for activities that return their answer in a "RESULT" extra.
 */
package com.ixnonor.babycare.ui.pages

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentHomeBinding

class HomeFragment : Fragment(R.layout.fragment_home) {

    lateinit var binding: FragmentHomeBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)
        init()

        // Registration has to happen before the fragment reaches STARTED, and onViewCreated meets
        // that. Only RESULT_OK is handled, and the !! operators throw if an OK result arrives
        // without data or extras.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val value = result.data!!.extras!!
                Log.e(
                    "lkajff",
                    value.get("RESULT").toString()
                )
                val data = result.data
                val text = data!!.extras!!.get("RESULT")
            }
        }
    }

    fun init(){
            sharedPreferences = requireContext().getSharedPreferences(
            "prefs.xml",
            MODE_PRIVATE
            )
        // The Boolean result is discarded here.
        AppClass.appPref.isUserHasPremium()
    }

    override fun onResume() {
        super.onResume()
    }

}
