/*
 * Three icon setup choices: manual replacement, default icons, or the icon assistant.
 */
package app.launcher;

public enum IconSetupMode {
    REPLACE_MANUALLY,
    USE_DEFAULT_ICONS,
    ENABLE_ICON_ASSISTANT
}
