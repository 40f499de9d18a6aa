/*
 * Shows the saved medicines in a list and lets the user add one through a popup or delete one
 * after confirming in a dialog. Every list display starts in getMedicinesList, which queries
 * DbUtils and hands the result to showMedicinesList to build a fresh adapter. Inserts and deletes
 * write through the DAO on the IO dispatcher, then switch to Main to close their popup or dialog
 * and reload the whole list. The screen is dimmed while the add popup is open and restored when it
 * closes.
 */
package com.ixnonor.babycare.ui.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityManageMedicineBinding
import com.ixnonor.babycare.models.BMedicine
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.ui.adapters.BMedicineListAdapter
import com.ixnonor.babycare.utils.changeTintColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageMedicineActivity : AppCompatActivity() {

    /**
     * Set in onCreate before init runs; reading it earlier throws because it is lateinit.
     */
    lateinit var binding : ActivityManageMedicineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageMedicineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must come after setContentView because init reads views through binding.
        init()
    }


    fun init(){

        // Starts the asynchronous load; the header setup below runs without waiting for the
        // query's callback.
        getMedicinesList()

        binding.headerLayout.tvHeaderTitle.setText(getString(R.string.record_medicines))
        binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_medicine_01)
        binding.headerLayout.headerIcon.changeTintColor(R.color.category_color_medicine)

        binding.headerLayout.clickBack.setOnClickListener {
            finish()
        }

        binding.buttonAddMedicine.setOnClickListener {
            showAddNewMedicinePopup()
        }


    }

    /**
     * Reloads the full list on each call, on start and after every insert or delete, so the screen
     * always matches the database.
     */
    fun getMedicinesList(){
        val dbUtils: DbUtils = DbUtils(applicationContext)

        lifecycleScope.launch {
            dbUtils.getMedicinesList(
                { result ->
                    showMedicinesList(result)
                },
                { error ->

                }
            )
        }
    }

    /**
     * Each call installs a new layout manager and adapter over the given data, replacing the
     * previous adapter entirely.
     */
    fun showMedicinesList(data : ArrayList<BMedicine>){
        try {
            binding.rcViewMedicines.layoutManager = LinearLayoutManager(applicationContext)

            binding.rcViewMedicines.isNestedScrollingEnabled = false


            val adapter =
                BMedicineListAdapter(
                    data,
                    BMedicineListAdapter.VIEW_TYPE_1,
                    { item, index, event ->
                        // -1 marks a delete request from the list item
                        if (event == -1){
                            // Any event other than -1 is ignored; nothing is removed until the
                            // user confirms in the dialog.
                            showDeleteConfirmation(item)
                        }
                    })

            binding.rcViewMedicines.adapter = adapter


        }catch (_:Exception){

        }
    }


    fun showAddNewMedicinePopup(){
        try {
            // popup
            binding.root.alpha = 0.1f

            val inflater = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.popup_add_medicine, null)

            // Create the popup window
            val width = LinearLayout.LayoutParams.MATCH_PARENT
            val height = LinearLayout.LayoutParams.WRAP_CONTENT

            // The popup spans the full width and its height fits its content.
            val popupWindow = PopupWindow(view, width, height)
            // Focusable lets the EditText receive keyboard input; outside touches close the popup,
            // which fires the dismiss listener that undims the screen.
            popupWindow.isFocusable = true
            popupWindow.isOutsideTouchable = true

            val editTextView = view.findViewById<EditText>(R.id.etMedicineName)
            val buttonAddMedicine = view.findViewById<Button>(R.id.buttonAdd)

            buttonAddMedicine.setOnClickListener {
                // An empty name does nothing and the popup stays open; a name of one space has
                // length 1 and is saved.
                if (editTextView.text.toString().length>0) {
                    // The last argument is the current time in epoch milliseconds.
                    val bMedicine = BMedicine(
                        null,
                        editTextView.text.toString(),
                        "",
                        System.currentTimeMillis()
                    )

                    MainScope().launch {
                        // The insert runs off the main thread; the nested switch back to Main is
                        // needed because dismissing and rebuilding views must happen on the UI
                        // thread.
                        withContext(Dispatchers.IO) {
                            AppClass.appDb.bMedicineDao().insertBMedicine(bMedicine)

                            withContext(Dispatchers.Main) {
                                popupWindow.dismiss()
                                getMedicinesList()
                            }
                        }
                    }
                }
            }

            // Set up the dismiss listener to reset the alpha value
            popupWindow.setOnDismissListener {
                // Runs on every dismissal, whether from the add button, an outside touch or Back.
                binding.root.alpha = 1.0f
            }

            // Shown centred over the root with no offset.
            popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)

        }catch (e:Exception){
            Log.e("sdlkjad", e.message.toString())
            // Undoes the dimming if popup setup fails, so the screen is not left faded.
            binding.root.alpha = 1.0f
        }

    }

    private fun showDeleteConfirmation(bMedicine: BMedicine) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.confirmation))
        builder.setMessage(getString(R.string.do_you_want_to_delete_this_medicine))
        // Deletion happens only on Yes, using the same IO-then-Main order as the insert.
        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    AppClass.appDb.bMedicineDao().deleteBMedicine(bMedicine)

                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                        getMedicinesList()
                    }
                }
            }

        }
        // No closes the dialog and leaves the list unchanged.
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }
}
