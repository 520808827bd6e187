package app.launcher;

/**
 * The key a LoadRequest loads; no file calls a member through it, or implements it.
 */
public interface LoadKey {
}
