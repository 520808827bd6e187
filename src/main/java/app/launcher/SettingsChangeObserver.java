/*
 * Observer with two modes: the no-argument constructor counts each change in ChangeCounter, and
 * the int constructor only raises ChangeFlag.
 */
package app.launcher;

import android.database.ContentObserver;

public final class SettingsChangeObserver
extends ContentObserver {
    public final int mode;

    public SettingsChangeObserver() {
        // With no handler, onChange runs directly on the notifying thread.
        super(null);
        this.mode = 1;
    }

    public SettingsChangeObserver(int ignored) {
        super(null);
        this.mode = 0;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (this.mode != 0) {
            ChangeCounter.changeCount.incrementAndGet();
        } else {
            ChangeFlag.changed.set(true);
        }
    }
}
