package app.launcher;

/**
 * Registry type of the intent helper AppOptionsMenu is built with; no member is called through this type.
 */
public interface IntentHelper {
}
