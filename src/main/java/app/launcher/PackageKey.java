package app.launcher;

import android.os.UserHandle;

/**
 * A package under one user profile: the same package installed in two profiles gives two keys.
 * Compared by value, so it serves as a map key.
 */
public final class PackageKey {
    public final String packageName;
    public final UserHandle user;

    public PackageKey(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageKey)) {
            return false;
        }
        PackageKey key = (PackageKey) other;
        return CoroutineUtils.areEqual(packageName, key.packageName) && CoroutineUtils.areEqual(user, key.user);
    }

    @Override
    public int hashCode() {
        return (packageName == null ? 0 : packageName.hashCode()) * 31 + (user == null ? 0 : user.hashCode());
    }

    @Override
    public String toString() {
        return "PackageKey(packageName=" + packageName + ", user=" + user + ")";
    }
}
