package app.launcher;

/**
 * What a FeedUpdateListener is given on each update. Has no members: no file reads one yet.
 */
public interface FeedUpdate {
}
