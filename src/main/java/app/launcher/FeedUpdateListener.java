/*
 * Callback with a single method that receives each FeedUpdate, so a lambda can implement it.
 */
package app.launcher;

public interface FeedUpdateListener {

    void onUpdate(FeedUpdate update);

}
