/*
 * Opens an edit screen for one saved baby-care log record, chosen by the integer dataLogType extra
 * (101 to 110) and filled from a JSON string in the data extra. onCreate reads the type, sets the
 * header icon, tint and title for that category, then deserializes the record with Gson into the
 * matching Data model. For every type except 104, the record's baby id is looked up through
 * AppClass.appDb.babyDao() on the IO dispatcher and the fragment is built there, then control
 * returns to the main thread. Each branch ends in openFragmentNow, which swaps the chosen log
 * fragment into R.id.mainLayout and records it in currentFragment.
 */
package com.ixnonor.babycare.ui.modules

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityEditModuleBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataActivity
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.models.DataFeeding
import com.ixnonor.babycare.models.DataGrowth
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.models.DataPotty
import com.ixnonor.babycare.models.DataPumping
import com.ixnonor.babycare.models.DataSleep
import com.ixnonor.babycare.models.DataSolidFood
import com.ixnonor.babycare.models.DataTemperature
import com.ixnonor.babycare.utils.setTintColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hosts one log fragment at a time; besides the binding, the activity keeps only the type code and
 * a reference to the fragment it opened.
 */
class EditModuleActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before setContentView, so every branch and the back button can use its
     * headerLayout views.
     */
    lateinit var binding: ActivityEditModuleBinding
    /**
     * Set only by openFragmentNow; because it is lateinit, reading it before any fragment has been
     * opened throws, for example when dataLogType matched no branch.
     */
    lateinit var currentFragment: Fragment
    /**
     * Category code from the intent; 0 is the fallback and matches no branch of the when in
     * onCreate.
     */
    var dataLogType: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditModuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getIntExtra already returns 0 for a missing extra; any exception thrown while reading is
        // swallowed and leaves dataLogType at 0, so the screen shows only the header with no
        // fragment.
        try {
            dataLogType = intent.getIntExtra("dataLogType", 0)
        } catch (_: Exception) {
        }
        // Back closes the activity directly; since openFragmentNow never adds to the back stack,
        // system back also finishes the activity rather than popping a fragment.
        binding.headerLayout.clickBack.setOnClickListener {
            finish()
        }
        // Each code selects one category; for example 107 tints the header with
        // category_color_diaper, parses DataDiaperChange and opens DiaperChangeLogFragment. Any
        // other value, including 0, falls through and nothing is opened.
        when (dataLogType) {
            101 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_sleep_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_sleep)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_sleep_record)
                // MainScope launches on the main thread and returns at once, so onCreate finishes
                // with the header already filled in and the fragment still to come.
                MainScope().launch {
                    // The DAO lookup and JSON parsing run on Dispatchers.IO to keep the database
                    // read off the main thread.
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataSleep::class.java)
                        // `getBabyById` cannot take a null `baby` field here, and `!!` throws before
                        // any query runs.
                        val baby = dao.getBabyById(data.baby!!.toLong())
                        // If no baby matches, the record is edited under a blank baby, as the
                        // Overview card shows it and as pumping records always are.
                        val babyOrBlank = baby ?: Baby()
                        val fragment = SleepLogFragment.newInstance(babyOrBlank, data)
                        // Fragment transactions belong on the main thread, so only the call to
                        // openFragmentNow is switched back from IO.
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            102 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_activity_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_activity)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_activity_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataActivity::class.java)
                        val baby = dao.getBabyById(data.baby.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = ActivityLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            103 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_feeding_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_feeding)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_activity_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataFeeding::class.java)
                        val baby = dao.getBabyById(data.baby.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = FeedingLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            104 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_pumping_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_pumping)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_pumping_record)
                // Parsed synchronously on the main thread, so unlike the other branches this one
                // commits its fragment transaction during onCreate itself.
                val data = Gson().fromJson(intent.getStringExtra("data"), DataPumping::class.java)
                // Pumping records are edited without looking up their baby
                val fragment = PumpingLogFragment.newInstance(Baby(), data)
                openFragmentNow(fragment)
            }
            105 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_solids_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_solids)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_solid_food_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataSolidFood::class.java)
                        val baby = dao.getBabyById(data.baby.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = SolidFoodsLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            106 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_medicine_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_medicine)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_medicine_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataMedicine::class.java)
                        val baby = dao.getBabyById(data.baby.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = MedicineLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            107 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_diaper_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_diaper)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_diaper_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataDiaperChange::class.java)
                        // As in the sleep, potty and temperature branches, baby is
                        // non-null-asserted here; the 102, 103, 105, 106 and 109 branches call
                        // toLong on it directly.
                        val baby = dao.getBabyById(data.baby!!.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = DiaperChangeLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            108 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_potty_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_potty)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_potty_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataPotty::class.java)
                        val baby = dao.getBabyById(data.baby!!.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = PottyLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            109 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_growth_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_growth)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_growth_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataGrowth::class.java)
                        val baby = dao.getBabyById(data.baby.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = GrowthLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
            110 -> {
                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_temperature_01)
                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_temperature)
                binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_temperature_record)
                MainScope().launch {
                    withContext(Dispatchers.IO) {
                        val dao = AppClass.appDb.babyDao()
                        val data = Gson().fromJson(intent.getStringExtra("data"), DataTemperature::class.java)
                        val baby = dao.getBabyById(data.baby!!.toLong())
                        val babyOrBlank = baby ?: Baby()
                        val fragment = TemperatureLogFragment.newInstance(babyOrBlank, data)
                        withContext(Dispatchers.Main) {
                            openFragmentNow(fragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever fragment currently sits in R.id.mainLayout with the given one, playing
     * fragment_close_enter on the incoming fragment and fragment_fade_exit on the outgoing one.
     */
    fun openFragmentNow(fragment: Fragment) {
        // Recorded before the transaction is committed, so currentFragment already points to the
        // new fragment while the old one may still be attached.
        this.currentFragment = fragment
        // Only enter and exit animations are set; with no addToBackStack call, there is no pop
        // transition for pop animations to apply to.
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fragment_close_enter,
                R.anim.fragment_fade_exit,
            )
        // replace removes every fragment previously added to mainLayout, so opening a second
        // fragment leaves only the newest one attached.
        fragmentTransaction.replace(R.id.mainLayout, fragment)
        // commit schedules the transaction to run on the main thread later rather than executing
        // it immediately, so the fragment is not yet attached when this method returns.
        fragmentTransaction.commit()
    }
}
