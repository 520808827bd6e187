package app.launcher;

/**
 * The answers of the "reset individual icons" dialog.
 */
public enum ResetIconsChoice {
    RESET,
    KEEP,
    ENABLE_ICON_ASSISTANT
}
