/*
 * Declares an empty final class that has no members.
 */
package app.launcher;

public final class EmptyHolder4 {
}
