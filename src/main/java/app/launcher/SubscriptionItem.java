/*
 * Holds the offers and account data carried by the purchase screen's subscription state, and hands
 * both out through the PurchaseDetails getters. Two instances are equal, hash alike and print
 * alike when both fields match.
 */
package app.launcher;

import java.util.Objects;

/**
 * Purchase screen state for a subscription (PurchaseProActivity: TextItemViewHolder, mode 1).
 */
public final class SubscriptionItem extends BillingState implements PurchaseDetails {
    public final Offers offers;
    public final AccountInfo userData;

    public SubscriptionItem(Offers offers, AccountInfo userData) {
        this.offers = offers;
        this.userData = userData;
    }

    @Override
    public final Offers getOffers() {
        return offers;
    }

    @Override
    public final AccountInfo getUserData() {
        return userData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionItem)) {
            return false;
        }
        SubscriptionItem that = (SubscriptionItem) other;
        // Objects.equals lets either field be null: two nulls match, while a null and a non-null
        // don't.
        return Objects.equals(offers, that.offers) && Objects.equals(userData, that.userData);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal items always get equal hash
        // codes.
        return Objects.hash(offers, userData);
    }

    @Override
    public final String toString() {
        return "SubscriptionItem(offers=" + offers + ", userData=" + userData + ")";
    }
}
