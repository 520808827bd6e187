/*
 * Marker interface: a Closeable that adds no members of its own.
 */
package app.launcher;

import java.io.Closeable;

public interface ClosableResource extends Closeable {
}
