package app.launcher;

/**
 * The dependencies the launcher's items are built with, resolved from the registry; its members
 * (QuickAction reads `context` and `itemHolder`) come with the files that use them.
 */
public class DatabaseDependencies {
    /** The application context items load their labels and icons with. */
    public final android.content.Context context;
    /** The user-profile holder (ItemHolderImpl) items key their packages to. */
    public final Object itemHolder;

    public DatabaseDependencies(android.content.Context context, Object itemHolder) {
        this.context = context;
        this.itemHolder = itemHolder;
    }
}
