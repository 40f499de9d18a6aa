package com.ixnonor.babycare.ui.onboarding

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class IapHelper(context: Context,) {

    // Billing client instance
    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(object : PurchasesUpdatedListener, BillingClientStateListener {
            // purchases may be null, as when the user cancels or the result is an error.
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: List<Purchase>?
            ) {

            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {

            }
        })
        .enablePendingPurchases()
        .build()
}
