/*
 * Declares a final subclass of ParentBase that adds no members.
 */
package app.launcher;

public final class EmptySubclass extends ParentBase {
}
