package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set once a settings change is reported by SettingsChangeObserver (its flag-setting mode).
 */
public final class ChangeFlag {
    public static final AtomicBoolean changed = new AtomicBoolean();
}
