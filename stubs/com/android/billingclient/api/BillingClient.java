/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient), which no registry
 * here serves: the connection to Play's billing service. It answers UNPAID: a connection never gets
 * ready (setup answers BILLING_UNAVAILABLE), queries answer BILLING_UNAVAILABLE with no products,
 * and no billing flow is launched. Only a test's own call (setPurchaseForTest) sets a purchase: then
 * the connection gets ready once started, and the purchase history answers OK with it (products and flows as before).
 * Only the members the tree uses are here; nothing talks to Play.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingClient {
    /** Play Billing's product types. */
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** Play Billing's response codes. */
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ERROR = 6;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    /** The purchases a test's own call set, each with its product type; none otherwise. */
    private static final List<Object[]> testPurchases = new CopyOnWriteArrayList<>();

    /** For tests only: Play holds this purchase of a product of productType (ProductType.INAPP or SUBS) from now on. */
    public static void setPurchaseForTest(String productType, PurchaseHistoryRecord purchase) {
        testPurchases.add(new Object[] {productType, purchase});
    }

    /**
     * Whether Play holds a purchase of productId with this purchase token (the check a server makes of a purchase it
     * is shown); only purchases a test set exist.
     */
    public static boolean isPurchased(String purchaseToken, String productId) {
        for (Object[] purchase : testPurchases) {
            PurchaseHistoryRecord record = (PurchaseHistoryRecord) purchase[1];
            if (record.getPurchaseToken().equals(purchaseToken) && record.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /** For tests only: forgets the purchases set with setPurchaseForTest. */
    public static void clearPurchasesForTest() {
        testPurchases.clear();
    }

    private final Context context;
    /** Whether startConnection answered OK (and endConnection hasn't dropped it since). */
    private volatile boolean connected;

    private BillingClient(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Never ready (Play's billing service can't be reached from this stand-in) unless started after a test set a purchase. */
    public boolean isReady() {
        return connected && !testPurchases.isEmpty();
    }

    /** Answers the listener at once: BILLING_UNAVAILABLE (the connection stays not ready), OK once a test set a purchase. */
    public void startConnection(BillingClientStateListener listener) {
        connected = !testPurchases.isEmpty();
        listener.onBillingSetupFinished(isReady() ? ok() : unavailable());
    }

    public void endConnection() {
        connected = false;
    }

    /** Answers BILLING_UNAVAILABLE with no product details. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        listener.onProductDetailsResponse(unavailable(), Collections.<ProductDetails>emptyList());
    }

    /**
     * Answers BILLING_UNAVAILABLE with no purchase history (a null list, as Play gives on failure); once a test set
     * purchases, OK with those of this product type.
     */
    public void queryPurchaseHistoryAsync(String productType, PurchaseHistoryResponseListener listener) {
        if (!isReady()) {
            listener.onPurchaseHistoryResponse(unavailable(), null);
            return;
        }
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Object[] purchase : testPurchases) {
            if (productType.equals(purchase[0])) {
                records.add((PurchaseHistoryRecord) purchase[1]);
            }
        }
        listener.onPurchaseHistoryResponse(ok(), records);
    }

    /** Launches nothing and answers BILLING_UNAVAILABLE. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        return unavailable();
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    private static BillingResult unavailable() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE).build();
    }

    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context);
        }
    }
}
