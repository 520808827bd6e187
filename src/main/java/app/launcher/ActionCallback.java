/*
 * Declares an empty marker interface extending Kotlin's Function type, adding no members.
 */
package app.launcher;

import kotlin.Function;

public interface ActionCallback extends Function {
}
