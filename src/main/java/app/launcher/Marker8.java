/*
 * Empty marker interface declaring no methods, for types to implement.
 */
package app.launcher;

public interface Marker8 {
}
