/*
 * Supplies a Resource on demand through a single get call.
 */
package app.launcher;

public interface Provider {
    Resource get();
}
