/*
 * Lists four suggestion choices: disabling battery optimization, enabling auto start, both, or
 * neither.
 */
package app.launcher;

public enum SuggestType {
    SUGGEST_DISABLE_BATTERY_OPTIMIZATION,
    SUGGEST_ENABLE_AUTO_START,
    SUGGEST_BOTH,
    SUGGEST_NONE;
}
