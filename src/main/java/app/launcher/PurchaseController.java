package app.launcher;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * The purchase screen's controller: follows the billing connection, the pro store, the product store and the
 * account session (PurchaseProActivity attaches it on start), works out the screen's BillingState from them
 * and tells its state listeners when it changes.
 */
public final class PurchaseController implements PurchaseService.Listener, ProductStore.Listener,
        SessionManager.Observer {
    public final PurchaseProActivity activity;
    public final Object purchaseService;
    public final ProManager stateSource;
    public final Object productStore;
    public final ProductSource inAppSource;
    public final ProductSource subscriptionSource;
    public final Object license;
    public final Object sessionManager;
    public final Object connectivity;
    public final Object preferences;
    public final Object analytics;
    public final Object consent;
    public final ModelProvider accounts;
    public final Object promotions;
    public final Object trials;
    public final Object notifications;
    public final Object clock;
    public final Object dispatchers;
    public final LifecycleCoroutineScopeImpl lifecycleScope;
    public final ArrayList<PurchaseStateListener> stateListeners = new ArrayList<>();
    /** Set once the products are loaded into a registry; while null, PurchaseProActivity loads them on start. */
    public ComponentRegistry registry;
    public Job loadJob;
    public Job syncJob;
    public BillingState state = EmptyCallback.INSTANCE;

    public PurchaseController(PurchaseProActivity activity, PurchaseService billing, ProManager store,
            ProductStore products, ProductSource offers, ProductSource subscriptions, Object license,
            SessionManager sessions, Object connectivity, Object preferences, Object analytics, Object consent,
            ModelProvider accounts, Object promotions, Object trials, Object notifications, Object clock,
            Object dispatchers) {
        this.activity = activity;
        this.purchaseService = billing;
        this.stateSource = store;
        this.productStore = products;
        this.inAppSource = offers;
        this.subscriptionSource = subscriptions;
        this.license = license;
        this.sessionManager = sessions;
        this.connectivity = connectivity;
        this.preferences = preferences;
        this.analytics = analytics;
        this.consent = consent;
        this.accounts = accounts;
        this.promotions = promotions;
        this.trials = trials;
        this.notifications = notifications;
        this.clock = clock;
        this.dispatchers = dispatchers;
        this.lifecycleScope = (LifecycleCoroutineScopeImpl) LazyHelper.lifecycleScope(activity);
    }

    /**
     * Works the state out again: a Pro purchase in the billing connection's history gives Pro as owned
     * (ToggleItem true); else billing not ready gives NotReadyOffers, ready with no product details
     * CannotLoadPurchaseDetails, a load still running ProgressItem (both with the signed-in account). Which
     * offers state loaded products make shows in no file, so the state is then kept. The state source holds Pro
     * while there is a Pro purchase or the account's entitlement is a subscription (as ProBadgeTracker reads it).
     */
    public void refresh() {
        AccountInfo account = ((SessionManager) sessionManager).getAccount();
        List<ProductDetails> details = ((ProductStore) productStore).details;
        BillingState next;
        boolean proPurchase = !proPurchases().isEmpty();
        stateSource.pro = proPurchase || account != null && account.entitlement != null && account.entitlement.subscribed;
        if (proPurchase) {
            next = new ToggleItem(true);
        } else if (!((PurchaseService) purchaseService).isReady()) {
            next = new NotReadyOffers(account);
        } else if (details == null) {
            next = ProgressItem.INSTANCE;
        } else if (details.isEmpty()) {
            next = new CannotLoadPurchaseDetails(account);
        } else {
            next = state;
        }
        setState(next);
    }

    /** The synced purchases of a Pro product: one of the screen's products (ProPurchaseManager.getProductIds). */
    public List<PurchaseHistoryRecord> proPurchases() {
        return proPurchases((PurchaseService) purchaseService, inAppSource, subscriptionSource);
    }

    /** The purchases [billing] synced of a Pro product: one of the products of [offers] and [subscriptions]. */
    public static List<PurchaseHistoryRecord> proPurchases(PurchaseService billing, ProductSource offers, ProductSource subscriptions) {
        ArrayList<String> proIds = new ArrayList<>();
        for (ProductSource source : new ProductSource[] {offers, subscriptions}) {
            for (QueryProductDetailsParams.Product product : source.getAll()) {
                proIds.add(product.getProductId());
            }
        }
        ArrayList<PurchaseHistoryRecord> pro = new ArrayList<>();
        for (PurchaseHistoryRecord purchase : billing.purchases) {
            if (!Collections.disjoint(purchase.getProducts(), proIds)) {
                pro.add(purchase);
            }
        }
        return pro;
    }

    public void setState(BillingState next) {
        if (next.equals(state)) {
            return;
        }
        state = next;
        for (PurchaseStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onPurchaseStateChanged(next);
        }
    }

    @Override
    public void onBillingChanged() {
        refresh();
    }

    @Override
    public void onProductsChanged() {
        refresh();
    }

    @Override
    public void onSessionChanged() {
        refresh();
    }
}
