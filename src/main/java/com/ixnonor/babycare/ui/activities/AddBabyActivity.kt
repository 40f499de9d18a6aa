/*
 * Adds a new child or edits an existing one, depending on whether a JSON-encoded Baby arrives in
 * the "baby" extra. onCreate parses that extra and, in edit mode, copies the baby into the
 * selected* fields and views through updateUI, and then init wires up the controls. The pickers,
 * the premature switch, the weight popup, the gender cards and the avatar carousel each write into
 * those shared selected* fields. The save button validates the fields, builds a Baby and passes it
 * to DbUtils.addNewBaby, which ends by opening the tracker screen or by showing a toast and
 * finishing.
 */
package com.ixnonor.babycare.ui.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.ActivityAddBabyBinding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.repo.dbRoom.DbUtils
import com.ixnonor.babycare.repo.getListOfChildImage
import com.ixnonor.babycare.ui.popup.PopupHelper
import com.ixnonor.babycare.ui.scheduler.TrackerPageWeb
import com.ixnonor.babycare.utils.showAlertPopup
import com.ixnonor.babycare.utils.toast
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.setupGenderSelection
import com.ixnonor.babycare.utils.toFormattedDateStringDayFirst
import com.ixnonor.babycare.utils.toDisplayUnitWeight
import com.ixnonor.babycare.utils.TAlert
import com.ixnonor.babycare.ui.adapters.ImageSelectorListAdapter
import java.util.Calendar

class AddBabyActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddBabyBinding
    /**
     * Set only after the baby extra parses; when true, baby holds the child being edited and save
     * keeps its id.
     */
    var isEdit = false
    /**
     * Loaded in onCreate for editing, or built by the save handler for a new child; the delete
     * button, shown only in edit mode, reads it.
     */
    lateinit var baby: Baby
    /**
     * Birth date in epoch milliseconds; 0 means not chosen yet, which blocks both the due-date
     * picker and the save.
     */
    private var selectedDob = 0L
    /**
     * 0 means no original due date; save rejects that only while the premature switch is on.
     */
    private var selectedOriginalDueDate = 0L
    private var selectedPrematureStatus = false
    /**
     * Image resource id of the chosen avatar, not a list position; 0 means none, and save refuses
     * it.
     */
    var selectedImage = 0
    private var selectedGender = "male"
    private var selectedAllergies = ""
    /**
     * Holds the formatted text from toDisplayUnitWeight, or the string "null" when no weight was
     * entered.
     */
    var selectedWeight = "null"
    /**
     * Once a different gender is picked this stays true, so in edit mode every later avatar list
     * highlights position 0 instead of the stored image.
     */
    var isGenderChanged = false
    var isFromSleepSchedule = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBabyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // This is read before the baby extra, so it also holds in add mode. Without a "baby"
            // extra, Gson returns null and the non-null property rejects it. The catch then
            // swallows the exception and isEdit stays false.
            isFromSleepSchedule = intent.getBooleanExtra("from_sleep_schedule", false)
            baby = Gson().fromJson(intent.getStringExtra("baby"), Baby::class.java)
            // Set before updateUI, so an exception inside updateUI still leaves the screen in edit
            // mode.
            isEdit = true
            updateUI(baby)
        } catch (e: Exception) {
        }
        // Runs in both modes, after updateUI, so the controls it sets up see the loaded values.
        init()
    }

    private fun updateUI(baby: Baby) {
        // Missing values fall back to the starting sentinels, except gender, which init later
        // replaces with "male" when the baby has none.
        selectedGender = baby.gender ?: ""
        selectedDob = baby.dob ?: 0
        selectedPrematureStatus = baby.premature ?: false
        selectedOriginalDueDate = baby.originalDueDate ?: 0
        selectedImage = baby.imageId ?: 0
        selectedWeight = baby.birthWeight ?: "null"
        selectedAllergies = baby.knownAllergies ?: ""
        binding.etName.setText(baby.babyName)
        // dob, and for a premature baby originalDueDate, are force-unwrapped, so a stored baby is
        // expected to carry them.
        binding.tvBirthDay.text = baby.dob!!.toFormattedDateStringDayFirst()
        if (baby.premature == true) {
            binding.switchTogglePremature.isChecked = true
            binding.clickSelectOriginalDueDate.show()
            binding.tvOriginalDueDate.text = baby.originalDueDate!!.toFormattedDateStringDayFirst()
        } else {
            binding.switchTogglePremature.isChecked = false
            binding.clickSelectOriginalDueDate.hide()
        }

        // "null" is the stored marker for no weight; any other value is already display text and
        // is shown as it is.
        if (baby.birthWeight != "null") {
            binding.tvWeight.text = baby.birthWeight
        }

        binding.etAllergies.setText(selectedAllergies)
    }

    fun showAvatarList(defaultSelection: Int? = null) {
        try {
            // A call without defaultSelection, as from the gender callback, drops the previous
            // pick, so the user must choose again from the new list.
            if (defaultSelection == null) selectedImage = 0
            // The image ids depend on the current gender, so the list is rebuilt after each gender
            // change.
            val list = getListOfChildImage(selectedGender)

            var selectedPos = defaultSelection

            // In edit mode the highlight and the pick start from the stored imageId, unless the
            // gender has changed, in which case both go back to 0.
            if (isEdit) {
                selectedPos = baby.imageId
                selectedImage = baby.imageId ?: 0
                if (isGenderChanged) {
                    selectedPos = 0
                    selectedImage = 0
                }
            }
            binding.rcView.layoutManager =
                LinearLayoutManager(applicationContext, RecyclerView.HORIZONTAL, false)
            binding.rcView.isNestedScrollingEnabled = false

            // Tapping an item records its image id as the pick.
            val adapter = ImageSelectorListAdapter(list, selectedPos) { item, _ ->
                selectedImage = item

            }
            binding.rcView.adapter = adapter

            // Create a SnapHelper to snap to the center item
            val snapHelper = LinearSnapHelper()
            // LinearSnapHelper throws when the RecyclerView already has a fling listener, so
            // clearing it lets this method run again for a new list.
            binding.rcView.onFlingListener = null
            // The previous list's snap and pick listeners go, so they can't pick from its adapter.
            binding.rcView.clearOnScrollListeners()
            snapHelper.attachToRecyclerView(binding.rcView)

            // Add scroll listener to detect the center item on scroll
            binding.rcView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only when scrolling stops does the item nearest the centre become both the
                    // highlight and selectedImage; settling on position 2, for example, picks the
                    // third image id in the list.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                        val centerPosition = recyclerView.layoutManager?.getPosition(centerView!!)
                        if (centerPosition != null) {
                            if (centerPosition != RecyclerView.NO_POSITION) {
                                // Update adapter to mark this item as selected
                                adapter.selectedPosition = centerPosition
                                adapter.notifyDataSetChanged() // Notify adapter to update the view

                                selectedImage = adapter.getItemAt(centerPosition)
                            }
                        }
                    }
                }
            })

            if (defaultSelection != null) {
                // defaultSelection is an image id; its place in the list is the position.
                binding.rcView.scrollToPosition(list.indexOf(defaultSelection))
                // In add mode selectedImage is not set here, so it stays 0 until a tap or a
                // settled scroll picks an image.
                adapter.selectedPosition = list.indexOf(defaultSelection)
                adapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            // Errors while building the carousel are only logged, and the screen stays usable.
            e.printStackTrace()
        }
    }

    fun init() {
        // For a new child the due-date row starts hidden; in edit mode updateUI has already shown
        // or hidden it.
        if (!selectedPrematureStatus) {
            binding.clickSelectOriginalDueDate.hide()
        }
        binding.headerLayout.clickBack.setOnClickListener {
            finish()
        }
        if (isEdit) {
            binding.headerLayout.tvHeaderTitle.text = getString(R.string.edit_child)
            binding.buttonDelete.show()
            // The stored image id preselects the avatar in edit mode; a new child gets
            // child_icon_01 highlighted.
            showAvatarList(baby.imageId)
        } else {
            binding.headerLayout.tvHeaderTitle.text = getString(R.string.add_new_child)
            binding.buttonDelete.hide()
            showAvatarList(R.drawable.child_icon_01)
        }

        binding.clickSelectBirthDay.setOnClickListener {
            // Get current date from the device
            val cal = Calendar.getInstance()
            // The picker opens on the chosen birth date, or on today when none is set.
            if (selectedDob != 0L) {
                cal.timeInMillis = selectedDob
            }
            // Use the current date as the default date in the picker
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // Date Select Listener.
            val dateSetListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal[Calendar.YEAR] = year
                    // The picker's month is zero-based like Calendar's, so it is copied unchanged.
                    // The time of day already in cal is kept in selectedDob.
                    cal[Calendar.MONTH] = monthOfYear
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    binding.tvBirthDay.text = cal.timeInMillis.toFormattedDateStringDayFirst()
                    selectedDob = cal.timeInMillis
                }
            val datePickerDialog =
                DatePickerDialog(this, R.style.DialogPickerTheme, dateSetListener, year, month, day)
            // Set the maximum date
            val maxDateCal = Calendar.getInstance()
            val maxDateInMillis =  maxDateCal.timeInMillis
            // The cap at the current moment keeps the birthday from being in the future.
            datePickerDialog.getDatePicker().setMaxDate(maxDateInMillis)

            datePickerDialog.show()
        }

        binding.clickSelectOriginalDueDate.setOnClickListener {
            // Get current date from the device
            val cal = Calendar.getInstance()
            // The due date needs a birth date first, because the birth date is its earliest
            // allowed value.
            if (selectedDob == 0L) {
                val msg = getString(R.string.please_select_birthday_first)
                toast(msg)
                return@setOnClickListener
            }
            if (selectedOriginalDueDate != 0L) {
                cal.timeInMillis = selectedOriginalDueDate
            }
            // Use the current date as the default date in the picker
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            // Date Select Listener.
            val dateSetListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal[Calendar.YEAR] = year
                    cal[Calendar.MONTH] = monthOfYear
                    cal[Calendar.DAY_OF_MONTH] = dayOfMonth
                    binding.tvOriginalDueDate.text = cal.timeInMillis.toFormattedDateStringDayFirst()
                    selectedOriginalDueDate = cal.timeInMillis
                }

            val datePickerDialog =
                DatePickerDialog(this, R.style.DialogPickerTheme, dateSetListener, year, month, day)
            // Set the minimum date
            if (selectedDob != 0L) {
                datePickerDialog.getDatePicker().setMinDate(selectedDob)
            }
            datePickerDialog.show()
        }

        binding.switchTogglePremature.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedPrematureStatus = true
                binding.clickSelectOriginalDueDate.show()
            } else {
                // Turning the switch off hides the row but keeps selectedOriginalDueDate, which is
                // still written into the saved Baby.
                selectedPrematureStatus = false
                binding.clickSelectOriginalDueDate.hide()
            }
        }

        binding.clickWeight.setOnClickListener {
            PopupHelper(applicationContext).showWeightPopup(binding.root) { pair ->
                var (weight, unit) = pair
                Log.e("askdskd", "weight-> " + weight)
                Log.e("askdskd", "unit-> " + unit)
                if (unit != "kg") {
                    // Any unit other than "kg" is pounds, turned into kilograms for the formatter,
                    // which shows them in pounds again, e.g. 6.5 lb is about 2.95 kg.
                    weight = (weight / 2.20462).toFloat()
                }
                // The formatted text, not the number, is what gets stored as birthWeight.
                selectedWeight = toDisplayUnitWeight(unit, weight)
                binding.tvWeight.text = toDisplayUnitWeight(unit, weight)
            }
        }

        if (isEdit) {
            // Edit mode restores the stored gender before the cards are set up, falling back to
            // "male" when it is missing.
            selectedGender = baby.gender ?: "male"
        }

        setupGenderSelection(
            this,
            binding.cardViewGenderMale,
            binding.cardViewGenderFemale,
            selectedGender
        ) { newGender ->
            Log.d("GenderSelection", "Selected gender: $newGender")
            if (newGender != selectedGender) {
                // Reset the avatar selection when the gender changes
                Log.d("GenderSelection", "New Gender Selected: $newGender")
                isGenderChanged = true
                selectedImage = 0
            }
            selectedGender = newGender
            // Runs on every callback, even when the gender is unchanged, which rebuilds the list
            // and clears selectedImage.
            showAvatarList()
        }

        binding.headerLayout.headerIcon.setImageResource(R.drawable.icon_bmenu_baby_01)

        binding.buttonDelete.setOnClickListener {
            // Only reachable in edit mode, where baby is the loaded child; the screen closes only
            // when the popup reports a deletion.
            PopupHelper(applicationContext).showBabyDeletePopup(
                baby,
                binding.root
            ) { isDelete ->
                if (isDelete) {
                    toast("Child Data Deleted")
                    finish()
                }
            }
        }

        binding.buttonSave.setOnClickListener {
            // The checks run in order and stop at the first failure: image, then due date when
            // premature, then name, birth date and gender after the Baby is built.
            if (selectedImage == 0) {
                val msg = getString(R.string.select_baby_image)
                showAlertPopup(TAlert(msg), binding.root)
                return@setOnClickListener
            }
            if (selectedPrematureStatus && selectedOriginalDueDate == 0L) {
                val msg = getString(R.string.select_original_due_date)
                showAlertPopup(TAlert(msg), binding.root)
                return@setOnClickListener
            }
            selectedAllergies =
                binding.etAllergies.text.toString()
            // A new child gets a null id, while an edit keeps baby.id, so addNewBaby receives the
            // existing record's id.
            if (!isEdit) {
                baby = Baby(
                    null, binding.etName.text.toString(),
                    selectedDob,
                    selectedImage,
                    selectedGender,
                    selectedPrematureStatus,
                    selectedOriginalDueDate,
                    selectedWeight,
                    selectedAllergies
                )
            } else {
                baby = Baby(
                    baby.id, binding.etName.text.toString(),
                    selectedDob,
                    selectedImage,
                    selectedGender,
                    selectedPrematureStatus,
                    selectedOriginalDueDate,
                    selectedWeight,
                    selectedAllergies
                )
            }

            if (baby.babyName.isNullOrEmpty()) {
                val msg = getString(R.string.enter_baby_name)
                showAlertPopup(TAlert(msg), binding.root)
                return@setOnClickListener
            }
            if (baby.dob != null && baby.dob == 0L) {
                val msg = getString(R.string.enter_age)
                showAlertPopup(TAlert(msg), binding.root)
                return@setOnClickListener
            }
            if (selectedGender == "null") {
                val msg = getString(R.string.select_gender)
                showAlertPopup(TAlert(msg), binding.root)
                return@setOnClickListener
            }

            // When opened from the sleep schedule, even for an edit, a non-null result opens
            // TrackerPageWeb with that baby as JSON. A null result leaves the screen open.
            if (isFromSleepSchedule) {
                DbUtils(applicationContext).addNewBaby(baby) {
                    if (it != null && isFromSleepSchedule) {
                        val intent = Intent(applicationContext, TrackerPageWeb::class.java)
                        intent.putExtra("type", "new")
                        intent.putExtra("data", Gson().toJson(it))
                        startActivity(intent)
                        finish()
                    }
                }


            } else {
                DbUtils(applicationContext).addNewBaby(baby, object : DbUtils.DbOperationListener {
                    override fun onSuccess() {
                        if (isEdit) {
                            val msg = getString(R.string.child_details_updated_successfully)
                            toast(msg)
                        } else {
                            val msg = getString(R.string.child_added)
                            toast(msg)
                        }
                        // The toast depends on isEdit, and the child_refresh preference flag is
                        // set before the screen closes.
                        AppClass.appPref.putBoolean("child_refresh", true)
                        finish()
                    }

                    override fun onFailure(error: String) {
                        // On failure the screen stays open with its entries, so saving can be
                        // tried again.
                        toast("Failed to add new baby $error")
                    }
                })
            }
        }
    }
}
