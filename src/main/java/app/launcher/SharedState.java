/*
 * Keeps process-wide static state: a lock object, a counter and a flag.
 */
package app.launcher;

public abstract class SharedState {
    public static final Object LOCK = new Object();

    public static int count = 0;
    public static boolean enabled = false;
}
