/*
 * An empty interface with no members, so it only tags the types that implement it.
 */
package app.launcher;

public interface MarkerInterface2 {}
