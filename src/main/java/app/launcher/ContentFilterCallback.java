/*
 * Callback interface whose single method receives a ContentFilter event.
 */
package app.launcher;

public interface ContentFilterCallback {
    public abstract void onEvent(ContentFilter event);
}
