/*
 * Stand-in for Google Play Billing's ProductDetailsResponseListener (com.android.billingclient),
 * which no registry here serves: the answer to a product details query.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList);
}
