/*
 * Holds one app-open record as a package key, a timestamp and an int type. Two records are equal
 * only when all three fields match, and the printed form shows the type as a name from
 * Utils.getTriggerName.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenEvent {
    public final PackageKey packageUser;
    public final long timestamp;
    public final int type;

    public AppOpenEvent(PackageKey packageUser, long timestamp, int type) {
        this.packageUser = packageUser;
        this.timestamp = timestamp;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppOpenEvent)) {
            return false;
        }
        AppOpenEvent appOpenEvent = (AppOpenEvent) other;
        if (!Intrinsics.areEqual(this.packageUser, appOpenEvent.packageUser)) {
            return false;
        }
        if (this.timestamp != appOpenEvent.timestamp) {
            return false;
        }
        return this.type == appOpenEvent.type;
    }

    @Override
    public final int hashCode() {
        // The hashes are combined as (packageUser hash * 31 + timestamp hash) * 31 + type hash, so
        // records that are equal also hash alike. A null packageUser makes this throw
        // NullPointerException.
        return Integer.hashCode(this.type) + (((this.packageUser.hashCode() * 31) + Long.hashCode(this.timestamp)) * 31);
    }

    @Override
    public final String toString() {
        return "AppOpenEvent(packageUser=" + this.packageUser + ", timestamp=" + this.timestamp + ", type=" + Utils.getTriggerName(this.type) + ")";
    }
}
