package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts settings changes reported by SettingsChangeObserver (its counting mode).
 */
public final class ChangeCounter {
    public static final AtomicInteger changeCount = new AtomicInteger();
}
