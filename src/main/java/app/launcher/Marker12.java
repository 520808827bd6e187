/*
 * Declares an empty marker interface with no methods.
 */
package app.launcher;

public interface Marker12 {
}
