/*
 * Shows a pager of log-entry pages for one module, with one page per baby from the local database,
 * or a single page when the module id is 104. onCreate reads a baby id and a JSON-encoded Module
 * from the intent. getBabiesListAndShow then fills a MyPagerAdapter inside a coroutine, sets the
 * header title, icon and tint from the module id, and records each baby's page index in
 * babyIdToPositionMap. Only after the adapter is attached does the onFragmentsReady callback jump
 * to the requested baby and hide the loading overlay, so slideToSpecificBaby relies on the map
 * being filled first. switchNext moves to the next page and wraps around to the first.
 */
package com.ixnonor.babycare.ui.modules

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.databinding.ActivityPageSliderBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.invisible
import com.ixnonor.babycare.utils.setTintColor
import com.ixnonor.babycare.utils.show
import kotlinx.coroutines.launch

class PageSliderActivity : AppCompatActivity() {

    lateinit var binding: ActivityPageSliderBinding
    lateinit var currentModule: Module
    /**
     * Maps a baby id to the page that shows that baby. It is filled only for babies whose id is
     * not null, and it stays empty for module 104, so a jump in that case finds nothing. The
     * stored index is the baby's index in the list, which matches the page index because each
     * handled module adds exactly one fragment per baby.
     */
    val babyIdToPositionMap = mutableMapOf<Int, Int>()
    var LOG_TYPE = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPageSliderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A value of -1 means no particular baby was requested. In that case the main layout is
        // shown at once instead of waiting for the database load.
        val babyId = intent.getIntExtra("babyId", -1)
        currentModule = Gson().fromJson(intent.getStringExtra("data"), Module::class.java)
        if (babyId == -1) {
            showLoading(false)
        } else {
            showLoading(true)
        }
        // The callback runs only after the pages are built and attached. Jumping before then would
        // find an empty map and no adapter to scroll.
        getBabiesListAndShow(
            onFragmentsReady = {
                slideToSpecificBaby(babyId)
                showLoading(false)
            }
        )
        binding.headerLayout.clickBack.setOnClickListener {
            finish()
        }
    }

    /**
     * True shows the overlay and makes the main layout invisible, so it still keeps its space.
     * False reverses both.
     */
    fun showLoading(stat: Boolean, msg: String = "") {
        if (stat) {
            binding.loadingLayout.root.show()
            binding.mainLayout.invisible()

        } else {
            binding.loadingLayout.root.hide()
            binding.mainLayout.show()
        }
    }

    /**
     * getBabiesList takes a success callback and a failure callback. The failure callback here is
     * empty, so on failure no adapter is attached and the loading state is left as it was.
     */
    private fun getBabiesListAndShow(onFragmentsReady: () -> Unit) {
        val adapter = MyPagerAdapter(this)
        val dbUtils = DbUtils(applicationContext)

        lifecycleScope.launch {
            dbUtils.getBabiesList(
                { babiesList ->
                    if (currentModule.id == 104) {
                        //pumping: a single page not tied to any baby
                        binding.headerLayout.tvHeaderTitle.text =
                            getString(R.string.record_pumping)
                        binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_pumping_01)
                        binding.headerLayout.headerIcon.setTintColor(R.color.category_color_pumping)
                        // The pumping page gets a default-constructed Baby rather than a loaded
                        // one. Returning early skips the per-baby loop, so no ids are mapped.
                        adapter.addFragment(PumpingLogFragment.newInstance(Baby()))
                        binding.viewPager.adapter = adapter
                        onFragmentsReady()
                        return@getBabiesList
                    }
                    // The header is set again on every iteration with the same values. For an
                    // empty list the pager gets zero pages and the header keeps its layout
                    // defaults. For example, module 101 with babies of ids 7 and 9 yields two
                    // SleepLogFragments and the map {7→0, 9→1}.
                    babiesList.forEachIndexed { index, baby ->
                        when (currentModule.id) {
                            101 -> {
                                //sleep
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_sleep)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_sleep_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_sleep)
                                adapter.addFragment(SleepLogFragment.newInstance(baby))
                            }

                            102 -> {
                                //activity
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_activity)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_activity_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_activity)
                                adapter.addFragment(ActivityLogFragment.newInstance(baby))
                            }

                            103 -> {
                                //feeding
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_feeding)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_feeding_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_feeding)
                                adapter.addFragment(FeedingLogFragment.newInstance(baby))
                            }

                            105 -> {
                                //solidFoods
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_solid_foods)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_solids_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_solids)
                                adapter.addFragment(SolidFoodsLogFragment.newInstance(baby))
                            }

                            106 -> {
                                //medicine
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_medicines)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_medicine_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_medicine)
                                adapter.addFragment(MedicineLogFragment.newInstance(baby))
                            }

                            107 -> {
                                //diaper
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_diaper_change)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_diaper_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_diaper)
                                adapter.addFragment(DiaperChangeLogFragment.newInstance(baby))
                            }

                            108 -> {
                                //potty
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_potty)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_potty_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_potty)
                                adapter.addFragment(PottyLogFragment.newInstance(baby))
                            }

                            109 -> {
                                //growth
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_growth)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_growth_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_growth)
                                adapter.addFragment(GrowthLogFragment.newInstance(baby))
                            }

                            110 -> {
                                //temperature
                                binding.headerLayout.tvHeaderTitle.text =
                                    getString(R.string.record_temperature)
                                binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_temperature_01)
                                binding.headerLayout.headerIcon.setTintColor(R.color.category_color_temperature)
                                adapter.addFragment(TemperatureLogFragment.newInstance(baby))
                            }
                        }
                        // The baby's id is nullable and is converted to Int for the key. A baby
                        // with a null id still gets a page but cannot be jumped to.
                        baby.id?.let { babyIdToPositionMap[it.toInt()] = index }
                    }
                    // The adapter is attached only after every fragment has been added, because
                    // the pager reads the item count from the list at that point.
                    binding.viewPager.adapter = adapter
                    onFragmentsReady()
                },
                {

                }
            )
        }
    }

    /**
     * Holds fragment instances that were built in advance. createFragment hands back the stored
     * instance for a position instead of building a new one, so every addFragment call must happen
     * before the adapter is attached.
     */
    private class MyPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        private val fragmentList = mutableListOf<Fragment>()

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
        }
    }

    /**
     * Does nothing when the id has no entry, for example -1, a baby with a null id, or any id
     * under module 104. Otherwise it scrolls to that page with animation.
     */
    fun slideToSpecificBaby(babyId: Int) {
        val position = babyIdToPositionMap[babyId]
        position?.let {
            binding.viewPager.setCurrentItem(it, true)
        }
    }

    /**
     * With 3 pages, being on page 2 counts as the last page, so the pager goes to 0; being on page
     * 1 moves it to 2. When no adapter is set, isLastPage is false and the target is the current
     * item plus one.
     */
    fun switchNext() {
        val adapter = binding.viewPager.adapter
        val isLastPage = adapter?.let {
            val itemCount = it.itemCount
            binding.viewPager.currentItem == (itemCount - 1)
        } ?: false
        // wraps around to the first page after the last one
        binding.viewPager.setCurrentItem(
            if (!isLastPage) binding.viewPager.currentItem + 1 else 0, true
        )
    }
}
