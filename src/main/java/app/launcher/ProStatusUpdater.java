/*
 * Turns each reported collection of entitlements into one of three status strings and keeps the
 * last one in SharedPreferences. An analytics event is queued only when the status differs from
 * the stored one. While collection is disabled, the stored status is cleared instead. The
 * constructor registers the updater with the processor's listener list, so updates start arriving
 * once construction ends.
 */
package app.launcher;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;

public final class ProStatusUpdater implements ProStatusListener {
    public final ProStore proStore;
    public final SharedPreferences preferences;

    /**
     * The processor is cast to Processor, so any other ProcessorApi implementation throws
     * ClassCastException here; both fields are set before registration so a callback never sees
     * them null.
     */
    public ProStatusUpdater(ProcessorApi processor, ProStore store, SharedPreferences preferences) {
        this.proStore = store;
        this.preferences = preferences;
        ((Processor) processor).listeners.add(this);
    }

    @Override
    public final void onEntitlementsChanged(Collection entitlements) {
        ProStore store = this.proStore;
        String status;
        SharedPreferences preferences = this.preferences;
        if (store.isCollectionEnabled()) {
            // An empty collection gives "NeverHadPro", at least one active entitlement gives
            // "HasPro", and a non-empty collection with none active gives "CanceledPro"; for
            // example two entitlements both with active false yield "CanceledPro".
            if (entitlements.isEmpty()) {
                status = "NeverHadPro";
            } else {
                int skuDetails;
                Iterable iterable = (Iterable) entitlements;
                {
                    boolean cond;
                    // True only if some entitlement is active; an empty collection yields
                    // "CanceledPro" here, though the outer check already sent that case to
                    // "NeverHadPro".
                    if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                        cond = false;
                    } else {
                        cond = true;
                        Iterator iterator = iterable.iterator();
                        // The loop stops at the first active entitlement; each element is cast to
                        // Entitlement, so another element type throws ClassCastException.
                        do {
                            if (!iterator.hasNext()) {
                                cond = false;
                                break;
                            }
                        } while (!((Entitlement) iterator.next()).active);
                    }

                    if (cond) {
                        skuDetails = 1;
                    } else {
                        skuDetails = 0;
                    }
                }

                if (skuDetails != 0) {
                    status = "HasPro";
                } else {
                    status = "CanceledPro";
                }
            }
            String userProperty = preferences.getString("dralalio.launcher.key.PRO_USER_PROPERTY", null);
            // A missing key reads as null, which never equals a status string, so the first call
            // always records; repeating the same status later queues nothing and writes nothing.
            if (!CoroutineUtils.areEqual(userProperty, status)) {
                if (store.isCollectionEnabled()) {
                    AnalyticsCore analytics = store.getAnalytics().analytics;
                    analytics.getClass();
                    ProStatusChange trackable = new ProStatusChange(analytics, status);
                    analytics.enqueue(trackable);
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("dralalio.launcher.key.PRO_USER_PROPERTY", status);
                editor.apply();
            }
        } else if (preferences.getString("dralalio.launcher.key.PRO_USER_PROPERTY", null) != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("dralalio.launcher.key.PRO_USER_PROPERTY", null);
            editor.apply();
        }
    }
}
