/*
 * Marker interface with no members to implement.
 */
package app.launcher;

public interface Marker6 {}
