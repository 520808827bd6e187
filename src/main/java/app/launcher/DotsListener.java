package app.launcher;

/**
 * Told by NotificationDotsController of media state changes and of each package's notification
 * batch (immediate when all batches are re-sent at once).
 */
public interface DotsListener {
    void onDotsChanged(DotsChangeEvent event);

    void onDotsUpdated(PackageKey key, NotificationBatch batch, boolean immediate);
}
