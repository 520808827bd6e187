/*
 * Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (com.android.billingclient),
 * which no registry here serves: the callback a purchase acknowledgement answers through. Nothing in
 * this stand-in calls it; only a test's own call does.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
