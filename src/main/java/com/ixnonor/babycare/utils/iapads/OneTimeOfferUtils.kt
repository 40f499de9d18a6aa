package com.ixnonor.babycare.utils.iapads

import android.app.Activity
import android.view.View
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass
import com.ixnonor.babycare.databinding.PopupPremiumMessageBinding
import com.ixnonor.babycare.ui.onboarding.GetPremium

/**
 * The one-time offer: shows the premium popup included in anchorView's layout (id popuppremium,
 * as in activity_home) offering the six-month subscription. Get the Offer starts the purchase;
 * Cancel hides the popup.
 */
class OneTimeOfferUtils(val activity: Activity, val anchorView: View) {

    fun init() {
        val popup = PopupPremiumMessageBinding.bind(anchorView.findViewById(R.id.popuppremium))
        popup.vMessage.setText(R.string.limited_time_offer_expires_in_24_hours)
        popup.buttonAction.setText(R.string.get_the_offer)
        popup.tvCancel.setOnClickListener { popup.root.visibility = View.GONE }
        // Taps on the dimmed overlay stay on the popup.
        popup.root.setOnClickListener {}
        popup.buttonAction.setOnClickListener {
            popup.root.visibility = View.GONE
            GetPremium(activity, activity).callIAP(
                activity,
                AppClass.appPref.sharedPref.getString("six_month_premiumId", "6month_premium_ios3"),
                "6month"
            )
        }
        popup.root.visibility = View.VISIBLE
    }
}
