/*
 * Declares an empty final class with no members or constructors.
 */
package app.launcher;

public final class BlankHolder {
}
