/*
 * Shows a bottom-anchored alert popup built from one TAlert and the popup_alert layout. Both
 * functions dim rootView to 0.9 alpha while the popup is up, fill in the icon, title and optional
 * second line, and restore full alpha on the button, on dismissal and on any exception. The action
 * variant also labels the button and uses actionCode to decide whether onClicked runs. In that
 * variant, code 2, like exit, ends the activity once the popup closes.
 */
package com.ixnonor.babycare.utils

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixnonor.babycare.R

/**
 * One alert for both popups below. Callers name the second line text and the button text btn1,
 * btn2 or buttonTitle; type is the action code (0, 1 or 2) showAlertPopupWithAction reads.
 */
data class TAlert(
    val title: String? = "",
    val text: String? = "",
    val btn1: String? = null,
    val btn2: String? = null,
    val buttonTitle: String? = null,
    val type: Int = 0,
    val icon: Int? = 0,
    val exit: Boolean? = false,
) {
    val subtitle: String? get() = text
    /**
     * Picks the first non-null label in that order, so TAlert(btn1 = "OK", btn2 = "Cancel") gives
     * "OK"; with all three null it gives null, which leaves the button text empty.
     */
    val actionButtonText: String? get() = buttonTitle ?: btn1 ?: btn2
    val actionCode: Int get() = type
}

fun Context.showAlertPopup(tAlert: TAlert, rootView: View) {
    try {
        rootView.alpha = 0.9f
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_alert, null)

        val popupWindow = PopupWindow(
            popupView, // Layout View
            ViewGroup.LayoutParams.MATCH_PARENT, // Width of popup window
            ViewGroup.LayoutParams.WRAP_CONTENT // Window height
        )

        popupWindow.animationStyle = R.style.popup_window_animation
        // A tap outside closes the popup, and that still runs the dismiss listener below.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        val imgAlert: ImageView = popupView.findViewById(R.id.imgAlert)
        val tvText: TextView = popupView.findViewById(R.id.tvAlertMessage)
        val tvSubText: TextView = popupView.findViewById(R.id.tvAlertSubMessage)
        val btnContinue: Button = popupView.findViewById(R.id.btnClose)
        imgAlert.let {
            // An icon of 0 keeps the layout's own image; a null icon passes this check, the !!
            // throws, and the outer catch shows nothing.
            if (tAlert.icon != 0) {
                it.setImageResource(tAlert.icon!!)
            }
        }
        tvText.text = tAlert.title
        // A null text throws here and ends in the outer catch; an empty text hides the second
        // line.
        if (tAlert.subtitle!!.isNotEmpty()) {
            tvSubText.text = tAlert.subtitle
            tvSubText.show()
        } else {
            tvSubText.hide()
        }
        btnContinue.setOnClickListener {
            popupWindow.dismiss()
            rootView.alpha = 1f
        }
        // Runs on every dismissal, by button or by outside tap, so exit = true finishes the
        // activity either way; a Context that is not an AppCompatActivity only logs the cast
        // failure.
        popupWindow.setOnDismissListener {
            rootView.alpha = 1f
            if (tAlert.exit == true) {
                try {
                    (this as AppCompatActivity).finish()
                } catch (e: Exception) {
                    Log.e("instamojohandleUpi", e.message.toString())
                }
            }
        }
        // rootView supplies the window to show in, so it must already be attached; if showing
        // throws, the catch below undoes the dimming.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    } catch (e: Exception) {
        rootView.alpha = 1f
    }
}

fun Context.showAlertPopupWithAction(
    tAlert: TAlert,
    rootView: View,
    onClicked: (action: Int) -> Unit
) {
    try {
        rootView.alpha = 0.9f
        val inflater =
            this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_alert, null)

        val popupWindow = PopupWindow(
            popupView, // Layout View
            ViewGroup.LayoutParams.MATCH_PARENT, // Width of popup window
            ViewGroup.LayoutParams.WRAP_CONTENT // Window height
        )

        popupWindow.animationStyle = R.style.popup_window_animation
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true

        val imgAlert: ImageView = popupView.findViewById(R.id.imgAlert)
        val tvText: TextView = popupView.findViewById(R.id.tvAlertMessage)
        val tvSubText: TextView = popupView.findViewById(R.id.tvAlertSubMessage)
        val btnContinue: Button = popupView.findViewById(R.id.btnClose)
        // Only this variant sets the button label, taking it from actionButtonText.
        btnContinue.text = tAlert.actionButtonText
        imgAlert.let {
            if (tAlert.icon != 0) {
                it.setImageResource(tAlert.icon!!)
            }
        }
        tvText.text = tAlert.title
        if (tAlert.subtitle!!.isNotEmpty()) {
            tvSubText.text = tAlert.subtitle
            tvSubText.show()
        } else {
            tvSubText.hide()
        }
        btnContinue.setOnClickListener {
            // Codes 1 and 2 call onClicked before closing and code 0 only closes; any other code
            // matches no branch, so the popup stays open until tapped outside.
            when (tAlert.actionCode) {
                (0) -> {
                    popupWindow.dismiss()
                    rootView.alpha = 1f
                }
                (1) -> {
                    onClicked(1)
                    popupWindow.dismiss()
                    rootView.alpha = 1f
                }
                (2) -> {
                    onClicked(2)
                    popupWindow.dismiss()
                    rootView.alpha = 1f
                }
            }
        }
        popupWindow.setOnDismissListener {
            rootView.alpha = 1f
            if (tAlert.exit == true) {
                try {
                    (this as AppCompatActivity).finish()
                } catch (e: Exception) {
                    Log.e("instamojohandleUpi", e.message.toString())
                }
            }
            // Code 2 finishes the activity even when exit is false, whether the popup closed by
            // button or by outside tap.
            if (tAlert.actionCode == 2) {
                try {
                    (this as AppCompatActivity).finish()
                } catch (e: Exception) {
                    Log.e("instamojohandleUpi", e.message.toString())
                }
            }
        }
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
    } catch (e: Exception) {
        rootView.alpha = 1f
    }
}
