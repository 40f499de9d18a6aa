/*
 * Hosts fragments in one container. On a fresh start it reads the "openPage" extra and, for
 * "sleep_page", decodes the "baby" extra from JSON into a sleep log fragment. Each fragment goes
 * through loadFragment onto the back stack. The back handler pops entries until only one remains.
 */
package com.ixnonor.babycare.ui.activities

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixnonor.babycare.databinding.ActivityFragmentHolderBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.ui.modules.SleepLogFragment

class FragmentHolderActivity : AppCompatActivity() {

    lateinit var binding: ActivityFragmentHolderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentHolderBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // open sleep fragment on create; a recreated activity gets it back from its saved state
        if (savedInstanceState == null) when (intent.getStringExtra("openPage")) {
            "sleep_page" -> {
                // The "baby" extra must hold Baby JSON. If the extra is missing, Gson returns null
                // and the !! below throws, so creation fails.
                val data = intent.getStringExtra("baby")
                loadFragment(
                    SleepLogFragment.newInstance(
                        Gson().fromJson(
                            data,
                            Baby::class.java
                        )!!, null, true
                    )
                )
            }

            "sleep_page_single" -> {
            }
        }

        // loadFragment adds even the first fragment to the back stack, so a count of 1 means only
        // the initial page is showing. Popping that entry would leave an empty container, so the
        // activity finishes instead.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val manager = supportFragmentManager
                if (manager.backStackEntryCount > 1) {
                    manager.popBackStack()
                } else {
                    finish()
                }
            }
        })
    }

    fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.main.id, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
