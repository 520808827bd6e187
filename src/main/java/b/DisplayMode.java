package b;

/**
 * How a list of items is shown (EnumSwitchMap3 switches on it): the first mode is the one handled on its own, the
 * others take the default branch. No file names the constants; these are written from the name.
 */
public enum DisplayMode {
    LIST,
    GRID
}
