/*
 * Records one medicine dose for a baby, either as a new entry or as an edit of an existing one.
 * newInstance packs the baby, and optionally an existing record, into the fragment arguments as
 * JSON. onViewCreated unpacks them into a single mutable draft, dataMedicine, and then wires the
 * screen in init. Popups for medicine, unit and amount each write one field of that draft and then
 * call checkAllSelected, which shows the save button only once all three fields are set. Saving
 * hands the draft to DbUtils, and on success the draft is reset for the same baby.
 */
package com.ixnonor.babycare.ui.modules

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogMedicineBinding
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataMedicine
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getDefaultUnitsList
import com.ixnonor.babycare.ui.activities.ManageMedicineActivity
import com.ixnonor.babycare.ui.adapters.BMedicineListAdapter
import com.ixnonor.babycare.ui.adapters.UnitListAdapter
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toast
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment that owns the draft medicine record and the popups that fill it; the layout is supplied
 * through the constructor, so onViewCreated only binds to it.
 */
class MedicineLogFragment : Fragment(R.layout.fragment_log_medicine) {
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: FragmentLogMedicineBinding
    /**
     * Set to true only when a "data" argument was parsed. It decides whether a successful save
     * finishes the host activity and whether the switch control is disabled.
     */
    var isEdit = false
    lateinit var sharedPreferences: SharedPreferences
    private var timerUpdateReceiver: BroadcastReceiver? = null
    var calendar = Calendar.getInstance()
    /**
     * The draft being edited. A medicine of 0, an empty unit and an amount of 0f count as "not
     * chosen yet" in checkAllSelected; the fifth argument is the baby id, which onViewCreated
     * fills in.
     */
    var dataMedicine = DataMedicine(null, 0, "", 0f, 0, System.currentTimeMillis(), 0L)

    companion object {
        // Both objects travel as Gson JSON strings under "baby" and "data". Leaving out "data" is
        // what makes the fragment open in add mode.
        fun newInstance(
            baby: Baby,
            data: DataMedicine? = null,
        ): MedicineLogFragment {
            val fragment = MedicineLogFragment()
            val args = Bundle()
            args.putString("baby", Gson().toJson(baby))

            if (data != null) {
                args.putString("data", Gson().toJson(data))
            }

            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogMedicineBinding.bind(view)
        // The "baby" argument is required: a baby whose id is null makes the !! below throw.
        val babyArg = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.text = babyArg.babyName
        dataMedicine.apply {
            baby = babyArg.id!!
        }
        binding.imageBaby.setImageResource(babyArg.imageId ?: 0)

        // Without a "data" argument the parse yields null, the !! throws, and the empty catch
        // leaves the fragment in add mode with the fresh draft.
        try {
            val data = Gson().fromJson(arguments?.getString("data"), DataMedicine::class.java)!!
            // The parsed record replaces the draft wholesale, including its id and baby, so saving
            // writes back to the same record.
            dataMedicine = data
            isEdit = true

            // The medicine name is looked up by id on the IO dispatcher and the labels are set on
            // Main. If no medicine matches, the label is left blank.
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    val med = AppClass.appDb.bMedicineDao().getBMedicineDataById(dataMedicine.medicine)
                    withContext(Dispatchers.Main) {
                        binding.tvMedicineType.text = med?.medicine ?: ""
                        binding.tvSelectedUnit.text = data.unit
                        binding.tvAmountText.text = "${data.amount}"
                        // In edit mode the control that moves to the next page is hidden, so the
                        // user stays on this record.
                        binding.clickSwitch.hide()
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Runs after the arguments are read, so isEdit already holds its final value when
        // disableSwitchWithCondition uses it at the end of init.
        init()
    }

    /**
     * Hides save first and shows it again only if every check passes. Example: medicine 3, unit
     * "ml", amount 0f returns at the third check, so save stays hidden.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()

        if (dataMedicine.medicine == 0) {
            Log.e("kjhddas", "return 1")
            return
        }
        if (dataMedicine.unit == "") {
            Log.e("kjhddas", "return 2")
            return
        }
        if (dataMedicine.amount == 0f) {
            Log.e("kjhddas", "return 3")
            return
        }

        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }

    fun init() {
        // Fetched here and kept in a field; nothing else in this class reads it.
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
        // Save starts hidden because the draft is empty (add mode) or its labels are still loading
        // (edit mode).
        binding.buttonSave.hide()
        binding.tvSaveText.show()

        binding.clickManageMedicine.setOnClickListener {
            startActivity(Intent(requireContext(), ManageMedicineActivity::class.java))
        }

        binding.clickSelectMedicineType.setOnClickListener {
            showSelectMedicine()
        }

        // Units come from getDefaultUnitsList, and the popup also offers a custom entry. An empty
        // selection leaves dataMedicine.unit unchanged, although its text is still written to the
        // unit label.
        binding.clickSelectUnit.setOnClickListener {
            PopupHelper(requireContext()).showItemDataListPopup(
                binding.root,
                getDefaultUnitsList(),
                true,
                "Custom Unit",
                "Select Unit",
            ) { selectedItem ->
                if (selectedItem != "") {
                    dataMedicine.unit = selectedItem
                } else {
                    binding.tvMedicineType.text = getString(R.string.select)
                }

                binding.tvSelectedUnit.text = selectedItem
                checkAllSelected()
            }
        }

        binding.clickSelectAmount.setOnClickListener {
            showSelectAmount()
        }

        // Both timestamps are set to the moment of saving, so an edited record also gets a new
        // timestamp rather than keeping the old one.
        binding.buttonSave.setOnClickListener {
            dataMedicine.apply {
                timestamp = System.currentTimeMillis()
                updatedTime = System.currentTimeMillis()
            }
            DbUtils(requireContext()).addNewMedicineData(dataMedicine,
                object : DbUtils.DbOperationListener {
                    override fun onSuccess() {
                        // After an edit, the host activity is closed and the "refresh_logs" flag
                        // is set in app preferences; after an add, the fragment stays open for the
                        // next entry.
                        if (isEdit) {
                            requireContext().toast(getString(R.string.record_updated))
                            (requireContext() as EditModuleActivity).finish()
                            AppClass.appPref.putBoolean("refresh_logs", true)
                        }else{
                            (requireContext()).toast(getString(R.string.record_added))
                        }
                        binding.buttonSave.hide()
                        binding.tvSaveText.show()
                        // Starts a new draft with a null id and no selections but keeps the same
                        // baby, so the next save creates a new record for that baby.
                        dataMedicine = DataMedicine(null, 0, "", 0f, dataMedicine.baby, System.currentTimeMillis(), 0L)
                        binding.tvAmountText.text = getString(R.string.select)
                        binding.tvSelectedUnit.text = getString(R.string.select)
                        binding.tvMedicineType.text = getString(R.string.select)
                    }

                    override fun onFailure(error: String) {
                        requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                    }

                })
        }

        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }

        // Called with the isEdit value fixed in onViewCreated.
        binding.clickSwitch.disableSwitchWithCondition(isEdit)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dims the page to 0.1 alpha, then shows a popup listing stored medicines with a name field
     * and an OK button. The dismiss listener restores full alpha whether the popup closes through
     * OK or an outside touch.
     */
    fun showSelectMedicine() {
        try {
            binding.root.alpha = 0.1f
            val layoutInflater =
                requireContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE,
                ) as LayoutInflater
            val popupView = layoutInflater.inflate(R.layout.add_popup_medicine, null)
            val popupWindow =
                PopupWindow(
                    popupView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            val rcViewMedicines = popupView.findViewById<RecyclerView>(R.id.rcViewMedicines)
            val buttonOk = popupView.findViewById<Button>(R.id.buttonOK)
            val etMedicineName = popupView.findViewById<EditText>(R.id.etMedicineName)
            val layoutNoMedicine = popupView.findViewById<RelativeLayout>(R.id.layoutNoMedicine)
            // Holds the id of the last tapped row. OK compares it with 0 to decide whether a
            // medicine was picked.
            var newMedicineId = 0
            val dbUtils = DbUtils(requireContext())
            // Local helper reused after an insert, so the list refreshes in place while the popup
            // stays open.
            fun showMedList(list: ArrayList<BMedicine>) {
                if (list.isNotEmpty()) {
                    layoutNoMedicine.hide()
                } else {
                    layoutNoMedicine.show()
                }
                try {
                    rcViewMedicines.layoutManager =
                        LinearLayoutManager(context)
                    rcViewMedicines.isNestedScrollingEnabled = false
                    rcViewMedicines.adapter =
                        BMedicineListAdapter(
                            list,
                            2,
                        ) { data, position, typ ->
                            newMedicineId = data.id!!
                            binding.tvMedicineType.text = data.medicine
                            dataMedicine.medicine = newMedicineId
                        }
                } catch (e: Exception) {
                }
            }

            // Medicines load when the popup opens. Load errors are ignored, so the list simply
            // stays empty.
            lifecycleScope.launch {
                dbUtils.getMedicinesList(
                    { medicines ->
                        showMedList(medicines)
                    },
                    { error ->
                    },
                )
            }
            buttonOk.setOnClickListener {
                val name = etMedicineName.text.toString()
                // A typed name takes priority: OK then adds a new medicine and keeps the popup
                // open instead of committing a selection.
                if (name.isNotEmpty()) {
                    val newMedicine =
                        BMedicine(
                            null,
                            name,
                            "",
                            System.currentTimeMillis(),
                        )
                    // The insert runs on IO. Then, on Main, the field is cleared and the list
                    // reloaded so the new medicine can be tapped.
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            AppClass.appDb
                                .bMedicineDao()
                                .insertBMedicine(newMedicine)
                            withContext(Dispatchers.Main) {
                                etMedicineName.setText("")
                                lifecycleScope.launch {
                                    dbUtils.getMedicinesList(
                                        { medicines ->
                                            showMedList(medicines)
                                        },
                                        { error ->
                                        },
                                    )
                                }
                            }
                        }
                    }
                } else if (newMedicineId != 0) {
                    dataMedicine.medicine = newMedicineId
                    popupWindow.dismiss()
                    checkAllSelected()
                } else {
                    // Empty name with no tap resets the label and asks the user to pick one; the
                    // popup stays open.
                    binding.tvMedicineType.text = getString(R.string.select)
                    requireContext().toast("Select a medicine")
                }
            }

            popupWindow.setOnDismissListener {
                binding.root.alpha = 1.0f
            }

            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            binding.root.alpha = 1.0f
        }
    }

    /**
     * Same popup pattern as showSelectMedicine, but the list comes from units saved in app
     * preferences. The last tapped unit is committed when Add is pressed.
     */
    fun showSelectUnit() {
        try {
            binding.root.alpha = 0.1f
            val layoutInflater =
                requireContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE,
                ) as LayoutInflater
            val popupView = layoutInflater.inflate(R.layout.popup_select_unit, null)
            val popupWindow =
                PopupWindow(
                    popupView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            val rcViewUnits = popupView.findViewById<RecyclerView>(R.id.rcViewUnits)
            val buttonAdd = popupView.findViewById<Button>(R.id.buttonAdd)
            var newSelectedItem = ""
            try {
                rcViewUnits.layoutManager =
                    LinearLayoutManager(context)
                rcViewUnits.isNestedScrollingEnabled = false
                rcViewUnits.adapter =
                    UnitListAdapter(AppClass.appPref.getUnitsListFromPref()) { data, position, b ->
                        newSelectedItem = data.unit!!
                        binding.tvSelectedUnit.text = data.unit
                    }
            } catch (e: Exception) {
            }
            buttonAdd.setOnClickListener {
                // With no unit tapped, the draft unit stays as it was; the popup still closes and
                // the gate is rechecked.
                if (newSelectedItem != "") {
                    dataMedicine.unit = newSelectedItem
                } else {
                    binding.tvMedicineType.text = getString(R.string.select)
                }
                popupWindow.dismiss()
                checkAllSelected()
            }

            popupWindow.setOnDismissListener {
                binding.root.alpha = 1.0f
            }
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            binding.root.alpha = 1.0f
        }
    }

    /**
     * Same dimmed-popup pattern with a single number field.
     */
    fun showSelectAmount() {
        try {
            binding.root.alpha = 0.1f
            val layoutInflater =
                requireContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE,
                ) as LayoutInflater
            val popupView = layoutInflater.inflate(R.layout.popup_enter_single_value, null)
            val popupWindow =
                PopupWindow(
                    popupView,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            val etAmount = popupView.findViewById<EditText>(R.id.etAmount)
            val buttonAdd = popupView.findViewById<Button>(R.id.buttonAdd)
            buttonAdd.setOnClickListener {
                // Text that does not parse becomes 0f. For example "abc" gives 0f, which shows the
                // enter-amount toast and returns, leaving the popup open.
                val newItem = etAmount.text.toString().toFloatOrNull() ?: 0f
                // A NaN value skips the assignment but still closes the popup and rechecks the
                // gate.
                if (!newItem.isNaN()) {
                    if (newItem == 0f) return@setOnClickListener requireContext().toast(
                        getString(R.string.enter_amount),
                    )
                    dataMedicine.amount = newItem
                    // The label joins the amount with the unit known at this moment. Example:
                    // "2.5" with unit "ml" gives amount 2.5f and the text "2.5 ml"; choosing a
                    // unit later does not update this label.
                    binding.tvAmountText.text = "$newItem ${dataMedicine.unit}"
                }
                popupWindow.dismiss()
                checkAllSelected()
            }

            popupWindow.setOnDismissListener {
                binding.root.alpha = 1.0f
            }
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            binding.root.alpha = 1.0f
        }
    }

    // Has no effect; the medicine list is shown by showMedList in showSelectMedicine.
    fun ArrayList<BMedicine>.showAsList(rcViewMedicines: RecyclerView) {
    }
}
