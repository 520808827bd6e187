package app.launcher;

import android.content.Intent;
import android.provider.Settings;

import kotlin.coroutines.Continuation;

/**
 * The notification-dots onboarding's collaborators: NotificationOnboardingAction builds its
 * dialogs from them and SettingsToggleContinuation kind 2 turns the dots on (after asking for
 * notification access) or, declined, leaves them off.
 */
public final class NotificationOnboarding {
    /** Request code of the notification-access settings screen opened through the navigator. */
    public static final int REQUEST_NOTIFICATION_ACCESS = 0x4e4f;

    public final ProStore context;
    public final NotificationDotsController settings;
    public final ChangeNotifier changeNotifier;
    public final ActivityNavigator navigator;

    public NotificationOnboarding(final ProStore context, final NotificationDotsController settings, final ChangeNotifier changeNotifier, final ActivityNavigator navigator) {
        this.context = context;
        this.settings = settings;
        this.changeNotifier = changeNotifier;
        this.navigator = navigator;
    }

    /**
     * Opens the system's notification-access settings and suspends until the user comes back;
     * {@code cont} is the caller's continuation (typed Object so Kotlin callers pass it themselves).
     */
    public final Object requestNotificationAccess(final Object cont) {
        return this.navigator.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), REQUEST_NOTIFICATION_ACCESS, null, (Continuation<Object>) cont);
    }

    /** The user turned the dots down: they stay off and the settings listeners are told. */
    public static void decline(final NotificationOnboarding owner) {
        PrefUtils.putBoolean(owner.settings.preferences, "dralalio.launcher.key.NOTIFICATION_DOTS", false);
        owner.changeNotifier.notifyChanged(true, 16L);
    }

    /** The dots' switch turned to a state other than the stored one: the onboarding's dialog offers the change (as its card's button). */
    public final void apply() {
        Scope3 root = ServiceLocator.koin().scopeRegistry.rootScope;
        DialogController.showDialog((DialogManager) root.get(null, ClassKey.of(DialogManager.class), null),
                new NotificationOnboardingAction(this, 3));
    }
}
