// Stand-in for com.android.billingclient.api.Purchase (Play Billing Library, not served by any
// registry). Only the BillingClient stand-in makes one, and only for a product a test marked as
// paid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }

    private final List<String> products;
    private final int purchaseState;

    Purchase(List<String> products, int purchaseState) {
        this.products = new ArrayList<>(products);
        this.purchaseState = purchaseState;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
