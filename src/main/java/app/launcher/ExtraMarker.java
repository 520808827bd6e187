/*
 * Interface with no methods, so implementing it only marks a type.
 */
package app.launcher;

public interface ExtraMarker {
}
