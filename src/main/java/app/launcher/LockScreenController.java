package app.launcher;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Double tap to lock (the scrollbar's TapDetector hands a double tap here; ScrollbarView.onTouchEvent): when the
 * preference is on and the lock helper can lock, a double tap on the home or all-apps screen locks the screen
 * through the lock helper. With no lock helper attached, double tap never locks.
 */
public final class LockScreenController implements SharedPreferences.OnSharedPreferenceChangeListener {
    // The lock action's key: the Advanced page's switch and the lock screen dialog (13) turn it on and off.
    public static final String KEY_DOUBLE_TAP_TO_LOCK = "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED";

    public final SharedPreferences prefs;
    public AccessibilityContext lockHelper;
    public final Lazy<ScreenHost> screenHost;
    public boolean doubleTapEnabled;

    public LockScreenController(SharedPreferences prefs, AccessibilityContext lockHelper) {
        this.prefs = prefs;
        this.lockHelper = lockHelper;
        this.screenHost = LazyKt.lazy(() -> (ScreenHost) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ScreenHost.class), null));
        this.doubleTapEnabled = readEnabled();
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    private boolean readEnabled() {
        return lockHelper != null && prefs.getBoolean(KEY_DOUBLE_TAP_TO_LOCK, false);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY_DOUBLE_TAP_TO_LOCK.equals(key)) {
            doubleTapEnabled = readEnabled();
        }
    }

    /** Locks the screen through the lock helper; true when it locked. */
    public final boolean lockScreen() {
        return lockHelper != null && lockHelper.lockScreen();
    }
}
