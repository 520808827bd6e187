/*
 * Immutable pairing of a ConnectionResult with an int resource id. The owner is passed to
 * SchemaDatabase.checkNotNull before it is stored.
 */
package app.launcher;

import com.google.android.gms.common.ConnectionResult;

public final class ResourceReference {
    public final ConnectionResult owner;
    public final int resourceId;

    public ResourceReference(ConnectionResult owner, int resourceId) {
        SchemaDatabase.checkNotNull(owner);
        this.owner = owner;
        this.resourceId = resourceId;
    }
}
