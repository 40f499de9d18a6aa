package com.ixnonor.babycare.ui.onboarding

import android.app.Activity
import android.content.Context

/**
 * Buys premium (a subscription, or a one-time unlock, by type) through a new IapHelper flow each
 * call.
 */
class GetPremium(val activity: Activity, val context: Context) {

    /** Runs when a purchase flow ends, bought or not. */
    var onFinished: (() -> Unit)? = null

    fun callIAP(context: Context, productId: String?, type: String) {
        IapHelper(context).also { it.onFinished = onFinished }.purchase(activity, productId, type)
    }
}
