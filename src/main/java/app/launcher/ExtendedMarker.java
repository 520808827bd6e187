/*
 * Marker interface extending Kotlin's Function type without adding any members.
 */
package app.launcher;

import kotlin.Function;

public interface ExtendedMarker extends Function {
}
