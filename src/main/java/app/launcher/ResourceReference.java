package app.launcher;

public final class ResourceReference {
    public final AccountInfo2 owner;
    public final int resourceId;

    public ResourceReference(AccountInfo2 owner, int resourceId) {
        // The owner goes through checkNotNull before storing; resourceId is stored unchecked.
        SchemaDatabase.checkNotNull(owner);
        this.owner = owner;
        this.resourceId = resourceId;
    }
}
