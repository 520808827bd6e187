/*
 * Stand-in for Google Play Billing's PurchaseHistoryResponseListener (com.android.billingclient),
 * which no registry here serves: the answer to a purchase history query (null list on failure).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
