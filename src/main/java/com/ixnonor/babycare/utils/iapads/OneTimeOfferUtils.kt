package com.ixnonor.babycare.utils.iapads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.PopupPremiumMessageBinding
import com.ixnonor.babycare.ui.onboarding.GetPremium

/**
 * The one-time offer: a popup over anchorView (it must be attached) offering the six-month
 * subscription. Get the Offer starts the purchase; Cancel closes the popup.
 */
class OneTimeOfferUtils(val activity: Activity, val anchorView: View) {

    fun init() {
        val popup = PopupPremiumMessageBinding.inflate(activity.layoutInflater)
        popup.vMessage.setText(R.string.limited_time_offer_expires_in_24_hours)
        popup.buttonAction.setText(R.string.get_the_offer)
        val window = PopupWindow(
            popup.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popup.tvCancel.setOnClickListener { window.dismiss() }
        popup.buttonAction.setOnClickListener {
            window.dismiss()
            GetPremium(activity, activity).callIAP(
                activity,
                AppClass.appPref.sharedPref.getString("six_month_premiumId", "6month_premium_ios3"),
                "6month"
            )
        }
        window.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
    }
}
