/*
 * Decides how a lock screen request is carried out, and keeps two lock settings in step with
 * SharedPreferences. The constructor reads both preference keys once and registers the object as a
 * change listener, so lockActionEnabled and useWorkaround follow later edits. lockScreen prefers
 * the workaround task. Otherwise it asks the running LockScreenService for the global lock action.
 * When no instance is reachable, it shows either the broken-service dialog or the enable-service
 * dialog, depending on the secure accessibility setting.
 */
package app.launcher;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import dralalio.launcher.R;
import dralalio.launcher.lock_screen.LockScreenService;

import java.lang.ref.Reference;

/**
 * Performs the lock screen action through [LockScreenService] and follows the lock screen preferences.
 */
public final class AccessibilityContext implements SharedPreferences.OnSharedPreferenceChangeListener, Flagged, MenuModel {
    public final CoroutineScopeHolder scope;
    public final Context context;
    public final SharedPreferences prefs;
    public final ProBadgeTracker settings;
    public final DialogManager host;
    public final ValueProvider callback;
    /**
     * Fixed at construction from the static support check; canLock() combines it with the current
     * value of the preference.
     */
    public final boolean canLock;
    public boolean lockActionEnabled;
    public boolean useWorkaround;

    public static final AccessibilityContextCompanion Companion = new AccessibilityContextCompanion();
    public static final boolean lockScreenSupported = SdkChecks.hasGlobalLockAction;

    public AccessibilityContext(CoroutineScopeHolder scope, Context context, SharedPreferences prefs,
                         ProBadgeTracker settings, DialogManager host, ValueProvider callback) {
        this.scope = scope;
        this.context = context;
        this.prefs = prefs;
        this.settings = settings;
        this.host = host;
        this.callback = callback;
        this.canLock = lockScreenSupported;
        this.lockActionEnabled = isLockActionEnabled();
        // A missing key reads as false, so the workaround stays off until the preference is
        // written.
        this.useWorkaround = prefs.getBoolean("dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND", false);

        // Registered only after both flags are read, so the listener starts from values that
        // already match the stored state.
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public final boolean lockScreen() {
        if (useWorkaround) {
            // The task is launched and true is returned at once, without waiting for the task to
            // finish or checking whether it succeeds.
            CoroutineUtils.launch(scope, null, new WorkaroundLockTask(this, null), 3);
            return true;
        }

        if (lockScreenSupported && SdkChecks.hasGlobalLockAction) {
            LockScreenService.Companion.getClass();
            // The service is reached through a weak reference, so a missing reference and a
            // cleared one both leave locked null.
            Reference weakRef = LockScreenService.instance;
            AccessibilityService locked = null;
            if (weakRef != null) {
                locked = (LockScreenService) weakRef.get();
            }

            if (locked != null) {
                // 8 = AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN
                if (!locked.performGlobalAction(8)) {
                    Context context = this.context;
                    AudioStreamMapper.showToast(context, R.string.error_unknown, context, 0);
                }
            } else if (isAccessibilityServiceEnabled()) {
                CoroutineUtils.launch(scope, null, new AccessibilityBrokenDialog(this, null), 3);
            } else {
                // The service is not enabled, so the host shows dialog kind 13, which leads the
                // user to turn it on.
                DialogController.showDialog(host, new DialogContinuation(13, this));
            }

            // True means the request was handled, even when only a dialog or toast resulted. False
            // comes only when the workaround is off and the platform lacks the global lock action.
            return true;
        } else {
            return false;
        }
    }

    public final boolean isLockActionEnabled() {
        return prefs.getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", false);
    }

    public final boolean isAccessibilityServiceEnabled() {
        Context ctx = this.context;
        ContentResolver resolver = ctx.getContentResolver();
        // A colon-separated list of flattened component names. Null when nothing is set, which
        // counts as not enabled.
        String flat = Settings.Secure.getString(resolver, "enabled_accessibility_services");

        boolean match = false;
        if (flat != null) {
            ComponentName name = new ComponentName(ctx, LockScreenService.class);

            // Checked as a substring first in long form, e.g. pkg/pkg.lock.Svc, then in short
            // form, pkg/.lock.Svc, since the setting may hold either.
            String flat1 = name.flattenToString();
            if (StringUtils.contains(flat, flat1, false)) {
                match = true;
            } else {
                String flat2 = name.flattenToShortString();
                match = StringUtils.contains(flat, flat2, false);
            }
        }
        return match;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only these two keys refresh a flag; changes to any other key leave both flags as they
        // are.
        if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED")) {
            lockActionEnabled = isLockActionEnabled();
        } else if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.USE_LOCK_SCREEN_WORKAROUND")) {
            useWorkaround = sharedPreferences.getBoolean(key, false);
        }
    }

    // Turning the lock action on where the global lock action exists goes through the accessibility
    // service dialog first (CallbackFunction kind 5 shows DialogContinuation kind 13).
    public final boolean requiresConfirmation = lockScreenSupported;

    /** Whether the lock screen action is on (the lock screen toggle's state). */
    public final boolean isEnabled() {
        return this.lockActionEnabled;
    }

    /** Whether a lock can be done now (LockScreenController): the root-shell workaround is on, or the platform supports it and the lock action is on. */
    public final boolean canLock() {
        return useWorkaround || (canLock && lockActionEnabled);
    }

    /** The screen its dialogs belong to (AccessibilityBrokenDialog): the home screen's, which is none. */
    public final DialogContext visibilityState = DialogContext.NONE;

    /** The dialog manager its dialogs are shown on (AccessibilityBrokenDialog): the host's. */
    public final DialogManager getDialogOwner() {
        return host;
    }
}
