/*
 * Keeps a cached flag saying whether the Pro badge should show, and relays purchase changes to its
 * own listeners. The flag is set once in the constructor, then recomputed after every
 * purchase-state or settings change, since the tracker registers for both. Subscription checks
 * read the host's current account info on each call, so they are never cached. The three helpers
 * at the end all answer with the live subscription state.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProBadgeTracker implements ChangeListener2, StateSource, SubscriptionStatus {
    public final LockScreenDefaults host;
    public final SettingsStore3 settings;
    public final ArrayList listeners;
    /**
     * Cached result of shouldShowProBadge. It is refreshed only by the constructor and the two
     * change callbacks.
     */
    public boolean proBadgeEnabled;

    public ProBadgeTracker(LockScreenDefaults defaults, SettingsStore3 settingsStore) {
        this.host = defaults;
        this.settings = settingsStore;
        this.listeners = new ArrayList();
        // Computed before the tracker registers for changes, so it reflects the state at
        // construction time.
        this.proBadgeEnabled = shouldShowProBadge();
        ((ModelProvider) defaults).app.addListener(this);
        ((SettingsStore4) settingsStore).listeners.add(this);
    }

    public final boolean hasNoSubscription() {
        AccountInfo accountInfo = ((ModelProvider) this.host).getAccountInfo();
        Entitlement entitlement = accountInfo == null ? null : accountInfo.entitlement;
        // A missing account or entitlement counts as not subscribed.
        if (entitlement == null) {
            entitlement = new Entitlement(false, false, false);
        }
        return !entitlement.subscribed;
    }

    public final boolean hasSubscription() {
        AccountInfo accountInfo = ((ModelProvider) this.host).getAccountInfo();
        Entitlement entitlement = accountInfo == null ? null : accountInfo.entitlement;
        // Same default as hasNoSubscription, so a missing account always yields false here.
        if (entitlement == null) {
            entitlement = new Entitlement(false, false, false);
        }
        return entitlement.subscribed;
    }

    @Override
    public final void onPurchaseStateChanged(Entitlement entitlement) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EntitlementListener) it.next()).onEntitlementChanged(entitlement);
        }
        // Listeners are notified before this recompute, so any listener reading proBadgeEnabled
        // during its callback still sees the old value.
        this.proBadgeEnabled = shouldShowProBadge();
    }

    @Override
    public final void onSettingsChanged() {
        this.proBadgeEnabled = shouldShowProBadge();
    }

    @Override
    public final void onStateChanged(AccountInfo accountInfo, boolean z) {
    }

    public final boolean shouldShowProBadge() {
        // Shows only for non-subscribers whose stored setting equals Boolean.TRUE. A missing
        // (null) or false setting keeps the badge off.
        return hasNoSubscription() && CoroutineUtils.areEqual(((SettingsStore4) this.settings).get("show_pro_features_badge"), Boolean.TRUE);
    }

    // The home Pro promotion is not offered to subscribers (ProPurchaseManager.canHandle).
    public final boolean isPromotionHidden() {
        return hasSubscription();
    }

    // Whether Pro features are unlocked (IconAssistantSettingsLambda: the assistant's toggles, else its feature preview).
    public final boolean refreshExpiredItems() {
        return hasSubscription();
    }

    /** Whether the Pro features are on for this user: an active subscription (FontDialogLambda's font dialogs). */
    public final boolean isEnabled() {
        return hasSubscription();
    }
}
