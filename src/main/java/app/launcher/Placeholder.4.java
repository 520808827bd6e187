package app.launcher;

/**
 * Empty class with no fields or members.
 */
public final class Placeholder {}
