/*
 * Bundles the purchase screen's collaborators in one holder: the constructor stores each of its
 * seventeen arguments by reference in the final field of the same name, without null checks. Most
 * are kept as plain Object, so a reader must cast them to use them.
 */
package app.launcher;

/**
 * The purchase screen's collaborators, looked up from the registry when PurchaseProActivity builds its
 * PurchaseController. Those the controller doesn't read yet are kept as they are handed over.
 */
public final class PurchaseComponent {
    public final PurchaseService billing;
    public final ProManager store;
    public final ProductStore products;
    public final ProductSource offers;
    public final ProductSource subscriptions;
    public final Object license;
    public final SessionManager sessions;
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

    /**
     * The parameter order matches PurchaseController's constructor after its activity argument, so
     * the fields can be passed across in declaration order.
     */
    public PurchaseComponent(PurchaseService billing, ProManager store, ProductStore products, ProductSource offers,
            ProductSource subscriptions, Object license, SessionManager sessions, Object connectivity,
            Object preferences, Object analytics, Object consent, ModelProvider accounts, Object promotions,
            Object trials, Object notifications, Object clock, Object dispatchers) {
        this.billing = billing;
        this.store = store;
        this.products = products;
        // offers and subscriptions share a type, so swapping them still compiles; keep offers
        // before subscriptions.
        this.offers = offers;
        this.subscriptions = subscriptions;
        this.license = license;
        this.sessions = sessions;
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
    }
}
