/*
 * Declares an IconMapper implementation that has no members of its own.
 */
package app.launcher;

public final class PlaceholderIconMapper implements IconMapper {}
