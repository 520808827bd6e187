/*
 * Declares no members, so implementing it adds only the type itself.
 */
package app.launcher;

public interface Marker11 {
}
