/*
 * Builds the app's modal pickers as PopupWindows over a dimmed root view. They cover growth
 * measurements with a unit toggle, baby and category multi-selectors, single-choice lists, pumping
 * unit or amount, a date range, a delete confirmation, and a premium splash dialog. Each show
 * method inflates a layout, styles the window and wires click listeners that write into local vars
 * or Ref cells; on a valid OK tap it reports through the caller's callback and dismisses. The root
 * view's alpha drops to 0.1 while a popup is up and goes back to 1.0 in the dismiss listener or
 * the catch block. The baby and category selectors share their selected and total lists through
 * Ref.ObjectRef cells with adapters, select-all toggles and coroutine loaders such as
 * BabyListIoBlock, so the companion helpers take those cells as parameters.
 */
package com.ixnonor.babycare.ui.popup

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.PopupPremiumSplash01Binding
import com.ixnonor.babycare.models.Baby
import com.ixnonor.babycare.models.ItemData
import com.ixnonor.babycare.models.Module
import com.ixnonor.babycare.repo.getActivityList
import com.ixnonor.babycare.repo.getCategories
import com.ixnonor.babycare.repo.getFeedingType
import com.ixnonor.babycare.repo.getUnitForBottleFeeding
import com.ixnonor.babycare.ui.activities.AddBabyActivity
import com.ixnonor.babycare.ui.adapters.BabySelectorListAdapter
import com.ixnonor.babycare.ui.adapters.CategorySelectorListAdapter
import com.ixnonor.babycare.ui.adapters.ItemListSelectAdapter
import com.ixnonor.babycare.ui.onboarding.GetPremium
import com.ixnonor.babycare.utils.changeTextColor
import com.ixnonor.babycare.utils.changeBg
import com.ixnonor.babycare.utils.closeKeyboard
import com.ixnonor.babycare.utils.handleNonPremiumClick
import com.ixnonor.babycare.utils.hide
import com.ixnonor.babycare.utils.invisible
import com.ixnonor.babycare.utils.isEndDateSameOrFuture
import com.ixnonor.babycare.utils.isRangeMoreThanThreeDays
import com.ixnonor.babycare.utils.setCheckedWithListener
import com.ixnonor.babycare.utils.setTextColorAndHint
import com.ixnonor.babycare.utils.show
import com.ixnonor.babycare.utils.toast
import com.ixnonor.babycare.utils.toFormattedDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar

import kotlin.jvm.internal.Ref

/**
 * Holds only the Context used for inflating, string lookup, colors and toasts. Each show method
 * builds a fresh popup from locals, so nothing carries from one popup to the next except what
 * callers pass in; getPremiumSplashAndShow additionally needs this Context to be an Activity.
 */
class PopupHelper(val applicationContext: Context) {


    /**
     * Focusable lets the popup's EditTexts take keyboard input and lets the back key reach the
     * window. Together with outside touch this means a tap outside dismisses it, and every such
     * dismissal runs the dismiss listener that restores the root view's alpha.
     */
    fun PopupWindow.setStyles() {
        this.isFocusable = true
        this.isOutsideTouchable = true// Close when tapping outside
    }

    /**
     * Resets every tile in the list to the unselected look. The tile click handlers call it before
     * setSelected, so exactly one tile stays highlighted no matter which one was highlighted
     * before.
     */
    fun ArrayList<View>.removeSelections() {
        this.forEach {
            setUnSelected(it)
        }
    }

    /**
     * Highlights a tile with the selected background and turns the first TextView found by
     * findTextView white. A tile with no TextView inside gets only the background change.
     */
    fun setSelected(view: View) {
        view.apply {
            setBackgroundResource(R.drawable.shape_selected)
            findTextView()?.let {
                it.changeTextColor(
                    R.color.font_color_white,
                    applicationContext
                )
            }

        }
    }

    /**
     * Mirror of setSelected: unselected background and dark grey text on the first TextView found,
     * so toggling between the two keeps the background and text color in step.
     */
    fun setUnSelected(view: View) {
        view.apply {
            setBackgroundResource(R.drawable.shape_unselected)
            findTextView()?.let {
                it.changeTextColor(
                    R.color.font_color_dark_grey,
                    applicationContext
                )
            }
        }
    }

    /**
     * Depth-first search in child order that returns the view itself if it is a TextView,
     * otherwise the first TextView among its descendants. Button and EditText extend TextView, so
     * they count too. For example, a RelativeLayout holding an ImageView and then a TextView
     * yields that TextView, and a layout with no text at any depth yields null.
     */
    fun View.findTextView(): TextView? {
        if (this is TextView) return this
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val textView = child.findTextView()
                if (textView != null) return textView
            }
        }
        return null
    }

    /**
     * Height entry: shows the height section of add_popup_growth with a cm/in toggle and reports
     * (value, unit) once OK gets a non-zero number, then closes.
     */
    fun showHeightPopup(rootView: View, onHeightSelected: (Pair<Float, String>) -> Unit) {
        try {
            // The screen is dimmed first, so every exit path has to bring alpha back to 1.0,
            // either through the dismiss listener or through the catch at the end.
            rootView.alpha = 0.1f
            // Inflated with no parent, so the layout's root LayoutParams are not applied; the
            // PopupWindow sizes below give it the full screen width and the height of its content.
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_growth, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()
            val view = popupView.findViewById<View>(R.id.layoutHeight)
            view.show()

            val clickCm = popupView.findViewById<RelativeLayout>(R.id.viewHeightCm)
            val clickIn = popupView.findViewById<RelativeLayout>(R.id.viewHeightInch)

            // Captured by both toggle listeners and rewritten on each tap; OK reads whatever value
            // was set last.
            var unit = "cm"

            clickCm.apply {
                setOnClickListener {
                    setSelected(clickCm)
                    setUnSelected(clickIn)
                    unit = "cm"
                }
            }

            clickIn.apply {
                setOnClickListener {
                    setSelected(clickIn)
                    setUnSelected(clickCm)
                    unit = "in"
                }
            }
            // Fires the cm listener once so that the highlight and the unit value start out in
            // agreement, with cm selected.
            clickCm.callOnClick()


            val etHeight = popupView.findViewById<EditText>(R.id.etHeight)
            val buttonAddHeight = popupView.findViewById<Button>(R.id.buttonAddHeight)
            buttonAddHeight.setOnClickListener {
                // Trimmed first, so input made only of spaces counts as empty and gets the
                // enter_height toast.
                val inputText = etHeight.text.toString().trim()

                if (inputText.isEmpty()) {
                    applicationContext.toast(applicationContext.getString(R.string.enter_height))
                    return@setOnClickListener
                }

                // Unparsable text maps to 0f and is rejected with the same message as zero. For
                // example '12.5' gives 12.5f and is reported, while 'abc' and '0' both toast
                // enter_height and keep the popup open. Only exactly zero is rejected.
                val height = inputText.toFloatOrNull() ?: 0f
                if (height == 0f) {
                    applicationContext.toast(applicationContext.getString(R.string.enter_height))
                    return@setOnClickListener
                }

                // Valid input: report it and dismiss
                onHeightSelected.invoke(Pair(height, unit))
                popupWindow.dismiss()
            }

            // Runs on any dismissal, whether from OK, a tap outside or the back key.
            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            // Centered on the window that holds rootView; rootView only supplies the window token
            // here.
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            // If building or showing the popup fails, no dismiss listener will ever run, so alpha
            // is restored here and the exception is dropped.
            rootView.alpha = 1.0f
        }

    }

    /**
     * Weight entry: reuses add_popup_growth, hides its height section and shows the weight section
     * with a kg/lb toggle. The callback receives the number and either 'kg' or 'lb'.
     */
    fun showWeightPopup(rootView: View, onHeightSelected: (Pair<Float, String>) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_growth, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()
            val view = popupView.findViewById<View>(R.id.layoutWeight)
            view.show()

            val viewheight = popupView.findViewById<View>(R.id.layoutHeight)
            // Hidden so that only the weight inputs are visible in the shared layout.
            viewheight.hide()


            val clickCm = popupView.findViewById<RelativeLayout>(R.id.viewWeightInKg)
            val clickIn = popupView.findViewById<RelativeLayout>(R.id.viewWeightInPounds)

            val tvUnit1 = popupView.findViewById<TextView>(R.id.tvUnit1)
            val tvUnit2 = popupView.findViewById<TextView>(R.id.tvUnit2)

            // Labels for the two unit tiles; they match the strings assigned to unit in the click
            // handlers below.
            tvUnit1.text = "kg"
            tvUnit2.text = "lb"

            // Defaults to kg, which agrees with the clickCm tile being clicked once below.
            var unit = "kg"

            clickCm.apply {
                setOnClickListener {
                    setSelected(clickCm)
                    setUnSelected(clickIn)
                    unit = "kg"
                }
            }

            clickIn.apply {
                setOnClickListener {
                    setSelected(clickIn)
                    setUnSelected(clickCm)
                    unit = "lb"

                }
            }
            clickCm.callOnClick()


            val etHeight = popupView.findViewById<EditText>(R.id.etWeight)
            val buttonAddHeight = popupView.findViewById<Button>(R.id.buttonAddWeight)
            buttonAddHeight.setOnClickListener {
                // Not trimmed. Empty or unparsable text becomes 0f and toasts enter_weight; for
                // example '3.4' with the lb tile selected reports (3.4f, 'lb').
                val height = etHeight.text.toString().toFloatOrNull() ?: 0f
                if (height == 0f) {
                    applicationContext.toast(applicationContext.getString(R.string.enter_weight))
                    return@setOnClickListener
                }
                onHeightSelected.invoke(Pair(height, unit))
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }

    }

    /**
     * Weight entry drawn in the height section: the same cm/in tiles and etHeight field,
     * relabelled kg and lb, reporting 'kg' or 'lb' with the number.
     */
    fun showWeightPopupInHeightLayout(rootView: View, onHeightSelected: (Pair<Float, String>) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_growth, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()
            val view = popupView.findViewById<View>(R.id.layoutHeight)
            view.show()

            val clickCm = popupView.findViewById<RelativeLayout>(R.id.viewHeightCm)
            val clickIn = popupView.findViewById<RelativeLayout>(R.id.viewHeightInch)

            val tvUnit1 = popupView.findViewById<TextView>(R.id.tvUnit1)
            val tvUnit2 = popupView.findViewById<TextView>(R.id.tvUnit2)

            tvUnit1.text = "kg"
            tvUnit2.text = "lb"

            // Defaults to kg to agree with clickCm being clicked below.
            var unit = "kg"

            clickCm.apply {
                setOnClickListener {
                    setSelected(clickCm)
                    setUnSelected(clickIn)
                    unit = "kg"
                }
            }

            clickIn.apply {
                setOnClickListener {
                    setSelected(clickIn)
                    setUnSelected(clickCm)
                    unit = "lb"

                }
            }
            // Fires the first tile's listener so it starts highlighted and unit stays 'kg'.
            clickCm.callOnClick()


            val etHeight = popupView.findViewById<EditText>(R.id.etHeight)
            val buttonAddHeight = popupView.findViewById<Button>(R.id.buttonAddHeight)
            buttonAddHeight.setOnClickListener {
                // NaN marks unparsable text. Both NaN and 0f toast enter_height, so '', 'x' and
                // '0' are rejected while '7' reports (7f, the current unit).
                val height = etHeight.text.toString().toFloatOrNull() ?: Float.NaN
                if (height.isNaN() || height == 0f) {
                    applicationContext.toast(applicationContext.getString(R.string.enter_height))
                    return@setOnClickListener
                }
                onHeightSelected.invoke(Pair(height, unit))
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }

    }

    /**
     * Head-circumference entry in the height section, with a caller-supplied default number and
     * unit; the field is prefilled with the default number as text.
     */
    fun showHeadCircumferencePopup2(
        rootView: View,
        default: Pair<Float, String>,
        onHeightSelected: (Pair<Float, String>) -> Unit
    ) {
        try {
            rootView.alpha = 0.1f

            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_growth, null)

            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The title is replaced below, so this popup reads as a head-circumference prompt
            // despite reusing the height section.
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            popupWindow.setStyles()

            popupView.findViewById<View>(R.id.layoutHeight).show()

            tvTitle.text = rootView.context.getString(R.string.select_head_circumference)

            val clickCm = popupView.findViewById<RelativeLayout>(R.id.viewHeightCm)
            val clickIn = popupView.findViewById<RelativeLayout>(R.id.viewHeightInch)
            val etHeight = popupView.findViewById<EditText>(R.id.etHeight)
            val buttonAddHeight = popupView.findViewById<Button>(R.id.buttonAddHeight)

            // Initialize with default unit and value
            var selectedUnit = default.second ?: "cm"
            // selectedHeight only seeds the field; OK parses the field again. Float.toString is
            // used for the prefill, so a default of 42f shows '42.0' and a default of 0f shows
            // '0.0'.
            var selectedHeight = default.first ?: 0f

            // Prefill the EditText
            etHeight.setText(selectedHeight.toString())

            clickCm.setOnClickListener {
                setSelected(clickCm)
                setUnSelected(clickIn)
                selectedUnit = "cm"
            }

            clickIn.setOnClickListener {
                setSelected(clickIn)
                setUnSelected(clickCm)
                selectedUnit = "in"
            }

            // Now trigger the click on the default selected one so UI updates
            if (selectedUnit == "cm") {
                // Only the exact string 'cm' lands on the cm tile; any other default unit,
                // including upper case 'CM', lands on the inch tile and sets selectedUnit to 'in'.
                clickCm.callOnClick()
            } else {
                clickIn.callOnClick()
            }

            buttonAddHeight.setOnClickListener {
                // Same NaN-or-zero rule as the height entry, with enter_head_circum as the message
                // and the popup kept open on rejection.
                val enteredHeight = etHeight.text.toString().toFloatOrNull() ?: Float.NaN
                if (enteredHeight.isNaN() || enteredHeight == 0f) {
                    applicationContext.toast(applicationContext.getString(R.string.enter_head_circum))
                    return@setOnClickListener
                }

                onHeightSelected.invoke(Pair(enteredHeight, selectedUnit))
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }
    }


    /**
     * Head-circumference entry that shows an empty field with a hint when the default is 0f, and
     * that tells unparsable input apart from zero with a separate message.
     */
    fun showHeadCircumferencePopup(
        rootView: View,
        default: Pair<Float, String>,
        onHeadCircumferenceSelected: (Pair<Float, String>) -> Unit
    ) {
        try {
            rootView.alpha = 0.1f

            // Inflate the layout
            val popupView = applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.add_popup_growth, null)

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Apply default styles
            popupWindow.setStyles()

            // Setup views
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            popupView.findViewById<View>(R.id.layoutHeight).show()
            tvTitle.text = rootView.context.getString(R.string.select_head_circumference)

            val clickCm = popupView.findViewById<RelativeLayout>(R.id.viewHeightCm)
            val clickIn = popupView.findViewById<RelativeLayout>(R.id.viewHeightInch)
            val etHeight = popupView.findViewById<EditText>(R.id.etHeight)
            val buttonAddHeight = popupView.findViewById<Button>(R.id.buttonAddHeight)

            // Initialize default value
            var unit = default.second ?: "cm"
            // For example a default of (0f, 'cm') leaves the field empty with the
            // head_circumference hint and cm selected, while (38.5f, 'in') prefills '38.5' and
            // selects the inch tile.
            var headCircumference = default.first ?: 0f

            // Set the default EditText value
            if (headCircumference == 0f) {
                etHeight.setText("")
                etHeight.hint = "" + applicationContext.getString(R.string.head_circumference)
            } else {
                etHeight.setText("${headCircumference}")
            }
            // Handle CM selection
            clickCm.setOnClickListener {
                setSelected(clickCm)
                setUnSelected(clickIn)
                unit = "cm"
            }

            // Handle IN selection
            clickIn.setOnClickListener {
                setSelected(clickIn)
                setUnSelected(clickCm)
                unit = "in"
            }

            // Set click based on default unit
            if (unit == "cm") clickCm.callOnClick() else clickIn.callOnClick()

            // Handle OK button
            buttonAddHeight.setOnClickListener {
                // Trimmed text: empty toasts enter_head_circum; '0' parses and toasts the same;
                // 'abc' throws NumberFormatException and toasts enter_valid_number; '38.5' is
                // reported with the selected unit and closes the popup.
                val headCircumferenceStr = etHeight.text.toString().trim()
                if (headCircumferenceStr.isEmpty()) {
                    applicationContext.toast(
                        applicationContext.getString(R.string.enter_head_circum)
                    )
                    return@setOnClickListener
                }

                try {
                    // toFloat rather than toFloatOrNull, so that the catch below can give the
                    // distinct invalid-number message.
                    headCircumference = headCircumferenceStr.toFloat()
                    if (headCircumference == 0f) {
                        applicationContext.toast(
                            applicationContext.getString(R.string.enter_head_circum)
                        )
                        return@setOnClickListener
                    }

                    onHeadCircumferenceSelected.invoke(Pair(headCircumference, unit))
                    popupWindow.dismiss()
                } catch (e: NumberFormatException) {
                    applicationContext.toast(
                        applicationContext.getString(R.string.enter_valid_number)
                    )
                }
            }

            // Restore alpha on dismiss
            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            // Show popup
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)

        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }
    }


    /**
     * Multi-select of babies that loads the list asynchronously behind a loading view. The
     * select-all toggle receives the loading view and the list views as well as the lists, and OK
     * reports the shared selection. The list must not be null.
     */
    fun showBabiesSelectorReload(rootView: View, alreadySelectedList: ArrayList<Baby>? = ArrayList<Baby>(), onBabiesSelected: (ArrayList<Baby>) -> Unit) {
        try {
            // The !! makes a null list throw here, which lands in the catch before anything is
            // shown.
            Log.e("allh",alreadySelectedList!!.size.toString())

            // Ref cells let the loader, the select-all toggle and the OK handler see each other's
            // reassignments of the lists, not just their contents.
            val topass = Ref.ObjectRef<ArrayList<Baby>>()
            topass.element = ArrayList(alreadySelectedList)

            // Ownership: this aliases the caller's list, so adapter add/remove callbacks mutate it
            // in place until a load or select-all replaces it. topass is a separate copy, used only
            // as the adapter's initial checked set.
            val listSelectedBabies = Ref.ObjectRef<ArrayList<Baby>>()
            listSelectedBabies.element = alreadySelectedList
            val totalBabiesList = Ref.ObjectRef<ArrayList<Baby>>()
            totalBabiesList.element = ArrayList<Baby>()
            // Handed to the loader and the toggle; nothing in this method reads it.
            val isNoBabyAvailable = Ref.BooleanRef()

            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_select_layout_01, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.animationStyle = R.style.PopupAnimation
            popupWindow.setStyles()

            val noDataLayout = popupView.findViewById<View>(R.id.noDataLayout)
            val imageView = noDataLayout.findViewById<ImageView>(R.id.imageView)
            val tvMsg = noDataLayout.findViewById<TextView>(R.id.tvMsg)

            imageView.setImageResource(R.drawable.icon_baby_filled)
            tvMsg.text = applicationContext.getString(R.string.no_baby_found)
            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val viewCheck = popupView.findViewById<RelativeLayout>(R.id.layoutCheckingSelect)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            var textShow = popupView.findViewById<TextView>(R.id.textShow)
            val checkBoxSelectAll = popupView.findViewById<CheckBox>(R.id.checkBoxSelectAll)

            var loadingLayout = popupView.findViewById<View>(R.id.loadinglayout)

            // The loading view is shown and the header views hidden until the loader fills the
            // list.
            showBabiesSelectorReloadLoading(loadingLayout, true)
            viewCheck.invisible()
            tvTitle.invisible()
            textShow.invisible()

            // Starts the load and returns at once, so the popup below appears while the list may
            // still be loading.
            showBabiesSelectorReloadShowBabyList(
                this, totalBabiesList, isNoBabyAvailable, noDataLayout, rcView, buttonOK,
                viewCheck, tvTitle, textShow, topass, listSelectedBabies, loadingLayout
            )

            // Select all / none and reload the list
            checkBoxSelectAll.setCheckedWithListener(true, BabiesSelectorReloadAllToggle(
                listSelectedBabies, totalBabiesList, this, isNoBabyAvailable, noDataLayout, rcView,
                buttonOK, viewCheck, tvTitle, textShow, topass, loadingLayout
            ))

            // Three outcomes: no babies loaded opens AddBabyActivity and closes; babies loaded but
            // none selected toasts and stays open; otherwise the list currently in
            // listSelectedBabies, not a copy of it, goes to the callback.
            buttonOK.setOnClickListener {
                if (totalBabiesList.element.isEmpty()) {
                    applicationContext.startActivity(
                        Intent(
                            applicationContext,
                            AddBabyActivity::class.java
                        )
                    )
                    popupWindow.dismiss()
                    return@setOnClickListener
                }
                if (listSelectedBabies.element.isEmpty()) {
                    applicationContext.toast(applicationContext.getString(R.string.select_at_least_one_child))
                    return@setOnClickListener
                }
                onBabiesSelected.invoke(
                    listSelectedBabies.element
                )
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)

        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }
    }

    /**
     * Same popup as showBabiesSelectorReload, but the babies are loaded by the local showBabyList,
     * and the select-all toggle gets only the selection cell, the total list, the RecyclerView and
     * this helper.
     */
    fun showBabiesSelectorLoadOnce(rootView: View,
                                   alreadySelectedList: ArrayList<Baby>? = ArrayList<Baby>(),
                                   onBabiesSelected: (ArrayList<Baby>) -> Unit) {
        try {
            // As in the reload variant, a null list throws here and ends in the catch.
            Log.e("allh",alreadySelectedList!!.size.toString())

            val topass = Ref.ObjectRef<ArrayList<Baby>>()
            topass.element = ArrayList(alreadySelectedList)

            // Same aliasing as in showBabiesSelectorReload: until a load or select-all reassigns it,
            // this is the caller's list and is mutated directly.
            val listSelectedBabies = Ref.ObjectRef<ArrayList<Baby>>()
            listSelectedBabies.element = alreadySelectedList
            val totalBabiesList = Ref.ObjectRef<ArrayList<Baby>>()
            totalBabiesList.element = ArrayList<Baby>()
            val isNoBabyAvailable = Ref.BooleanRef()

            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_select_layout_01, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.animationStyle = R.style.PopupAnimation
            popupWindow.setStyles()

            val noDataLayout = popupView.findViewById<View>(R.id.noDataLayout)
            val imageView = noDataLayout.findViewById<ImageView>(R.id.imageView)
            val tvMsg = noDataLayout.findViewById<TextView>(R.id.tvMsg)

            imageView.setImageResource(R.drawable.icon_baby_filled)
            tvMsg.text = applicationContext.getString(R.string.no_baby_found)
            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val viewCheck = popupView.findViewById<RelativeLayout>(R.id.layoutCheckingSelect)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            var textShow = popupView.findViewById<TextView>(R.id.textShow)
            val checkBoxSelectAll = popupView.findViewById<CheckBox>(R.id.checkBoxSelectAll)

            var loadingLayout = popupView.findViewById<View>(R.id.loadinglayout)

            showBabiesSelectorLoadOnceLoading(loadingLayout, true)
            viewCheck.invisible()
            tvTitle.invisible()
            textShow.invisible()

            // Loads the babies and fills the list
            fun showBabyList()
            {
                // This try covers only the launch call; an exception thrown inside
                // loadBabiesInBackground is not caught by it.
                try {
                    // MainScope runs the block on the main dispatcher, so loadBabiesInBackground
                    // starts on the main thread.
                    MainScope().launch {
                        loadBabiesInBackground(
                            totalBabiesList, isNoBabyAvailable, noDataLayout, rcView, buttonOK,
                            viewCheck, tvTitle, textShow, topass, listSelectedBabies, loadingLayout
                        )
                    }
                }catch (e:Exception)
                {
                    e.printStackTrace()
                    Log.e("jlksadh",e.message.toString())
                }
            }

            // Called exactly once, right after the loading view is shown and the header views are
            // hidden.
            showBabyList()

            // Select all / none and redraw the list
            checkBoxSelectAll.setCheckedWithListener(true, BabiesSelectorLoadOnceAllToggle(
                listSelectedBabies, totalBabiesList, rcView, this
            ))

            // Same three OK outcomes as the reload variant, reading the same shared cells.
            buttonOK.setOnClickListener {
                if (totalBabiesList.element.isEmpty()) {
                    applicationContext.startActivity(
                        Intent(
                            applicationContext,
                            AddBabyActivity::class.java
                        )
                    )
                    popupWindow.dismiss()
                    return@setOnClickListener
                }
                if (listSelectedBabies.element.isEmpty()) {
                    applicationContext.toast(applicationContext.getString(R.string.select_at_least_one_child))
                    return@setOnClickListener
                }
                onBabiesSelected.invoke(
                    listSelectedBabies.element
                )
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)

        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }
    }


    /**
     * Loads the babies through DbUtils, then builds and shows the popup on Main, because the
     * views may only be touched on the main thread. The screen is dimmed only once the data has
     * arrived.
     */
    fun showBabiesSelector(rootView: View, alreadySelectedList: ArrayList<Baby>? = ArrayList(), onBabiesSelected: (ArrayList<Baby>) -> Unit) {
        // Empty cell passed down with the request; showBabiesSelectorInitBabySelector stores the
        // popup's no-data view in a cell of this type.
        var noDataLayout = Ref.ObjectRef<View?>()

        // The !! runs inside the coroutine, so a null list fails there rather than in this call,
        // and no popup or dimming happens before the coroutine starts.
        MainScope().launch {
            // The lookup runs on the IO dispatcher, keeping the database read off the main thread.
            withContext(Dispatchers.IO)
            {
                loadBabiesForSelector(rootView, noDataLayout, alreadySelectedList!!, onBabiesSelected)
            }
        }
    }

    /**
     * Builds the baby selector once the babies are known: babiesList is every baby,
     * alreadySelectedList the caller's current pick. It inflates and shows views, so it has to run
     * on the main thread.
     */
    fun showBabiesSelectorInitBabySelector(rootView: View, helper: PopupHelper, noDataLayout: Ref.ObjectRef<View?>,
                                           alreadySelectedList: ArrayList<Baby>,
                                           onBabiesSelected: (ArrayList<Baby>) -> Unit,
                                           babiesList: ArrayList<Baby>)
        {
            fun changeCheckBoxWithoutListener(booleanValue: Boolean) {}

            // --- Show popup ---
            rootView.alpha = 0.1f

            val popupView = applicationContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.popup_select_layout_01, null)

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            popupWindow.animationStyle = R.style.PopupAnimation
            popupWindow.setStyles()

            // The shared cell is filled here, so the caller's Ref points at this popup's no-data
            // view from now on.
            noDataLayout.element = popupView.findViewById<View>(R.id.noDataLayout)
            val imageView = noDataLayout.element!!.findViewById<ImageView>(R.id.imageView)
            val tvMsg = noDataLayout.element!!.findViewById<TextView>(R.id.tvMsg)

            imageView.setImageResource(R.drawable.icon_baby_filled)
            tvMsg.text = applicationContext.getString(R.string.no_baby_found)

            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val viewCheck = popupView.findViewById<RelativeLayout>(R.id.layoutCheckingSelect)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            var textShow = popupView.findViewById<TextView>(R.id.textShow)
            val checkBoxSelectAll = popupView.findViewById<CheckBox>(R.id.checkBoxSelectAll)

            // An empty list turns the popup into an add-child prompt: only the no-data view is
            // visible and OK is relabelled add_child, matching the OK branch that opens
            // AddBabyActivity.
            if (babiesList.isEmpty()) {
                noDataLayout.element!!.show()
                checkBoxSelectAll.hide()
                textShow.hide()
                tvTitle.hide()
                buttonOK.setText(applicationContext.getString(R.string.add_child))
            }
            else {
                noDataLayout.element!!.hide()
                checkBoxSelectAll.show()
                textShow.show()
                tvTitle.show()
            }

            // Copy kept apart from the selection, so ticks recorded in the selection do not alter
            // the list the adapter was given as checked.
            val listOfBabies = ArrayList(alreadySelectedList)

            // A copy of the caller's list, so ticks made in a popup closed without OK leave the
            // caller's selection as it was.
            val listSelectedBabies = Ref.ObjectRef<ArrayList<Baby>>()
            listSelectedBabies.element = ArrayList(alreadySelectedList)

            // The checked set for the adapter is all of babiesList by default and listOfBabies
            // when the caller already picked some. For babies A, B, C, an incoming [B] passes only
            // B as checked and starts the selection as [B]; an incoming [] passes all three as
            // checked and starts the selection as [A, B, C].
            var listToCheckSelected = babiesList

            // An empty incoming selection means "all babies". The selection then becomes a copy
            // of babiesList, so an untick leaves the list the adapter displays intact. A non-empty
            // selection is shown through the copy listOfBabies instead.
            if(listOfBabies.isEmpty())
            {
                listSelectedBabies.element = ArrayList(babiesList)
            }
            else{
                listToCheckSelected = listOfBabies
            }

            // The box starts checked when selectedList has as many entries as totalBabiesList, for
            // example 3 of 3, and unchecked for 2 of 3. Its toggle writes through the
            // listSelectedBabies cell captured from the enclosing method, not through
            // selectedList.
            fun enableListener(selectedList:ArrayList<Baby>, totalBabiesList:ArrayList<Baby>,selectAllCheckBox: CheckBox,rcView:RecyclerView,helper: PopupHelper)
            {

                selectAllCheckBox.setCheckedWithListener(selectedList.size == totalBabiesList.size,
                    BabiesSelectorAllToggle(listSelectedBabies, totalBabiesList, rcView, helper, selectAllCheckBox))
            }

            // The row-click handler gets the selection cell, the select-all box and babiesList, so
            // row taps can reach both the selection and the box.
            showBabiesSelectorInitBabySelectorShowList(rcView,this@PopupHelper,babiesList,listSelectedBabies,checkBoxSelectAll,listToCheckSelected)
            // Called after the adapter is set; the caller's own list is passed only for its size.
            enableListener(alreadySelectedList,babiesList,checkBoxSelectAll,rcView,this@PopupHelper)

            // Same three outcomes as the other baby selectors. On success the callback receives
            // the current element of listSelectedBabies, which began as a copy of the caller's
            // list.
            buttonOK.setOnClickListener {
                if (babiesList.isEmpty()) {
                    applicationContext.startActivity(
                        Intent(
                            applicationContext,
                            AddBabyActivity::class.java
                        )
                    )
                    popupWindow.dismiss()
                    return@setOnClickListener
                }

                if (listSelectedBabies.element.isEmpty()) {
                    applicationContext.toast("Select at least one category")
                    return@setOnClickListener
                }
                onBabiesSelected.invoke(
                    listSelectedBabies.element
                )
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        }


    /**
     * Category multi-select over every module returned by getCategories(). An empty incoming list
     * means all categories, and OK reports the selection only while at least one module remains.
     */
    fun showCategorySelectorPopup(rootView: View, alreadySelectedList: ArrayList<Module>? = ArrayList<Module>(), onCategoriesSelected: (ArrayList<Module>) -> Unit) {
        try {

            // The !! makes a null list throw straight into the catch, before the screen is dimmed.
            Log.e("allh",alreadySelectedList!!.size.toString())

            // Copy used as the adapter's checked set; listSelectedCategories below starts as
            // another copy, so a popup closed without OK leaves the caller's list as it was.
            var list = ArrayList(alreadySelectedList)

            val listSelectedCategories = Ref.ObjectRef<ArrayList<Module>>()
            listSelectedCategories.element = ArrayList(alreadySelectedList)

            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_select_layout_01, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()

            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)
            val clickSelectAll = popupView.findViewById<TextView>(R.id.clickSelectAll)
            val clickUnSelectAll = popupView.findViewById<TextView>(R.id.clickUnSelectAll)
            val box = popupView.findViewById<CheckBox>(R.id.checkBoxSelectAll)

            tvTitle.text = applicationContext.getString(R.string.category)




            // Both lists are refilled from getCategories(). For example an incoming [] starts both
            // with every category, so all rows are passed as checked and all are selected; an
            // incoming list with one module M keeps just M in each.
            if (list.isEmpty()) {
                list = getCategories()
                listSelectedCategories.element = getCategories()
            }



            // Rows always come from getCategories(); list only decides which rows start checked.
            showCategorySelectorPopupShowList(
                rcView,
                this@PopupHelper,
                listSelectedCategories,
                box,list
            )

            // The box starts checked only when the caller passed as many modules as
            // getCategories() returns, for example 5 of 5. Its toggle writes through the same
            // selection cell that the row clicks use.
            box.setCheckedWithListener(alreadySelectedList.size == getCategories().size,
                CategorySelectorAllToggle(listSelectedCategories, rcView, this@PopupHelper, box))

            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            buttonOK.setOnClickListener {
                // An empty selection toasts and keeps the popup open, so the callback never
                // receives an empty list.
                if(listSelectedCategories.element.isEmpty())
                {
                    applicationContext.toast("Select at least one category")
                    return@setOnClickListener
                }
                onCategoriesSelected.invoke(
                    listSelectedCategories.element
                )
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            rootView.alpha = 1.0f
        }

    }


    /**
     * Fixed five-tile activity chooser. Each tile stores its own activity string and becomes the
     * only highlighted tile; OK reports the stored string and closes, passing an empty string when
     * no tile was tapped.
     */
    fun showSelectActivityPopupOld(rootView: View, onActivitySelected: (String) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_activity, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()


            val clickBath = popupView.findViewById<View>(R.id.clickBath)
            val clickTummyTime = popupView.findViewById<View>(R.id.clickTummyTime)
            val clickStoryTime = popupView.findViewById<View>(R.id.clickStoryTime)
            val clickScreenTime = popupView.findViewById<View>(R.id.clickScreenTime)
            val clickSkinToSkin = popupView.findViewById<View>(R.id.clickSkinToSkin)


            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)

            val allViews = ArrayList<View>()
            allViews.add(clickBath)
            allViews.add(clickTummyTime)
            allViews.add(clickStoryTime)
            allViews.add(clickScreenTime)
            allViews.add(clickSkinToSkin)

            // Empty until a tile is tapped; OK passes it on as it is.
            var selectedActivity = ""


            clickBath.setOnClickListener { view ->
                selectedActivity = "bath"
                allViews.removeSelections()
                setSelected(view)

            }

            clickTummyTime.setOnClickListener { view ->
                selectedActivity = "tummy time"
                allViews.removeSelections()
                setSelected(view)
            }

            clickStoryTime.setOnClickListener { view ->
                selectedActivity = "story time"
                allViews.removeSelections()
                setSelected(view)
            }

            clickScreenTime.setOnClickListener { view ->
                selectedActivity = "screen time"
                allViews.removeSelections()
                setSelected(view)
            }

            clickSkinToSkin.setOnClickListener { view ->
                selectedActivity = "skin to skin"
                allViews.removeSelections()
                setSelected(view)
            }


            buttonOK.setOnClickListener { view ->
                onActivitySelected.invoke(selectedActivity)
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }


    /**
     * List-based activity chooser: rows come from getActivityList, the text of the last tapped row
     * is kept, and OK does nothing until a row has been tapped, leaving the popup open.
     */
    fun showSelectActivityPopup(rootView: View, onActivitySelected: (String) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_activity, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()
            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            // Ref cell written by the adapter callback and read by the OK handler.
            val selectedActivity = Ref.ObjectRef<String>()
            selectedActivity.element = ""
            // Errors while setting up the list are ignored, so the popup is still shown.
            try {
                rcView.layoutManager = LinearLayoutManager(rootView.context)
                rcView.isNestedScrollingEnabled = false
                // item.item is asserted non-null on each tap; position and type are not used.
                rcView.adapter = ItemListSelectAdapter(
                    getActivityList(rootView.context)
                ) { item, position, type ->
                    selectedActivity.element = item.item!!
                }
            }catch (e:Exception)
            {}


            buttonOK.setOnClickListener {
                if (selectedActivity.element!!.length > 0) {
                    onActivitySelected.invoke(selectedActivity.element!!)
                    popupWindow.dismiss()
                }

            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }

    /**
     * Single choice from listOfItems with an optional free-text row. Title and hint are optional,
     * and OK reports either the tapped item or the typed text, then always closes.
     */
    fun showItemDataListPopup(rootView: View,
                              listOfItems:ArrayList<ItemData>,
                              enableCustomInput:Boolean?=false,
                              customDataHint:String?="",
                              title:String?="",
                              onSelected: (String) -> Unit) {

        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_activity, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()
            val rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val clickAddCustom = popupView.findViewById<RelativeLayout>(R.id.clickAddCustom)
            var etCustomData = popupView.findViewById<EditText>(R.id.etCustomData)
            val tvTitle  = popupView.findViewById<TextView>(R.id.tvTitle)

            // A null or empty title keeps the layout's own title.
            if(!title.isNullOrEmpty())
            {
                tvTitle.text = title
            }

            etCustomData.hint = customDataHint


            // The custom field starts with white text and light_dark hint; focus changes recolor
            // it.
            etCustomData.setTextColorAndHint(R.color.white,R.color.light_dark)


            // Ref cells because the focus listener and refreshRcView, which live outside this
            // method, write to them.
            val selectedItem = Ref.ObjectRef<String>()
            selectedItem.element = ""

            // Only true shows the custom row; null and false both hide it.
            if (enableCustomInput==true)
            {
                clickAddCustom.show()
            }else
            {
                clickAddCustom.hide()
            }

            // True while the custom field was the last thing chosen: set on focus gain, cleared by
            // a row tap.
            val fromEditText = Ref.BooleanRef()

            // Gaining focus highlights the custom row and rebuilds the list; losing it
            // unhighlights the row and closes the keyboard.
            etCustomData.onFocusChangeListener = CustomInputFocusListener(
                clickAddCustom, etCustomData, selectedItem, fromEditText, rcView, rootView, listOfItems
            )

            // The first adapter is built the same way the focus handler rebuilds it later.
            refreshRcView(rcView,rootView,listOfItems,selectedItem,clickAddCustom,etCustomData,fromEditText)




            // For example typing 'Walk' after focusing the field reports 'Walk', while tapping a
            // row afterwards reports that row instead. An empty result reports nothing, but the
            // popup still closes.
            buttonOK.setOnClickListener {
                if(fromEditText.element)
                {
                    selectedItem.element = etCustomData.text.toString()
                }
                if (selectedItem.element!!.length > 0) {
                    onSelected.invoke(selectedItem.element!!)
                }
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }

    /**
     * Feeding-type chooser with the same row-tap and OK rules as showSelectActivityPopup, with
     * rows from getFeedingType and the select_feeding_type title.
     */
    fun showFeedingTypePopup(rootView: View, onSelected: (String) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_selector, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()

            var rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)


            tvTitle.text = rootView.context.getString(R.string.select_feeding_type)

            val selectedActivity = Ref.ObjectRef<String>()
            selectedActivity.element = ""
            try {
                rcView.layoutManager = LinearLayoutManager(rootView.context)
                rcView.isNestedScrollingEnabled = false
                // Only the item text is kept; OK stays inert until a row has been tapped.
                rcView.adapter = ItemListSelectAdapter(
                    getFeedingType(rootView.context)
                ) { item, position, type ->
                    selectedActivity.element = item.item!!
                }
            }catch (e:Exception)
            {}


            buttonOK.setOnClickListener {
                if (selectedActivity.element!!.length > 0) {
                    onSelected.invoke(selectedActivity.element!!)
                    popupWindow.dismiss()
                }

            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }

    /**
     * type 0 shows the ml/oz unit tiles; any other type shows a numeric amount field. Both paths
     * report a string through the same callback.
     */
    fun showSelectPumpingOptions(rootView: View, type:Int, onActivitySelected: (String) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.add_popup_pumping, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()
            val layoutUnit = popupView.findViewById<View>(R.id.layoutUnit)
            val layoutAmount = popupView.findViewById<View>(R.id.layoutAmount)

            if (type==0)
            {
                layoutUnit.show()
                layoutAmount.hide()

                val clickML = popupView.findViewById<View>(R.id.clickML)
                val clickOz = popupView.findViewById<View>(R.id.clickOz)

                val allViews = ArrayList<View>()
                allViews.add(clickML)
                allViews.add(clickOz)

                // Empty until a tile is tapped; OK then toasts please_select_unit and keeps the
                // popup open.
                var selectedUnit = ""


                clickML.setOnClickListener { view ->
                    selectedUnit = "ml"
                    allViews.removeSelections()
                    setSelected(view)

                }

                clickOz.setOnClickListener { view ->
                    selectedUnit = "oz"
                    allViews.removeSelections()
                    setSelected(view)
                }

                val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
                buttonOK.setOnClickListener { view ->
                    if (selectedUnit.length > 0) {
                        onActivitySelected.invoke(selectedUnit)
                        popupWindow.dismiss()

                    }else
                    {
                        applicationContext.toast(applicationContext.getString(R.string.please_select_unit))
                    }

                }
            }
            else{

                layoutUnit.hide()
                layoutAmount.show()

                val buttonDone = popupView.findViewById<Button>(R.id.buttonDoneAmount)
                val etAmount = popupView.findViewById<EditText>(R.id.etAmount)

                buttonDone.setOnClickListener {
                    // Only fully empty text is refused. The value is reported as a float string,
                    // so '30' becomes '30.0' and unparsable text such as 'x' becomes '0.0'.
                    if (etAmount.text.toString().isEmpty()) {
                        applicationContext.toast("Please enter amount")
                        return@setOnClickListener
                    }
                    onActivitySelected.invoke((etAmount.text.toString().toFloatOrNull() ?: 0f).toString())
                    popupWindow.dismiss()
                }


            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }

    /**
     * Unit chooser for bottle feeding with rows from getUnitForBottleFeeding; it sets the
     * select_feeding_type string as its title.
     */
    fun showSelectBottleFeedingUnitPopup(rootView: View, onSelected: (String) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_selector, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()

            var rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)


            tvTitle.text = rootView.context.getString(R.string.select_feeding_type)

            val selectedActivity = Ref.ObjectRef<String>()
            selectedActivity.element = ""
            try {
                rcView.layoutManager = LinearLayoutManager(rootView.context)
                rcView.isNestedScrollingEnabled = false
                rcView.adapter = ItemListSelectAdapter(
                    getUnitForBottleFeeding()
                ) { item, position, type ->
                    selectedActivity.element = item.item!!
                }
            }catch (e:Exception)
            {}


            buttonOK.setOnClickListener {
                if (selectedActivity.element!!.length > 0) {
                    onSelected.invoke(selectedActivity.element!!)
                    popupWindow.dismiss()
                }

            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }



    /**
     * Generic single-choice popup over the caller's list with the caller's title; the tapped row's
     * item text goes to onSelected on OK, and OK stays inert until a row is tapped.
     */
    fun showGeneralPopupSelector(rootView: View, list:ArrayList<ItemData>,
                                 title:String,
                                 onSelected: (String) -> Unit) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_selector, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()

            var rcView = popupView.findViewById<RecyclerView>(R.id.rcView)
            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val tvTitle = popupView.findViewById<TextView>(R.id.tvTitle)


            tvTitle.text = title

            val selectedActivity = Ref.ObjectRef<String>()
            selectedActivity.element = ""
            try {
                rcView.layoutManager = LinearLayoutManager(rootView.context)
                rcView.isNestedScrollingEnabled = false
                rcView.adapter = ItemListSelectAdapter(
                    list
                ) { item, position, type ->
                    selectedActivity.element = item.item!!
                }
            }catch (e:Exception)
            {}


            buttonOK.setOnClickListener {
                if (selectedActivity.element!!.length > 0) {
                    onSelected.invoke(selectedActivity.element!!)
                    popupWindow.dismiss()
                }

            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }


    /**
     * Picks an inclusive day range: start is set to 00:00:00.000 and end to 23:59:59.999 of the
     * picked days. The Context parameter shadows the class field inside this method and is what
     * the DatePickerDialogs are built on.
     */
    fun showDateRangeSelectPopup(
        applicationContext: Context,
        rootView: View,
        onSelected: (Pair<Long, Long>) -> Unit
    ) {
        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                .let { it as LayoutInflater }
                .inflate(R.layout.popup_select_dates, null)

            val popupWindow = PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()

            // LongRef because the start picker is a separate listener object; for both values 0L
            // means not yet picked.
            val startDate = Ref.LongRef()
            var endDate = 0L

            val buttonOK = popupView.findViewById<Button>(R.id.buttonOK)
            val etStartDate = popupView.findViewById<EditText>(R.id.etStartDate)
            val etEndDate = popupView.findViewById<EditText>(R.id.etEndDate)
            val tvAlert = popupView.findViewById<TextView>(R.id.tvAlert)

            // calendarRef.element and calendar are the same Calendar, so each picker opens on
            // whichever day either picker set last; picking the 5th as start makes the end picker
            // open on the 5th.
            val calendarRef = Ref.ObjectRef<Calendar>()
            calendarRef.element = Calendar.getInstance()
            val calendar = calendarRef.element!!

            etStartDate.setOnClickListener(
                StartDateClickListener(calendarRef, applicationContext, etStartDate, startDate, tvAlert)
            )

            etEndDate.setOnClickListener {
                val today = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val datePicker = DatePickerDialog(
                    applicationContext, R.style.DialogPickerTheme,
                    { _, y, m, d ->
                        calendar.set(Calendar.YEAR, y)
                        calendar.set(Calendar.MONTH, m)
                        calendar.set(Calendar.DAY_OF_MONTH, d)
                        // End of day, so an end on the same day as the start still lies after it
                        // and covers that whole day.
                        calendar.set(Calendar.HOUR_OF_DAY, 23)
                        calendar.set(Calendar.MINUTE, 59)
                        calendar.set(Calendar.SECOND, 59)
                        calendar.set(Calendar.MILLISECOND, 999)

                        etEndDate.setText(calendar.timeInMillis.toFormattedDate())
                        endDate = calendar.timeInMillis
                        tvAlert.hide()
                    },
                    year,
                    month,
                    day
                )
                datePicker.show()
            }

            buttonOK.setOnClickListener {
                // Either date unset toasts and keeps the popup open; nothing else is checked yet.
                if (startDate.element == 0L || endDate == 0L) {
                    applicationContext.toast("Please select from and to dates")
                } else {
                    // The premium check comes before the validity check. For a non-premium user,
                    // when isRangeMoreThanThreeDays returns true, handleNonPremiumClick runs and
                    // the popup closes with nothing reported.
                    if(!AppClass.appPref.isUserHasPremium() && isRangeMoreThanThreeDays(startDate.element, endDate))
                    {
                        handleNonPremiumClick(applicationContext)
                        applicationContext.toast("Premium Feature")
                        popupWindow.dismiss()
                        return@setOnClickListener
                    }

                    // The range is reported only when isEndDateSameOrFuture(startDate, endDate)
                    // holds. Otherwise the popup stays open and shows the alert.
                    if (isEndDateSameOrFuture(startDate.element, endDate)) {
                        onSelected.invoke(Pair(startDate.element, endDate))

                        popupWindow.dismiss()

                    }else{
                        tvAlert.text = "Please select a valid date range"
                        tvAlert.show()
                        applicationContext.toast("Please select a valid date range")
                    }
                }
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f
            }

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }


    /**
     * Confirmation for deleting one baby: reports true after the delete finishes and false on
     * Cancel. A dismissal by outside tap or back key reports nothing.
     */
    fun showBabyDeletePopup(baby:Baby,rootView: View,onDeleted: (Boolean) -> Unit) {

        try {
            rootView.alpha = 0.1f
            val popupView = applicationContext
                .getSystemService(LAYOUT_INFLATER_SERVICE)
                .let { it as android.view.LayoutInflater }
                .inflate(R.layout.popup_confirm, null)
            val popupWindow = PopupWindow(
                popupView,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            popupWindow.setStyles()

            val buttonOK = popupView.findViewById<Button>(R.id.buttonAction)
            val buttonCancel = popupView.findViewById<Button>(R.id.buttonCancel)
            val tvAlertMsg = popupView.findViewById<TextView>(R.id.tvAlertMsg)

            // Message text is built inline with the baby's name.
            tvAlertMsg.text = ""+"Do you want to delete child '${baby.babyName}'? This will delete all the recorded data of this child."

            // Deletes on the IO dispatcher, then reports true on the main thread once the delete
            // has finished. The popup closes at the tap, so a second tap cannot delete again.
            buttonOK.setOnClickListener {
                MainScope().launch {
                    babyDeletePopupAction(baby, onDeleted)
                }
                popupWindow.dismiss()
            }

            // Cancel reports false synchronously before closing.
            buttonCancel.setOnClickListener {
                onDeleted.invoke(false)
                popupWindow.dismiss()
            }

            popupWindow.setOnDismissListener {
                rootView.alpha = 1.0f // restore alpha
            }
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
            rootView.alpha = 1.0f
        }
    }

    /**
     * Shows the premium splash in a dialog; needs an Activity context. Its offer button starts the
     * six-month purchase the way HomeActivity's premium popup does, and a tap outside or the back
     * key dismisses it.
     */
    fun getPremiumSplashAndShow() {
        try {
            // Throws ClassCastException when the helper was built with a non-Activity context; the
            // catch only logs it, so nothing is shown.
            val activity = applicationContext as Activity
            val splashBinding = PopupPremiumSplash01Binding.inflate(LayoutInflater.from(activity))
            val dialog = Dialog(activity)
            dialog.setContentView(splashBinding.root)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            splashBinding.btnClickGetOffer.setOnClickListener {
                dialog.dismiss()
                // The product id comes from this preferences file, falling back to the literal
                // default when the key is absent.
                val sharedPreferences = activity.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE)
                GetPremium(activity, activity).callIAP(
                    activity,
                    sharedPreferences.getString("six_month_premiumId", "6month_premium_ios3"),
                    "6month"
                )
            }
            dialog.setCancelable(true)
            dialog.show()
        } catch (e: Exception) {
            Log.e("sdlkjad", e.message.toString())
        }
    }

    /**
     * The list, loading and listener helpers of the popups above. They take the popups' shared
     * state as Ref holders, so the split-out callbacks in this package can call them too.
     */
    companion object {

        /**
         * Shows or hides the loading view; the body is the same as
         * showBabiesSelectorLoadOnceLoading.
         */
        fun showBabiesSelectorReloadLoading(loadingLayout: View, show: Boolean)
        {
            if(show)
            {
                loadingLayout.show()
            }else{
                loadingLayout.hide()
            }
        }

        /**
         * Same behaviour as showBabiesSelectorReloadLoading, kept under the LoadOnce name.
         */
        fun showBabiesSelectorLoadOnceLoading(loadingLayout: View, show: Boolean)
        {
            if(show)
            {
                loadingLayout.show()
            }else{
                loadingLayout.hide()
            }
        }

        /**
         * Binds the baby list: totalBabiesList gives the rows and babyListCopy the checked ones. A
         * tap with type -1 removes the baby from the selection cell, type 1 adds it, and other
         * types are ignored. remove drops the first equal element, so unticking B in [A, B] leaves
         * [A].
         */
        fun showBabiesSelectorLoadOnceRcView(rcView: RecyclerView,
                       popupHelper: PopupHelper,
                       listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
                       totalBabiesList:ArrayList<Baby>,
                       babyListCopy:ArrayList<Baby>)
        {
            rcView.layoutManager = LinearLayoutManager(popupHelper.applicationContext)
            rcView.isNestedScrollingEnabled = false
            rcView.adapter = BabySelectorListAdapter(
                totalBabiesList,
                babyListCopy
            ) { baby, position, type ->
                when (type) {
                    -1 -> {  // remove item
                        // Works on the cell's current list, so a list swapped in by a load or
                        // select-all is the one changed.
                        listSelectedBabies.element.remove(baby)

                        Log.e("akdjhasd", listSelectedBabies.element.size.toString())

                    }

                    1 -> {   // add item
                        listSelectedBabies.element.add(baby)
                        Log.e("akdjhasd", listSelectedBabies.element.size.toString())

                    }
                }
            }
        }


        /**
         * Binds the category list: every module from getCategories() as a row, listOfCat as the
         * initially checked ones, and clicks routed to CategoryAdapterItemClick with the selection
         * cell, select-all box, RecyclerView and helper. Failures are logged and leave the list
         * unbound.
         */
        fun showCategorySelectorPopupShowList(view: RecyclerView, helper:PopupHelper, listSelectedCategories: Ref.ObjectRef<ArrayList<Module>>, checkBox: CheckBox,listOfCat:ArrayList<Module>) {
            try {
                view.apply {
                    layoutManager = LinearLayoutManager(helper.applicationContext)
                    isNestedScrollingEnabled = false
                    adapter = CategorySelectorListAdapter(
                        getCategories(),
                        listOfCat,
                        CategoryAdapterItemClick(listSelectedCategories, checkBox, view, helper)
                    )
                }
            }catch (e:Exception)
            {
                e.printStackTrace()
                Log.e("jlksadh",e.message.toString())
            }
        }


        // Picking a list item deselects the custom input
        fun refreshRcView(rcView: RecyclerView,rootView: View,listOfItems:ArrayList<ItemData>,
                      selectedItem: Ref.ObjectRef<String>, clickAddCustom: RelativeLayout,
                      etCustomData: EditText, fromEditText: Ref.BooleanRef) {
            try {
                // Installs a new ItemListSelectAdapter on each call; onCustomInputFocusChange
                // calls it again on every focus gain.
                rcView.layoutManager = LinearLayoutManager(rootView.context)
                rcView.isNestedScrollingEnabled = false
                rcView.adapter = ItemListSelectAdapter(
                    listOfItems
                ) { item, position, type ->
                    selectedItem.element = item.item!!
                    // A row tap takes over from the custom field. clearFocus on a focused field
                    // runs the focus listener's lose-focus branch, which also closes the keyboard.
                    clickAddCustom.changeBg(R.drawable.shape_unselected)
                    etCustomData.setTextColorAndHint(R.color.font_color_dark_grey,R.color.light_dark)
                    etCustomData.clearFocus()
                    fromEditText.element = false
                }
            }catch (e:Exception)
            {}
        }


        // Focus handler of the custom field, installed through CustomInputFocusListener.
        fun onCustomInputFocusChange(clickAddCustom: RelativeLayout, etCustomData: EditText,
                               selectedItem: Ref.ObjectRef<String>, fromEditText: Ref.BooleanRef,
                               rcView: RecyclerView, rootView: View, listOfItems: ArrayList<ItemData>,
                               view: View, hasFocus: Boolean) {

            // Focus gain highlights the custom row, rebuilds the list through refreshRcView and
            // takes any typed text as the result. With an empty field, selectedItem keeps the
            // previous row value until OK reads the field.
            if(hasFocus)
            {
                clickAddCustom.changeBg(R.drawable.shape_selected)
                etCustomData.setTextColorAndHint(R.color.white,R.color.light_grey)
                refreshRcView(rcView,rootView,listOfItems,selectedItem,clickAddCustom,etCustomData,fromEditText)
                if(etCustomData.text.toString().isNotEmpty())
                {
                    selectedItem.element = etCustomData.text.toString()
                }

                fromEditText.element = true

            }
            else{

                // Losing focus leaves fromEditText as it was, so text typed and then left by a tap
                // elsewhere still counts on OK; only a row tap clears it.
                clickAddCustom.changeBg(R.drawable.shape_unselected)
                etCustomData.setTextColorAndHint(R.color.font_color_dark_grey,R.color.light_dark)
                etCustomData.closeKeyboard()
            }

        }


        // Start-date click handler, installed through StartDateClickListener.
        fun showStartDatePicker(calendarRef: Ref.ObjectRef<Calendar>, applicationContext: Context,
                                etStartDate: EditText, startDate: Ref.LongRef, tvAlert: TextView,
                                view: View) {
            // The !! relies on calendarRef having been filled before the first click, as
            // showDateRangeSelectPopup does.
            val calendar = calendarRef.element!!
            val today = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Opens on the shared calendar's current day, so an earlier end-date pick moves where
            // this picker starts.
            val datePicker = DatePickerDialog(
                applicationContext,
                R.style.DialogPickerTheme,
                { _, y, m, d ->
                    calendar.set(Calendar.YEAR, y)
                    calendar.set(Calendar.MONTH, m)
                    calendar.set(Calendar.DAY_OF_MONTH, d)
                    // Start of day; together with the 23:59:59.999 end this makes the range cover
                    // whole days.
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)

                    etStartDate.setText(calendar.timeInMillis.toFormattedDate())
                    startDate.element = calendar.timeInMillis
                    tvAlert.hide()

                },
                year,
                month,
                day
            )
            datePicker.show()
        }

    }

}

/**
 * Binds the loaded baby list: defaultList as rows, listOfSelected as the initially checked ones,
 * and BabiesSelectorItemClick with the selection cell, the box, defaultList, this RecyclerView and
 * the helper for row taps. Failures are logged and leave the list unbound.
 */
fun showBabiesSelectorInitBabySelectorShowList(rcView:RecyclerView, helper: PopupHelper, defaultList:ArrayList<Baby>,
                                               listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
                                               selectAllCheckBox:CheckBox, listOfSelected:ArrayList<Baby>)
{
    try {
        rcView.setLayoutManager(LinearLayoutManager(helper.applicationContext))
        rcView.setNestedScrollingEnabled(false)
        rcView.setAdapter(
            BabySelectorListAdapter(
                defaultList,
                listOfSelected,
                BabiesSelectorItemClick(listSelectedBabies, selectAllCheckBox, defaultList, rcView, helper)
            )
        )
    }catch (e:Exception)
    {
        e.printStackTrace()
        Log.e("jlksadh",e.message.toString())
    }
}

/**
 * Loads the babies through DbUtils and hands them to BabyListCallback, which fills the popup.
 */
fun showBabiesSelectorReloadShowBabyList(
    popupHelper: PopupHelper,
    totalBabiesList: Ref.ObjectRef<ArrayList<Baby>>,
    isNoBabyAvailable: Ref.BooleanRef,
    noDataLayout: View,
    rcView: RecyclerView,
    buttonOK: Button,
    layoutCheckingSelect: RelativeLayout,
    tvTitle: TextView,
    textShow: TextView,
    topass: Ref.ObjectRef<ArrayList<Baby>>,
    listSelectedBabies: Ref.ObjectRef<ArrayList<Baby>>,
    loadingLayout: View
) {
    try {
        // MainScope runs BabyListIoBlock on the main dispatcher; the surrounding try covers only
        // the launch, not exceptions thrown from run().
        MainScope().launch {
            BabyListIoBlock(
                popupHelper, totalBabiesList, isNoBabyAvailable, noDataLayout, rcView, buttonOK,
                layoutCheckingSelect, tvTitle, textShow, topass, listSelectedBabies, loadingLayout
            ).run()
        }
    }catch (e:Exception)
    {
        e.printStackTrace()
        Log.e("jlksadh",e.message.toString())
    }
}
