package app.launcher;

/**
 * Told by NotificationDotsController of media state changes and of each package's notification
 * batch (immediate when all batches are re-sent at once), and offered inline replies
 * (LauncherClickHandler asks each listener until one handles it).
 */
public interface DotsListener {
    void onDotsChanged(DotsChangeEvent event);

    void onDotsUpdated(PackageKey key, NotificationBatch batch, boolean immediate);

    /** Offered a notification's inline reply (with its text, or null); true when this listener handled it. */
    boolean onSearchQuery(DialogOwner reply, CharSequence text);
}
