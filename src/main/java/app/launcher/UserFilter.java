package app.launcher;

import android.os.UserHandle;

/**
 * Tells the launcher's own user from its other profiles: any profile other than the launcher's
 * user is a managed (work) profile.
 */
public final class UserFilter {
    public final UserHandle ownUser;

    public UserFilter(UserHandle ownUser) {
        this.ownUser = ownUser;
    }

    public final boolean isManagedUser(UserHandle user) {
        return !ownUser.equals(user);
    }
}
