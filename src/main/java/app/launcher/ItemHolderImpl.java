package app.launcher;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/**
 * The user-profile holder the registry hands out under ItemHolder (and Analytics; ItemBuilder and
 * the items take it as LoadCallbacks): the launcher's own user, and the mapping between user
 * handles and the serial numbers items store.
 */
public class ItemHolderImpl implements ItemHolder, Analytics, LoadCallbacks {
    public final UserManager userManager;
    public final UserHandle user;
    public final long userSerial;

    public ItemHolderImpl(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        this.user = Process.myUserHandle();
        this.userSerial = getSerialNumber(this.user);
    }

    /** The serial number stored for a user; -1 when the user is unknown. */
    public long getSerialNumber(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }

    /** The user a stored serial number stands for; null when no such user exists any more. */
    public UserHandle getUserHandle(long serial) {
        return userManager.getUserForSerialNumber(serial);
    }

    /** The profiles of the launcher's user (the user itself and its work profiles). */
    public ArrayList getUsers() {
        return new ArrayList<UserHandle>(userManager.getUserProfiles());
    }

    /** Tells the launcher's own user from its work profiles. */
    public UserFilter getUserFilter() {
        return new UserFilter(user);
    }

    /** Set when the stored items must be loaded again (an upgrade step asks for it). */
    public boolean needsReload;

    public void setNeedsReload(boolean needsReload) {
        this.needsReload = needsReload;
    }

    /** The profiles' state now: which of them are paused (quiet mode, Android 7+). */
    public SettingsSnapshot getSettings() {
        java.util.HashSet<UserHandle> quiet = new java.util.HashSet<>();
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            for (UserHandle handle : userManager.getUserProfiles()) {
                if (userManager.isQuietModeEnabled(handle)) {
                    quiet.add(handle);
                }
            }
        }
        return new SettingsSnapshot(quiet);
    }
}
