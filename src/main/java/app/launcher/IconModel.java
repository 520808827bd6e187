package app.launcher;

/**
 * The app and feed store the registry hands out under this type (FeedStore does the work; callers
 * cast to it). The change notifier tells it apart from other listeners to notify it first. No
 * member is called through this type.
 */
public interface IconModel {
}
