/*
 * Declares an empty abstract class, usable only as a base type.
 */
package app.launcher;

public abstract class EmptyBase {
}
