package app.launcher;

/**
 * FlagDefaults' base; no member is used through it.
 */
public abstract class FlagBase {
}
