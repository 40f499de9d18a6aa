/*
 * Shows a form that builds one potty record (time, type, fill) for a single baby and saves it
 * through DbUtils. newInstance packs the baby and an optional existing record into the arguments
 * as Gson JSON, and onViewCreated unpacks them; a parsed record puts the form into edit mode. init
 * wires a time picker and two popup list pickers, and each one writes into the shared dataPotty
 * and then calls checkAllSelected to show or hide the save button. A successful save either
 * finishes the editing activity or clears the form for the next entry.
 */
package com.ixnonor.babycare.ui.modules

import android.app.TimePickerDialog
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
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.FragmentLogPottyBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataPotty
import com.ixnonor.babycare.models.ItemData
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getDiaperChangeFill
import com.ixnonor.babycare.repo.getDiaperChangeTypes
import com.ixnonor.babycare.ui.adapters.ItemListSelectAdapter
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.toast
import java.util.Calendar

class PottyLogFragment : Fragment(R.layout.fragment_log_potty) {


    lateinit var binding : FragmentLogPottyBinding

    /**
     * Holds the chosen time. In edit mode it takes the record's time, so a later pick keeps that
     * record's date.
     */
    var calendar  = Calendar.getInstance()

    /**
     * A time of 0 and empty type and fill strings mean "not chosen yet", and checkAllSelected
     * tests for exactly these values. The baby id is filled in from the arguments.
     */
    var dataPotty = DataPotty(time = 0, type = "", fill = "", baby = 0)

    lateinit var activityResultLauncher : ActivityResultLauncher<Intent>



    lateinit var sharedPreferences : SharedPreferences
    /**
     * Becomes true only when a record argument parses. It picks the post-save behaviour and hides
     * the switch control.
     */
    var isEdit = false

    companion object {
        /**
         * Both objects travel as JSON strings under "baby" and "data". Leaving data null means no
         * "data" key is written, which onViewCreated reads as a new entry.
         */
        fun newInstance(baby: Baby, data: DataPotty?= null): PottyLogFragment {
            val fragment = PottyLogFragment()
            val args = Bundle()
            val gson = Gson()
            val babyJson = gson.toJson(baby)
            args.putString("baby", babyJson)
            if(data != null) {
                val dataString = gson.toJson(data)
                args.putString("data", dataString)
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLogPottyBinding.bind(view)

        val gson = Gson()
        // Expects a baby argument with a non-null id; the id!! throws if the id is null.
        gson.fromJson(arguments?.getString("baby"), Baby::class.java).let { it ->
             binding.tvBabyName.text = it.babyName
            dataPotty.baby = it.id!!
            binding.imageBaby.setImageResource(it.imageId?:0)
        }

        try {
            // A missing record becomes "", which Gson parses to null, so the block is skipped.
            // Malformed JSON is swallowed by the catch. In both cases the form stays in add mode.
            gson.fromJson(arguments?.getString("data")?:"", DataPotty::class.java)?.let { it ->
                dataPotty = it
                isEdit = true
                binding.tvFill.text = it.fill.capitalizeFirstLetter()
                binding.tvChangingTime.text = it.time.toFormattedTime()
                calendar.timeInMillis = it.time
                binding.tvType.text = it.type.capitalizeFirstLetter()
                binding.clickSwitch.hide()
            }
        } catch (e: Exception) {
        }
        init()
    }

    /**
     * Hides save first, then returns at the first missing field. For example, with the time and
     * type set but fill still "", it stops at the third check and the save text stays visible.
     */
    fun checkAllSelected(){
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if(dataPotty.time == 0L){
            Log.e("kjhddas", "return 1")
            return
        }
        if(dataPotty.type == ""){
            Log.e("kjhddas", "return 2")
            return
        }
        if(dataPotty.fill == ""){
            Log.e("kjhddas", "return 3")
            return
        }
        Log.e("kjhddas", "show button")
        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }


    fun init(){
        sharedPreferences = requireContext().getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)


        // Runs once at start, so an edited record that already has all three fields shows the save
        // button at once, while a fresh form shows the text instead.
        checkAllSelected()

        binding.clickChangeTime.setOnClickListener {
            // Start the picker at the current time
            val currentTime = Calendar.getInstance()
            val hour = currentTime.get(Calendar.HOUR_OF_DAY)
            val minute = currentTime.get(Calendar.MINUTE)


            // Use a themed TimePickerDialog
            val timePickerDialog = TimePickerDialog(
                requireContext(),  // Use requireContext() for Fragment
                R.style.DialogPickerTheme,
                { view, selectedHour, selectedMinute ->
                    // Update the same calendar object
                    calendar.set(Calendar.MINUTE, selectedMinute)
                    // Only the hour, minute and second change. The date and milliseconds stay as
                    // they were when calendar was created, or the edited record's, so picking
                    // 9:30 gives that day at 09:30:00.
                    calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                    calendar.set(Calendar.SECOND, 0)

                    // Now calendar holds the new time, and you can use it
                    binding.tvChangingTime.text = calendar.timeInMillis.toFormattedTime()
                    // A picked time is never 0, so this passes the first check in
                    // checkAllSelected.
                    dataPotty.time = calendar.timeInMillis
                    checkAllSelected()
                },
                hour, minute, false
            )
            timePickerDialog.setTitle(getString(R.string.select_time))
            // Show the dialog
            timePickerDialog.show()

        }

        binding.clickSelectType.setOnClickListener {
            // The type and fill pickers share one popup; the string key picks its title and list.
            showPopupGetData("type")
        }

        binding.clickSelectFill.setOnClickListener {
            showPopupGetData("fill")
        }



        binding.buttonSave.setOnClickListener{
            // New and edited records go through the same addPottyData call; only the listener
            // branches on isEdit.
            DbUtils(requireContext()).addPottyData(dataPotty,
                object : DbUtils.DbOperationListener{
                    override fun onSuccess() {
                        // Editing assumes the host is an EditModuleActivity, and the cast fails
                        // otherwise. finish() does not stop this method, so the refresh flag is
                        // still written after it.
                        if(isEdit){
                            requireContext().toast(getString(R.string.record_updated))
                            (requireContext() as EditModuleActivity).finish()
                            AppClass.appPref.putBoolean("refresh_logs", true)
                        }else{
                            requireContext().toast(getString(R.string.record_added))
                        }
                        // Resets the form for another entry. It keeps the baby id so the next
                        // record belongs to the same baby.
                        binding.buttonSave.hide()
                        binding.tvSaveText.show()
                        dataPotty = DataPotty(
                            time = 0,
                            baby = dataPotty.baby,
                            fill= "",
                            type = ""
                        )
                        binding.tvType.text = getString(R.string.select)
                        binding.tvFill.text = getString(R.string.select)
                        binding.tvChangingTime.text = getString(R.string.select)
                    }

                    override fun onFailure(error: String) {
                        requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                    }
                }
            )
        }


        // Assumes the host activity is a PageSliderActivity.
        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }

        binding.clickSwitch.disableSwitchWithCondition(isEdit)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Dims the fragment, inflates a popup list and shows it centred. Tapping an item only updates
     * the on-screen label. The confirm button is the only place the choice is copied into
     * dataPotty. Any popupType other than "type" or "fill" shows an empty list with the layout's
     * default title.
     */
    fun showPopupGetData(popupType : String){
        try {


            binding.root.alpha = 0.1f  // 10% opacity

            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_diaper_change, null)
            val layoutSelectType = popupView.findViewById<View>(R.id.layoutSelectType)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)

            // Create the PopupWindow
            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Make the popup focusable
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true


            var arrayListItems = ArrayList<ItemData>()
            if(popupType == "type") {
                tvTitle.text = getString(R.string.select_type)
                arrayListItems = getDiaperChangeTypes(requireContext())
            }
            if(popupType == "fill") {
                tvTitle.text = getString(R.string.select_fill)
                arrayListItems = getDiaperChangeFill(requireContext())
            }


            // Find the list and the confirm button inside the popup
            val recyclerviewItem = popupView.findViewById<RecyclerView>(R.id.rcView)
            val button = popupView.findViewById<Button>(R.id.buttonSelectType)

            // These locals belong to one popup instance; only the one matching popupType is ever
            // set.
            var selectedType = ""
            var selectedFill = ""
            try {
                recyclerviewItem?.layoutManager = LinearLayoutManager(getContext())
                recyclerviewItem?.isNestedScrollingEnabled = false
                val adapter = ItemListSelectAdapter(arrayListItems, { selectedItem,position,oldPosition->

                    if(popupType == "type") {
                        // Stores the item in lowercase, and the label shows it through
                        // capitalizeFirstLetter. A null item becomes "", which the confirm button
                        // treats as no selection.
                        selectedType = selectedItem.item?.lowercase()?:""
                        binding.tvType.text = selectedType.capitalizeFirstLetter()
                    }
                    if(popupType == "fill") {
                        selectedFill = selectedItem.item?.lowercase()?:""
                        binding.tvFill.text = selectedFill.capitalizeFirstLetter()
                    }

                })
                recyclerviewItem?.adapter = adapter
            }catch (e : Exception){

            }
            // Set a click listener for the button
            button.setOnClickListener {

                // An empty selection gives a toast, but the popup is still dismissed and dataPotty
                // keeps its previous value.
                selectedType.let {
                    if(it.isNotEmpty() && popupType == "type"){
                        binding.tvType.text = it.capitalizeFirstLetter()
                        dataPotty.type = it
                    }else{
                        if(popupType == "type") {
                            requireContext().toast("Please Select a type")
                        }
                    }
                }
                selectedFill.let {
                    if(it.isNotEmpty() && popupType == "fill"){
                        binding.tvFill.text = it.capitalizeFirstLetter()
                        dataPotty.fill = it
                    }else{
                        if(popupType == "fill") {
                            requireContext().toast("Please Select a fill")
                        }
                    }
                }
                // Re-checks the fields so the save button appears as soon as the last one is
                // filled.
                checkAllSelected()
                popupWindow.dismiss()
            }

            // Restore full opacity when the popup is dismissed
            popupWindow.setOnDismissListener {
                // Runs for every dismissal, whether by the button or by an outside touch, so the
                // dimming never stays.
                binding.root.alpha = 1f
            }

            // Show the popup at a specific location on the screen
            popupWindow.showAtLocation(
                binding.root,
                Gravity.CENTER,
                0,
                0
            ) // Centered on the screen
        }catch (e : Exception){
            // Any failure while building the popup is logged and the fragment is undimmed, so the
            // screen does not stay at 10% opacity.
            Log.e("sdlkjad", e.message.toString())
            // Restore full opacity if the popup could not be shown
            binding.root.alpha = 1f  // Fully opaque

        }
    }
}
