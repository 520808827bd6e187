/*
 * Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient), which
 * no registry here serves: told when a billing connection is set up or lost.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
