package com.ixnonor.babycare.ui.onboarding

import android.app.Activity
import android.content.Context

/**
 * Buys a one-time product (as "fullAppConsumable") through a new IapHelper flow each call.
 */
class BuyConsumePremium(val activity: Activity, val context: Context) {

    fun callIAP(productId: String?, type: String) {
        IapHelper(context).purchase(activity, productId, type)
    }
}
