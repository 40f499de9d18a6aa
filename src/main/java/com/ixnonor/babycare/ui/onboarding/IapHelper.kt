/*
 * Drives a single Play Billing purchase through chained callbacks. purchase() opens the
 * connection, onBillingSetupFinished calls queryAndLaunch, that shows the purchase screen, and
 * onPurchasesUpdated reports the outcome. Every exit funnels into finishFlow: setup errors, a lost
 * connection, a missing product, a missing activity or a refused launch. The inFlow flag lets
 * finishFlow do its work only once per flow. The activity, product id and type wait in fields
 * between these asynchronous steps.
 */
package com.ixnonor.babycare.ui.onboarding

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.ixnonor.babycare.R
import com.ixnonor.babycare.app.AppClass

/**
 * One purchase flow: connect, query the product, launch the purchase. A purchase sets the pref
 * AppPref.isUserHasPremium reads for its type; any other answer leaves it and tells the user.
 * The client is closed when the flow ends, so each purchase uses a new IapHelper.
 */
class IapHelper(context: Context,) {

    private val appContext = context.applicationContext
    /**
     * Held only during a flow so the query callback can launch the billing screen; finishFlow
     * clears it.
     */
    private var activity: Activity? = null
    private var productId = ""
    private var type = ""
    /**
     * True from purchase() until finishFlow; it blocks a second purchase() and turns later
     * finishFlow calls into no-ops.
     */
    private var inFlow = false

    /** Runs once when the flow ends, bought or not. */
    var onFinished: (() -> Unit)? = null

    // One listener hears both the connection and the purchase results.
    private val listener = object : PurchasesUpdatedListener, BillingClientStateListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                purchases: List<Purchase>?
            ) {
                // Counts as bought only if the result is OK and some returned purchase is
                // PURCHASED and lists this productId; a pending purchase or another product gives
                // false.
                val bought = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                        purchases.orEmpty().any {
                            it.purchaseState == Purchase.PurchaseState.PURCHASED && productId in it.products
                        }
                finishFlow(bought)
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryAndLaunch()
                } else {
                    finishFlow(false)
                }
            }

            // A dropped connection ends the flow as failed; no reconnect is attempted.
            override fun onBillingServiceDisconnected() {
                finishFlow(false)
            }
        }

    // Billing client instance
    private var billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases()
        .build()

    /** type "6month" and "monthly" are subscriptions; any other type is a one-time unlock. */
    fun purchase(activity: Activity, productId: String?, type: String) {
        if (inFlow) return
        this.activity = activity
        this.productId = productId.orEmpty()
        this.type = type
        inFlow = true
        // A null or empty id fails at once without connecting; inFlow is already set so finishFlow
        // still runs its toast and callback.
        if (this.productId.isEmpty()) {
            finishFlow(false)
            return
        }
        billingClient.startConnection(listener)
    }

    private fun isSubscription() = type == "6month" || type == "monthly"

    /**
     * Example: type "monthly" writes monthlySubscribed, while any type other than the two
     * subscriptions writes purchased.
     */
    private fun premiumPrefKey() = when (type) {
        "6month" -> "sixMonthSubscribed"
        "monthly" -> "monthlySubscribed"
        else -> "purchased"
    }

    private fun queryAndLaunch() {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(if (isSubscription()) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            val details = detailsList.firstOrNull { it.productId == productId }
            // Copied to a local so the null check below smart-casts, since the field is mutable
            // and finishFlow clears it.
            val activity = activity
            if (result.responseCode != BillingClient.BillingResponseCode.OK || details == null || activity == null) {
                finishFlow(false)
                return@queryProductDetailsAsync
            }
            val detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            // Subscriptions take the first offer's token; one-time products have no subscription
            // offers, so no token is set.
            details.subscriptionOfferDetails?.firstOrNull()?.let { detailsParams.setOfferToken(it.offerToken) }
            val launch = billingClient.launchBillingFlow(
                activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(detailsParams.build())).build()
            )
            // A non-OK launch ends the flow as failed; on OK the outcome arrives later through
            // onPurchasesUpdated.
            if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
                finishFlow(false)
            }
        }
    }

    private fun finishFlow(bought: Boolean) {
        if (!inFlow) return
        inFlow = false
        billingClient.endConnection()
        activity = null
        if (bought) {
            // The key comes from type; this class only ever sets the pref to true and never clears
            // it.
            AppClass.appPref.putBoolean(premiumPrefKey(), true)
        } else {
            Toast.makeText(appContext, R.string.purchase_failed, Toast.LENGTH_SHORT).show()
        }
        // Fires after the pref write, so a listener reading premium status already sees a
        // successful purchase.
        onFinished?.invoke()
    }
}
