package app.launcher;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase screen's product details, loaded from Play Billing; its listeners are told when a load ends. It is the
 * screen's offers and products source that its banners are built with (PurchaseRepository; PairHolder2's second half).
 */
public final class ProductStore implements PurchaseRepository, DiModuleE {
    /** Told when a product load ends. */
    public interface Listener {
        void onProductsChanged();
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    /** The last loaded details; null until a load has answered. */
    public List<ProductDetails> details;
    /** The last load's response code. */
    public int responseCode = BillingClient.BillingResponseCode.OK;

    /** Queries the details of the given products through the client. */
    public void load(BillingClient client, List<QueryProductDetailsParams.Product> products) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        client.queryProductDetailsAsync(params, this::onDetails);
    }

    private void onDetails(BillingResult result, List<ProductDetails> list) {
        responseCode = result.getResponseCode();
        details = responseCode == BillingClient.BillingResponseCode.OK && list != null
                ? new ArrayList<>(list) : new ArrayList<ProductDetails>();
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onProductsChanged();
        }
    }
}
