package app.launcher;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase screen's connection to Play Billing: connects, syncs the purchase history and tells its
 * listeners when the connection or the purchases change.
 */
public final class PurchaseService implements BillingClientStateListener {
    /** Told of connection and purchase changes. */
    public interface Listener {
        void onBillingChanged();
    }

    public final ArrayList<Listener> listeners = new ArrayList<>();
    public final BillingClient client;
    public final ArrayList<PurchaseHistoryRecord> purchases = new ArrayList<>();

    public PurchaseService(Context context) {
        this.client = BillingClient.newBuilder(context).enablePendingPurchases().build();
    }

    public boolean isReady() {
        return client.isReady();
    }

    /** Starts the connection unless it is up; listeners hear when setup finishes. */
    public void connect() {
        if (!client.isReady()) {
            client.startConnection(this);
        }
    }

    /** Reads the in-app and subscription purchase history again; while billing isn't ready, there is none. */
    public void syncPurchases() {
        purchases.clear();
        if (!client.isReady()) {
            notifyListeners();
            return;
        }
        client.queryPurchaseHistoryAsync(BillingClient.ProductType.INAPP, this::onHistory);
        client.queryPurchaseHistoryAsync(BillingClient.ProductType.SUBS, this::onHistory);
    }

    private void onHistory(BillingResult result, List<PurchaseHistoryRecord> records) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && records != null) {
            purchases.addAll(records);
            notifyListeners();
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        notifyListeners();
    }

    @Override
    public void onBillingServiceDisconnected() {
        notifyListeners();
    }

    private void notifyListeners() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onBillingChanged();
        }
    }
}
