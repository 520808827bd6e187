package app.launcher;

/**
 * ConfigHolder2's shared companion; no member is used through it.
 */
public final class ConfigCompanion {
}
