/*
 * Shows a form for logging one solid-food entry for a single baby and saves it through DbUtils.
 * The baby, and optionally an existing record, arrive as JSON in the fragment arguments built by
 * newInstance. onViewCreated fills dataSolidFood from them before init wires the popups, so
 * listeners and the first checkAllSelected see the final record. Each popup writes one field and
 * re-runs checkAllSelected, which shows Save only when food, quantity and reaction are all
 * non-empty. After a save, edit mode closes the host activity; new mode clears the form for
 * another entry.
 */
package com.ixnonor.babycare.ui.modules

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogSolidfoodsBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataSolidFood
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getDefaultSolidFoodList
import com.ixnonor.babycare.repo.getSolidFoodQuantityList
import com.ixnonor.babycare.repo.getSolidFoodReactions
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toast
import java.util.Calendar

class SolidFoodsLogFragment : Fragment(R.layout.fragment_log_solidfoods) {

    lateinit var binding: FragmentLogSolidfoodsBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var calendar = Calendar.getInstance()
    var isEdit = false
    /**
     * Empty strings mean "not chosen yet" to checkAllSelected; the last argument is the baby id,
     * which onViewCreated overwrites.
     */
    var dataSolidFood = DataSolidFood(null, "", "", "", 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogSolidfoodsBinding.bind(view)
        val baby = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.text = baby.babyName
        // Set on the default record; if a "data" record parses below, the whole object is replaced
        // and its own baby value is used instead.
        dataSolidFood.baby = baby.id!!
        binding.imageBaby.setImageResource(baby.imageId?:0)
        // Without a "data" argument Gson returns null, the !! throws, and the catch leaves isEdit
        // false with the blank default record.
        try {
            dataSolidFood =
                Gson().fromJson(arguments?.getString("data"), DataSolidFood::class.java)!!
            // Reached only after a successful parse, so isEdit alone tells the two modes apart.
            isEdit = true
            binding.tvSelectedFood.text = dataSolidFood.food
            binding.tvFoodSelectedQuantity.text = dataSolidFood.foodQuantity
            binding.tvSelectedReaction.text = dataSolidFood.reaction

        } catch (e: Exception) {
        }
        init()
    }

    /**
     * Starts from the hidden state and returns at the first empty field. For example, with food
     * "apple", quantity "" and reaction "none", it stops at the quantity check and Save stays
     * hidden.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if (dataSolidFood.foodQuantity == "") {
            Log.e("kjhddas", "return 1")
            return
        }
        if (dataSolidFood.food == "") {
            Log.e("kjhddas", "return 2")
            return
        }
        if (dataSolidFood.reaction == "") {
            Log.e("kjhddas", "return 3")
            return
        }
        Log.e("kjhddas", "show button")
        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }

    fun init() {
        sharedPreferences =
            requireContext().getSharedPreferences("prefs.xml", AppCompatActivity.MODE_PRIVATE)

        // Run once before any click, so an edited record that is already complete shows Save
        // straight away.
        checkAllSelected()
        binding.apply {
            clickFood.setOnClickListener {
                PopupHelper(requireContext()).showItemDataListPopup(
                    binding.root,
                    getDefaultSolidFoodList(),
                    true,
                    getString(R.string.custom_food),
                    getString(R.string.select_food)
                ) {
                    // The raw popup string is stored, while the label shows a capitalized copy.
                    dataSolidFood.food = it
                    binding.tvSelectedFood.text = it.capitalizeFirstLetter()
                    checkAllSelected()
                }
            }

            clickFoodQuantity.setOnClickListener {
                PopupHelper(requireContext()).showItemDataListPopup(
                    binding.root,
                    getSolidFoodQuantityList(),
                    true,
                    getString(R.string.custom_amount),
                    getString(R.string.select_amount)
                ) {
                    dataSolidFood.foodQuantity = it
                    binding.tvFoodSelectedQuantity.text = it.capitalizeFirstLetter()
                    checkAllSelected()
                }
            }
            clickReaction.setOnClickListener {
                // Unlike the food and quantity popups, this call leaves the two middle parameters
                // at their defaults.
                PopupHelper(requireContext()).showItemDataListPopup(
                    binding.root,
                    getSolidFoodReactions(),
                    title = getString(R.string.select_reaction)
                ) {
                    dataSolidFood.reaction = it
                    binding.tvSelectedReaction.text = it.capitalizeFirstLetter()
                    checkAllSelected()
                }
            }

            buttonSave.setOnClickListener {
                DbUtils(requireContext()).apply {
                    // The same call is used in both modes; only the success handling differs on
                    // isEdit.
                    addNewSolidFood(dataSolidFood, object : DbUtils.DbOperationListener {
                        override fun onSuccess() {
                            if (isEdit) {
                                requireContext().toast(getString(R.string.record_updated))
                                (requireContext() as EditModuleActivity).finish()
                                // The refresh flag is written after finish() is requested on the
                                // EditModuleActivity host.
                                AppClass.appPref.putBoolean("refresh_logs", true)
                            } else {
                                requireContext().toast(getString(R.string.activity_recorded))
                            }
                            // Save hidden and its hint shown, because the fields are cleared just
                            // below, which matches what checkAllSelected would decide.
                            binding.buttonSave.hide()
                            binding.tvSaveText.show()
                            // Keeps the baby id so the next entry in the same screen still belongs
                            // to this baby.
                            dataSolidFood =
                                DataSolidFood(null, "", "", "", dataSolidFood.baby)
                            binding.tvSelectedFood.text = getString(R.string.select)
                            binding.tvFoodSelectedQuantity.text = getString(R.string.select)
                            binding.tvSelectedReaction.text = getString(R.string.select)
                        }

                        override fun onFailure(error: String) {
                            // The record and labels are left as they were, so the user can press
                            // Save again.
                            requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                        }
                    })
                }
            }
            // Assumes the host is a PageSliderActivity; the line below disables the switch in edit
            // mode, where the host is EditModuleActivity instead.
            clickSwitch.setOnClickListener {
                (requireContext() as PageSliderActivity).switchNext()
            }
            clickSwitch.disableSwitchWithCondition(isEdit)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * "data" is only put when a record is passed, which is what makes onViewCreated enter edit
         * mode.
         */
        fun newInstance(
            baby: Baby,
            data: DataSolidFood? = null,
        ): SolidFoodsLogFragment {
            val fragment = SolidFoodsLogFragment()
            val args = Bundle().apply {
                putString("baby", Gson().toJson(baby))
                data?.let {
                    putString("data", Gson().toJson(it))
                }
            }
            fragment.arguments = args
            return fragment
        }
    }


}
