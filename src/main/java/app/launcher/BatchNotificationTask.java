/*
 * Wraps one of two notification-batching actions as a no-argument Kotlin function, chosen by the
 * mode passed to the constructor. Invoking it always calls sendBatchedNotifications, which
 * switches on the same mode. Mode 0 launches a ServicesJob on the services coroutine scope. Any
 * other mode compares the batching preferences with the batched apps feed, and may turn batching
 * off and show a dialog. The view model supplies the services, preferences, feed store and dialog
 * manager.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchNotificationTask extends Lambda implements Function0 {

    public final OnboardingViewModel component;
    public final int mode;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same thing because the split by mode happens inside
        // sendBatchedNotifications; returning Unit fits the Function0 contract.
        switch (mode) {
            case 0: {
                sendBatchedNotifications();
                return unit;
            }
            default: {
                sendBatchedNotifications();
                return unit;
            }
        }
    }

    public final void sendBatchedNotifications() {
        switch (mode) {
            case 0: {
                OnboardingViewModel vm = component;
                AppServices services = vm.services;
                CoroutineUtils.launch(services.scope, null, new ServicesJob(services, null), 3);
                return;
            }
            default: {
                OnboardingViewModel vm = component;
                boolean enabled = vm.preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                FeedStore store = (FeedStore) vm.feedStore;
                boolean hidden = store.batchedAppsFeed.hasItems();
                SharedPreferences prefs = vm.preferences;
                boolean singleShot = prefs.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
                // Batching is switched off and the dialog shown only when batching is on, the
                // hidden feed holds no items and silent batching is off.
                if (enabled && !hidden && !singleShot) {
                    // The flag is cleared before the dialog is shown, so the next run reads
                    // enabled as false and skips this block.
                    PrefUtils.putBoolean(prefs, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
                    BatchingDisabledDialog dialog = BatchingDisabledDialog.INSTANCE;
                    DialogController.showDialog(vm.dialogManager, dialog);
                }
                return;
            }
        }
    }

    public BatchNotificationTask(OnboardingViewModel vm, int i) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        mode = i;
        component = vm;
    }
}
