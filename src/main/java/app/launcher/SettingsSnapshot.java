package app.launcher;

import android.os.UserHandle;

import java.util.Set;

/**
 * The state of the launcher's user profiles at one moment (ItemHolderImpl.getSettings): which of them are paused (work
 * profile in quiet mode), so a refresh can leave their apps as stored.
 */
public final class SettingsSnapshot {
    public final Set<UserHandle> quietUsers;

    public SettingsSnapshot(Set<UserHandle> quietUsers) {
        this.quietUsers = quietUsers;
    }

    public boolean isQuiet(UserHandle user) {
        return this.quietUsers.contains(user);
    }
}
