/*
 * Declares an empty interface with no methods.
 */
package app.launcher;

public interface Tagged4 {
}
