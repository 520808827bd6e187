package app.launcher;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collection;

/**
 * One kind of the purchase screen's products (in-app or subscriptions), as the Play products to query.
 */
public interface ProductSource {
    Collection<QueryProductDetailsParams.Product> getAll();
}
