/*
 * Declares a final class with no members, so it carries no state or behaviour.
 */
package app.launcher;

public final class EmptyHolder8 {
}
