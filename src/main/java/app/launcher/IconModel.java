package app.launcher;

/**
 * The app and feed store the registry hands out under this type (FeedStore does the work; callers
 * cast to it). The change notifier tells it apart from other listeners to notify it first.
 */
public interface IconModel {
    /** The stored shortcut and widget items that no feed holds (RecentItemsPruner removes them); reads the database. */
    java.util.List<launcher.PackageInfoBase> getUnusedItems();
}
