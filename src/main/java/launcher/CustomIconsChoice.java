package launcher;

/**
 * What to do with the icons the user customized when an icon pack is applied (IconLoader.applyCustomIcon).
 */
public enum CustomIconsChoice {
    RESET_ALL,
    KEEP_CUSTOM,
    OPEN_ASSISTANT
}
