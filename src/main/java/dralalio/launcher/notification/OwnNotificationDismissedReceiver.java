/*
 * Handles broadcasts for two actions and ignores any other, including a null intent or action. A
 * changelog-dismissed action stores a fixed number under a preferences key. A deactivate action
 * cancels morning mode through the MorningModeScheduler. Both objects come from the root scope of
 * the shared Koin container, after the application companion has been initialised with the
 * context.
 */
package dralalio.launcher.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.launcher.AppCompanion;
import app.launcher.ClassKey;
import app.launcher.DiModuleD;
import app.launcher.Koin;
import app.launcher.KoinHolder;
import app.launcher.MorningModeScheduler;
import common.ReceiverCompanion;
import app.launcher.ServiceLocator;

import dralalio.launcher.core.LauncherApplication;

public final class OwnNotificationDismissedReceiver extends BroadcastReceiver implements KoinHolder {
    public static final ReceiverCompanion Companion = new ReceiverCompanion();

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        if (context == null) {
            return;
        }

        LauncherApplication.Companion.getClass();
        // This runs before either branch looks anything up through ServiceLocator.
        AppCompanion.init(context);

        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }

        if (action != null) {
            // Hash codes of "deactivate_morning_mode" and "changelog_notification_dismissed"
            int hashCode = action.hashCode();
            // The hash is checked first and equals then confirms the match, because two different
            // strings can share a hash code.
            if (hashCode != -1791497431) {
                if (hashCode != 576488800 || !action.equals("changelog_notification_dismissed")) {
                    return;
                }

                // Only the changelog action reaches this branch. The preferences object comes from
                // the DiModuleD held in the root scope.
                DiModuleD diModuleD = (DiModuleD) ServiceLocator.koin().scopeRegistry.rootScope
                        .get(null, ClassKey.forClass(DiModuleD.class), null);
                // apply() saves the edit without blocking onReceive, and the receiver returns
                // right after it.
                diModuleD.preferences.edit().putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 909).apply();
                return;

            } else if (!action.equals("deactivate_morning_mode")) {
                return;
            }

            // Only the exact action "deactivate_morning_mode" gets here.
            MorningModeScheduler morningModeScheduler = (MorningModeScheduler) ServiceLocator.koin().scopeRegistry.rootScope
                    .get(null, ClassKey.forClass(MorningModeScheduler.class), null);
            morningModeScheduler.cancelMorningMode();
        }
    }

    @Override
    public final Koin getKoin() {
        // Returns the same container the action branches use for their lookups.
        return ServiceLocator.koin();
    }
}
