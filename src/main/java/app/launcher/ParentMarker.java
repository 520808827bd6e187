/*
 * Type-only interface: it declares no methods, so implementing it adds no behaviour.
 */
package app.launcher;

public interface ParentMarker {
}
