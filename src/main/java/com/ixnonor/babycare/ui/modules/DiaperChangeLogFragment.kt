/*
 * Lets the user log a new diaper change or edit an existing one for a baby. The baby, and
 * optionally an existing record, arrive as Gson JSON in the fragment arguments. Time, type and
 * fill pickers and a rash switch fill one shared DataDiaperChange, which the save button writes
 * through DbUtils. Every change to time, type or fill calls checkAllSelected, which shows the save
 * button only once all three are set. After a save, a new record resets the form for the same
 * baby, while an edit closes its host activity.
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
import com.ixnonor.babycare.databinding.FragmentLogDiaperChangeBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.DataDiaperChange
import com.ixnonor.babycare.models.ItemData
import com.ixnonor.babycare.repo.getDiaperChangeFill
import com.ixnonor.babycare.repo.getDiaperChangeTypes
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.adapters.ItemListSelectAdapter
import com.ixnonor.babycare.utils.capitalizeFirstLetter
import com.ixnonor.babycare.utils.disableSwitchWithCondition
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toFormattedTime
import com.ixnonor.babycare.utils.toast

import java.util.Calendar

class DiaperChangeLogFragment : Fragment(R.layout.fragment_log_diaper_change) {



    companion object {
        /**
         * Both objects are stored as JSON strings under "baby" and "data". The "data" key is left
         * out for a new record, and that absence is what onViewCreated uses to tell adding from
         * editing.
         */
        fun newInstance(baby:Baby,data: DataDiaperChange?=null): DiaperChangeLogFragment{
            return DiaperChangeLogFragment().apply {
                arguments= Bundle().apply {
                        putString("baby", Gson().toJson(baby))
                    if(data!=null){
                        putString("data", Gson().toJson(data))
                    }
                }
            }
        }
    }


    lateinit var binding: FragmentLogDiaperChangeBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set only when a record was passed in. It chooses the toast and finish behaviour on save and
     * is passed to disableSwitchWithCondition for the switch control.
     */
    var isEdit=false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding= FragmentLogDiaperChangeBinding.bind(view)
        val baby=Gson().fromJson(arguments?.getString("baby"), Baby::class.java)

        binding.tvBabyName.text=baby.babyName
        // The baby id is forced with !!, so a Baby without an id throws here. The field
        // initializers declared further down run at construction, so dataDiaperChange and calendar
        // already exist at this point.
        dataDiaperChange.baby=baby.id!!
        binding.imageBaby.setImageResource(baby.imageId ?: 0)


        try {
            // For a new record the "data" string is null, Gson returns null, and !! throws, so the
            // empty catch leaves isEdit false and the form blank. A passed record replaces the
            // whole object, including its baby and id.
            dataDiaperChange=Gson().fromJson(arguments?.getString("data"), DataDiaperChange::class.java)!!
            isEdit=true

            binding.tvFill.text=dataDiaperChange.fill!!.capitalizeFirstLetter()
            binding.tvChangingTime.text=dataDiaperChange.changingTime.toFormattedTime()
            // Seeding the calendar with the stored time keeps the record's own day when the user
            // later picks a new hour.
            calendar.timeInMillis=dataDiaperChange.changingTime
            binding.tvType.text=dataDiaperChange.type.capitalizeFirstLetter()
            // Any nonzero value counts as a rash, which matches the 1 or 0 written by the switch
            // listener in init.
            binding.switchDiaperRash.isChecked=dataDiaperChange?.diaperRash != 0
            binding.clickSwitch.hide()

        }catch (e:Exception){

        }
        init()
    }


    /**
     * The save button is hidden first and shown again only when the time is nonzero and both type
     * and fill are non-empty. For example, a record with a time and a type but fill "" keeps the
     * button hidden and the hint text shown.
     */
    fun checkAllSelected() {
        binding.buttonSave.hide()
        binding.tvSaveText.show()
        if(dataDiaperChange.changingTime == 0L){
            Log.e("kjhddas","return 1")
            return
        }
        if(dataDiaperChange.type== "") {
            Log.e("kjhddas", "return 2")
            return
        }
        if(dataDiaperChange.fill== "") {
            Log.e("kjhddas","return 3")
            return
        }

        Log.e("kjhddas","show button")
        binding.buttonSave.show()
        binding.tvSaveText.hide()
    }


    /**
     * This one Calendar is reused for every pick, and only hour, minute and second are changed, so
     * the day stays the day it was created (an edited record's own day).
     */
    var calendar=Calendar.getInstance()
    var dataDiaperChange = DataDiaperChange(baby = 0, diaperRash = 0, fill = "", type = "", changingTime = 0L, updatedTime = System.currentTimeMillis(), id = null)


    fun init(){

        sharedPreferences = requireContext().getSharedPreferences(
            "prefs.xml", Context.MODE_PRIVATE
        );
        // Runs once at start, so a fully prefilled edit record shows the save button straight
        // away.
        checkAllSelected()

        binding.clickChangeTime.setOnClickListener {
            // The dialog opens at the current clock time, not at the record's time; only the hour
            // and minute the user picks are copied into calendar.
            val c = Calendar.getInstance()
            val hour = c.get(Calendar.HOUR_OF_DAY)
            val minute = c.get(Calendar.MINUTE)

            val timePickerDialog = TimePickerDialog(
                requireContext(),R.style.DialogPickerTheme,
                { view, hourOfDay, minute ->
                    calendar.set(Calendar.MINUTE, minute)
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    // Seconds are zeroed, so picking 2:30 PM in this 12-hour dialog stores
                    // 14:30:00 on the calendar's day.
                    calendar.set(Calendar.SECOND, 0)
                    binding.tvChangingTime.text=calendar.timeInMillis.toFormattedTime()
                    dataDiaperChange.changingTime=calendar.timeInMillis
                    checkAllSelected()
                },
                hour, minute, false
            )
            timePickerDialog.setTitle(getString(R.string.select_time))
            timePickerDialog.show()
        }

        binding.clickSelectType.setOnClickListener {
            showPopupGetData("type")
        }
        binding.clickSelectFill.setOnClickListener {
            showPopupGetData("fill")
        }

        binding.switchDiaperRash.setOnCheckedChangeListener { buttonView, isChecked ->
                dataDiaperChange.diaperRash=if(isChecked) 1 else 0
        }


        binding.buttonSave.setOnClickListener {
            // The same call serves both adding and editing; an edited record carries the id it was
            // loaded with, while a new one has a null id.
            DbUtils(requireContext()).addDiaperChange(dataDiaperChange, object: DbUtils.DbOperationListener{
                override fun onSuccess() {
                    // In edit mode the host must be an EditModuleActivity, because the context is
                    // cast to it. The "refresh_logs" flag is set in app prefs after finish is
                    // requested.
                    if(isEdit){
                        requireContext().toast(getString(R.string.record_updated))
                        (requireContext() as EditModuleActivity).finish()
                        AppClass.appPref.putBoolean("refresh_logs",true)
                    }else{
                        requireContext().toast(getString(R.string.record_added))
                    }
                    binding.buttonSave.hide()
                    binding.tvSaveText.show()
                    // Start a fresh record for the same baby
                    dataDiaperChange=DataDiaperChange(baby = dataDiaperChange.baby, diaperRash = 0, fill = "", type = "", changingTime = 0, updatedTime = System.currentTimeMillis(), id = null)
                    // The labels return to the select prompt and the switch is cleared. Through
                    // its listener, clearing the switch also writes diaperRash 0 into the new
                    // record.
                    binding.tvType.setText(getString(R.string.select))
                    binding.tvFill.setText(getString(R.string.select))
                    binding.tvChangingTime.setText(getString(R.string.select))
                    binding.switchDiaperRash.setChecked(false)
                }

                override fun onFailure(error: String) {
                    requireContext().toast(getString(R.string.something_went_wrong_try_again_later))
                }
            })
        }


        // Outside edit mode the host must be a PageSliderActivity, or this cast throws when the
        // control is tapped.
        binding.clickSwitch.setOnClickListener {
            (requireContext() as PageSliderActivity).switchNext()
        }
        binding.clickSwitch.disableSwitchWithCondition(isEdit)
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * A popupType of "type" or "fill" picks the title and the item list; any other value shows an
     * empty list. The screen is dimmed to 0.1 alpha while the popup is open and restored on
     * dismiss or when the catch below handles a failure.
     */
    fun showPopupGetData(popupType:String){
        try {
            binding.root.alpha=0.1f;
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView=inflater.inflate(R.layout.popup_diaper_change,null)
            val popupWindow = PopupWindow(popupView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With the popup focusable and outside-touchable, a tap outside it or the back key
            // dismisses it without committing a choice, and the dismiss listener still restores
            // the alpha.
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            var layoutSelectType = popupView.findViewById<View>(R.id.layoutSelectType)
            var tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            var list= ArrayList<ItemData>()
            if(popupType=="type") {
                tvTitle.text=getString(R.string.select_type)
                list= getDiaperChangeTypes(requireContext())
            }
            if(popupType=="fill"){
                tvTitle.text=getString(R.string.select_fill)
                list  = getDiaperChangeFill(requireContext())
            }
            var rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            var buttonSelectType = popupView.findViewById<Button>(R.id.buttonSelectType)
            var selectedType=""
            var selectedFill=""
            try {
                rcView.layoutManager = LinearLayoutManager(getContext())
                rcView.isNestedScrollingEnabled = false
                // Tapping an item previews it; the button commits the choice
                rcView.adapter = ItemListSelectAdapter(list) { item, position, itemSelected ->
                    if(popupType=="type") {
                        // Item text is lowercased before it is kept, so the record stores "wet"
                        // while the label shows "Wet". A null item becomes "", which the button
                        // then rejects.
                        selectedType = item.item?.lowercase() ?: ""
                        binding.tvType.text = selectedType.capitalizeFirstLetter()
                    }
                    if(popupType=="fill") {
                        selectedFill = item.item?.lowercase() ?: ""
                        binding.tvFill.text = selectedFill.capitalizeFirstLetter()
                    }
                }
            }catch (e:Exception){}


            // An empty selection shows the prompt as a toast and keeps the popup open. Otherwise
            // the choice is written into dataDiaperChange, the form is rechecked, and the popup
            // closes.
            buttonSelectType.setOnClickListener {
                if(popupType=="type") {
                    if (selectedType.isEmpty()) {
                        requireContext().toast(getString(R.string.select_type))
                        return@setOnClickListener
                    }
                    binding.tvType.setText(selectedType.capitalizeFirstLetter())
                    dataDiaperChange.type = selectedType
                }
                if(popupType=="fill"){
                    if(selectedFill.isEmpty()){
                        requireContext().toast(getString(R.string.select_fill))
                        return@setOnClickListener
                    }
                    binding.tvFill.setText(selectedFill.capitalizeFirstLetter())
                    dataDiaperChange.fill = selectedFill
                }
                checkAllSelected()
                popupWindow.dismiss()
            }
            // Dismissal by any route, whether the button or a tap outside, passes through here, so
            // the dim always lifts once the popup is gone.
            popupWindow.setOnDismissListener {
                binding.root.alpha=1f
            }
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)

        }catch (e:Exception){
            Log.e("sdlkjad",e.message.toString())
            binding.root.alpha=1f
        }
    }
}
