/*
 * Shows a cancelable, transparent-backed dialog built from the flash_dialog_premium layout.
 * Tapping its topchiptext view dismisses the dialog and then calls onContinueClicked. If the
 * dialog cannot be built or shown, the error is logged.
 */
package com.ixnonor.babycare.utils.iapads

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixnonor.babycare.R

fun Context.show7DayPremiumDialog(rootView:View, intent: Intent? = null, onContinueClicked:()->Unit) {
    try{
        Log.e("showIAPtest","show7DayPremiumDialog called")
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.flash_dialog_premium, null)


        val dialog = Dialog(this)
        dialog.setContentView(popupView)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)



        val newUserCheckoutContinueBtn = dialog.findViewById<TextView>(R.id.topchiptext)
        newUserCheckoutContinueBtn.setOnClickListener {
            dialog.dismiss()
            onContinueClicked()
        }
        dialog.setCancelable(true)

        dialog.show()

    }catch (e: Exception) {
        // When the dialog fails, rootView is set back to full opacity.
        rootView.alpha = 1f
        Log.e("showIAPtest","exception ${e.message}")
    }
}
