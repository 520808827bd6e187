package b;

import app.launcher.AppShortcutInfo;

/**
 * An app shortcut as the shortcut update (CallbackFunction kind 8) compares a stored one with the system's: matched by
 * package, shortcut id (`className`) and user serial, rebuilt when its flags (the bits the Shortcut table stores from the
 * system's info: 2 held, 4 pinned, 8 disabled, 16 hidden) or its version (last change time) differ.
 */
public interface AccountNameResult extends AppShortcutInfo {
    String packageName();

    String className();

    long getSerial();

    int getFlags();

    long getVersion();
}
