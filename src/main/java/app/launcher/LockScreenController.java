package app.launcher;

import android.content.SharedPreferences;

import kotlin.Lazy;

/**
 * The home screen's double-tap-to-lock controller (ScrollbarView's tap detector holds it): a double
 * tap locks the screen through the lock helper when the lock screen action is on and the home or
 * app list is showing.
 */
public final class LockScreenController implements SharedPreferences.OnSharedPreferenceChangeListener {
    /** Whether a failed root power press offers to turn the action off (ScreenWakeCoroutine). */
    public static boolean removeEnabled;

    public final AccessibilityContext lockHelper;
    public final Lazy<ScreenHost> screenHost;
    /** Shows the lock action's dialogs (ScreenWakeCoroutine). */
    public final DialogManager dialogController;
    /** The lock screen action is on (LOCK_SCREEN_ACTION_ENABLED), kept current as the preference changes. */
    public boolean doubleTapEnabled;

    public LockScreenController(AccessibilityContext lockHelper, Lazy<ScreenHost> screenHost, DialogManager dialogController) {
        this.lockHelper = lockHelper;
        this.screenHost = screenHost;
        this.dialogController = dialogController;
        this.doubleTapEnabled = lockHelper.isLockActionEnabled();
        lockHelper.prefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED".equals(key)) {
            this.doubleTapEnabled = this.lockHelper.isLockActionEnabled();
        }
    }

    /** Turning the action on goes through the accessibility service dialog first where the lock action exists. */
    public final boolean getRequiresConfirmation() {
        return this.lockHelper.requiresConfirmation;
    }

    /** Locks the screen; false when locking is not possible. */
    public final boolean lockScreen() {
        return this.lockHelper.lockScreen();
    }
}
