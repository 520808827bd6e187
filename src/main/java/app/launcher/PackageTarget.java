package app.launcher;

/**
 * A package of one user (the user's serial number) whose activities are to be brought up to date;
 * compared by value, as targets are collected in a set.
 */
public final class PackageTarget {
    public final String packageName;
    public final long userId;

    public PackageTarget(String packageName, long userId) {
        this.packageName = packageName;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageTarget)) {
            return false;
        }
        PackageTarget target = (PackageTarget) other;
        return userId == target.userId && packageName.equals(target.packageName);
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + Long.hashCode(userId);
    }

    @Override
    public String toString() {
        return "PackageTarget(packageName=" + packageName + ", userId=" + userId + ")";
    }
}
