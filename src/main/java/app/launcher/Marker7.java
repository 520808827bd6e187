/*
 * Declares an empty interface that has no methods to implement.
 */
package app.launcher;

public interface Marker7 {
}
