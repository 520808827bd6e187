package app.launcher;

/**
 * The target type of Utils.assertCast; no file calls a member through it, or implements it.
 */
public interface CastTarget {
}
