package app.launcher;

/**
 * The owner an ItemGroup is created for; no file calls a member through it, or implements it.
 */
public interface Owner {
}
