// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library, not served by
// any registry). The store is never reached and answers unpaid: the connection succeeds, a
// product query finds no product, and a purchase flow gives BILLING_UNAVAILABLE, never a Purchase.
// Only test code may mark products as paid, through TEST_PAID_PRODUCT_IDS (empty by default;
// nothing in the app sets it): such a product is found and its purchase flow delivers a Purchase.
// Results reach the listeners on the main thread, posted, as from the real library.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    /** Test hook: product ids the stand-in store sells and completes. Empty unless a test fills it. */
    public static final List<String> TEST_PAID_PRODUCT_IDS =
            Collections.synchronizedList(new ArrayList<>());

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int BILLING_UNAVAILABLE = 3;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        if (!connected) {
            mainHandler.post(() -> listener.onProductDetailsResponse(
                    result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product p : params.productList) {
            if (TEST_PAID_PRODUCT_IDS.contains(p.productId)) {
                found.add(new ProductDetails(p.productId, p.productType));
            }
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        List<String> products = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            if (p.productDetails == null || !TEST_PAID_PRODUCT_IDS.contains(p.productDetails.getProductId())) {
                return result(BillingResponseCode.BILLING_UNAVAILABLE, "No store in this build");
            }
            products.add(p.productDetails.getProductId());
        }
        Purchase purchase = new Purchase(products, Purchase.PurchaseState.PURCHASED);
        if (purchasesUpdatedListener != null) {
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, ""), Collections.singletonList(purchase)));
        }
        return result(BillingResponseCode.OK, "");
    }
}
