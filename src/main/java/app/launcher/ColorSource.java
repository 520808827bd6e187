/*
 * Declares an empty abstract base type with no behavior.
 */
package app.launcher;

public abstract class ColorSource {
}
