/*
 * Stand-in for Google Play Billing's BillingResult (com.android.billingclient), which no registry
 * here serves. It answers UNPAID: a result is BILLING_UNAVAILABLE (3) unless a test's own call sets
 * another code through newBuilder(). Only the members the tree uses are here; nothing talks to Play.
 */
package com.android.billingclient.api;

public final class BillingResult {
    /** Play Billing's BILLING_UNAVAILABLE response code: this stand-in's answer. */
    static final int BILLING_UNAVAILABLE = 3;

    private int responseCode = BILLING_UNAVAILABLE;

    public int getResponseCode() {
        return responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int responseCode = BILLING_UNAVAILABLE;

        private Builder() {
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            return result;
        }
    }
}
