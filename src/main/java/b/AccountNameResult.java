package b;

import app.launcher.AppShortcutInfo;

/**
 * An app shortcut as the shortcut update (CallbackFunction kind 8) compares a stored one with the system's: matched by
 * package, shortcut id (`className`) and user serial, rebuilt when its flags (ShortcutInfo's bits: 1 dynamic, 2 pinned,
 * 32 manifest, 64 disabled, as the Shortcut table stores them) or its version (last change time) differ.
 */
public interface AccountNameResult extends AppShortcutInfo {
    String packageName();

    String className();

    long getSerial();

    int getFlags();

    long getVersion();
}
