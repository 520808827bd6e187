package app.launcher;

/**
 * A holder of measurement flag definitions (its flags are public static fields built by FlagFactory).
 */
public interface FlagGroup {
}
