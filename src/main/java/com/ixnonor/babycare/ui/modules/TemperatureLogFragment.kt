/*
 * A form records a baby's temperature and a unit, then saves them as a DataTemperature record
 * through DbUtils. newInstance packs the baby and an optional existing record into JSON arguments.
 * onViewCreated reads them back and enters edit mode only when a record decodes, then calls init,
 * which wires the pickers and the save button. showTemperaturePopup writes each choice into the
 * shared dataTemp and then calls checkAllSelected. checkAllSelected shows the save button only
 * when both temperature and unit are set.
 */
package com.ixnonor.babycare.ui.modules

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogTemperatureBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataTemperature
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getTemperatureFormats
import com.ixnonor.babycare.ui.adapters.ItemListSelectAdapter
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toast

import java.util.Calendar

class TemperatureLogFragment : Fragment(R.layout.fragment_log_temperature) {

    lateinit var binding: FragmentLogTemperatureBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Not read anywhere in this fragment.
     */
    var calendar = Calendar.getInstance()
    /**
     * Starts with an empty unit and a zero temperature, which are the values checkAllSelected
     * treats as not yet chosen.
     */
    var dataTemp = DataTemperature(null, "", 0.0f, 0, 0L, System.currentTimeMillis())

    /**
     * Set only when a record arrives in the arguments; it decides between finishing the host and
     * resetting the form after a save.
     */
    var isEdit: Boolean = false

    companion object {
        /**
         * Passing data puts the fragment in edit mode, because onViewCreated sets isEdit only when
         * the "data" argument decodes.
         */
        fun newInstance(baby: Baby, data: DataTemperature? = null): TemperatureLogFragment {
            val fragment = TemperatureLogFragment()
            val args = Bundle()
            args.putString("baby", Gson().toJson(baby))
            if (data != null) {
                args.putString("data", Gson().toJson(data))
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogTemperatureBinding.bind(view)

        val baby = Gson().fromJson(arguments?.getString("baby"), Baby::class.java)
        binding.tvBabyName.text = baby.babyName
        // The baby must have an id, or the non-null assertion throws before the form is set up.
        dataTemp.baby = baby.id!!
        binding.imageBaby.setImageResource(baby.imageId ?: 0)

        try {
            // With no "data" argument Gson returns null for a null string, so the assertion below
            // throws, the catch swallows it, and isEdit stays false.
            val tData = Gson().fromJson(
                arguments?.getString("data"),
                DataTemperature::class.java
            )
            dataTemp = tData!!
            isEdit = true
            binding.tvUnitText.text = dataTemp.unit.capitalizeFirstLetter()
            binding.tvTempText.text = "${dataTemp.temperature}"
        } catch (e: Exception) {
        }

        // Runs after the record is loaded, so checkAllSelected sees the edited values and the
        // switch control gets the final isEdit.
        init()
    }

    /**
     * Resets to the "not ready" state first, then reveals the save button only if both checks
     * pass. For example, temperature 37.5 with unit "celsius" shows the button, while temperature
     * 0 hides it whatever the unit.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if (dataTemp.temperature == 0f) {
            Log.e("kjhddas", "return 1")
            return
        }
        if (dataTemp.unit == "") {
            Log.e("kjhddas", "return 2")
            return
        }
        Log.e("kjhddas", "show button")
        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }

    fun init() {
        // Stored in a field but not read elsewhere in this fragment.
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)

        checkAllSelected()

        binding.clickSelectTemperature.setOnClickListener { }
        // This second call replaces the empty listener set just above.
        binding.clickSelectTemperature.setOnClickListener {
            showTemperaturePopup("temp")
        }
        binding.clickSelectUnit.setOnClickListener {
            showTemperaturePopup("unit")
        }

        binding.buttonSave.setOnClickListener {
            // Both times are overwritten on every save, including edits.
            dataTemp.timestamp = System.currentTimeMillis()
            dataTemp.updatedTime = System.currentTimeMillis()
            // The same call handles new and edited records; an edited dataTemp keeps whatever
            // fields it was decoded with.
            DbUtils(requireContext()).addTemperature(dataTemp, object : DbUtils.DbOperationListener {
                override fun onSuccess() {
                    if (isEdit) {
                        requireContext().toast(getString(R.string.record_updated))
                        (requireContext() as EditModuleActivity).finish()
                        AppClass.appPref.putBoolean("refresh_logs", true)
                    } else {
                        requireContext().toast(getString(R.string.saved))
                    }
                    binding.buttonSave.hide()
                    binding.tvSaveText.show()
                    var baby = dataTemp.baby
                    // Starts a fresh record but keeps the baby id, so the next entry goes to the
                    // same baby.
                    dataTemp = DataTemperature(null, "", 0.0f, baby, 0L, System.currentTimeMillis())
                    binding.tvTempText.text = getString(R.string.select)
                    binding.tvUnitText.text = getString(R.string.select)

                }

                override fun onFailure(error: String) {
                    requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                }
            })
        }



        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }
        binding.clickSwitch.disableSwitchWithCondition(isEdit)
    }

    override fun onResume() {
        super.onResume()
    }



    fun showTemperaturePopup(popupType: String) {
        try {
            // Dims the form while the popup is open; the dismiss listener or the catch below sets
            // alpha back to 1.
            binding.root.alpha = 0.1f
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_add_temperature, null)
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Focusable lets the EditText take keyboard input, and an outside touch closes the
            // popup without saving.
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val layoutEnterTemp = popupView.findViewById<View>(R.id.layoutEnterTemp)
            val tvPopupTitle = popupView.findViewById<TextView>(R.id.tvPopupTitle)
            val buttonDone = popupView.findViewById<Button>(R.id.buttonDone)
            val etTemperature = popupView.findViewById<EditText>(R.id.etTemperature)

            if (popupType == "unit") {
                tvPopupTitle.setText(getString(R.string.select_unit))
                layoutEnterTemp.hide()
                rcView.show()
            }
            if (popupType == "temp") {
                tvPopupTitle.setText(getString(R.string.enter_temperature))
                layoutEnterTemp.show()
                rcView.hide()
            }


            // Local to this popup, so in a "temp" popup selectedUnit stays empty and the
            // temperature label has nothing after the number.
            var selectedUnit = ""
            var selectedTemp = ""



            try {
                rcView.layoutManager = LinearLayoutManager(context)
                rcView.isNestedScrollingEnabled = false
                // Picking a list item previews the lowercased unit on the label at once, but
                // dataTemp is only changed when Done is tapped.
                rcView.adapter = ItemListSelectAdapter(getTemperatureFormats(requireContext()), { item, position, isSelect ->
                    if (popupType == "unit") {
                        selectedUnit = item.item?.lowercase() ?: ""
                        binding.tvUnitText.setText(selectedUnit.capitalizeFirstLetter())
                    }
                    if (popupType == "temp") {
                        selectedTemp = item.item?.lowercase() ?: ""
                        binding.tvTempText.setText("$selectedTemp $selectedUnit")
                    }
                })

            } catch (e: Exception) {
            }


            buttonDone.setOnClickListener {

                if (popupType == "unit") {
                    if (selectedUnit.isNotEmpty()) {
                        binding.tvUnitText.setText(selectedUnit.capitalizeFirstLetter())
                        // Stored lowercased, so comparisons against the record see a consistent
                        // case.
                        dataTemp.unit = selectedUnit.lowercase()
                        popupWindow.dismiss()
                    } else {
                        requireContext().toast(getString(R.string.please_select_unit))
                    }
                }
                if (popupType == "temp") {
                    if (etTemperature.text.toString().isNotEmpty()) {
                        // Text that does not parse becomes "0.0". For example "37" becomes "37.0"
                        // and "abc" becomes "0.0", which is stored as 0 and keeps the save button
                        // hidden.
                        selectedTemp = (etTemperature.text.toString().toFloatOrNull() ?: 0.0f).toString()
                        if (selectedTemp.isNotEmpty()) {
                            dataTemp.temperature = selectedTemp.toFloat()
                            binding.tvTempText.setText("$selectedTemp $selectedUnit")
                            popupWindow.dismiss()
                        }
                    } else {
                        requireContext().toast(getString(R.string.please_enter_temperature))
                    }
                }

                // Runs on every Done tap, even when validation failed and the popup stays open.
                checkAllSelected()

            }

            popupWindow.setOnDismissListener {
                binding.root.alpha = 1f
            }

            // Show the popup window in the center of the screen
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            binding.root.alpha = 1f
        }
    }
}
