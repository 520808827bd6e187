/*
 * Declares no members, so implementing it adds only this type.
 */
package app.launcher;

public interface MarkerInterface3 {
}
