package launcher;

import app.launcher.ResetIconsChoice;

/**
 * What to do with the icons the user customized when an icon pack is applied (IconLoader.applyCustomIcon).
 */
public enum CustomIconsChoice {
    RESET_ALL,
    KEEP_CUSTOM,
    OPEN_ASSISTANT;

    /** The answer the "reset individual icons" sheet (DialogContinuation kind 6) gives, in IconLoader's terms. */
    public static CustomIconsChoice of(ResetIconsChoice choice) {
        switch (choice) {
            case RESET:
                return RESET_ALL;
            case KEEP:
                return KEEP_CUSTOM;
            default:
                return OPEN_ASSISTANT;
        }
    }
}
