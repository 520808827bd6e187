/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.launcher;

public interface Tag {}
