package app.launcher;

/**
 * Kind of a sheet tile (IconPackSettings passes one as the tile's key to DialogController's
 * showItemsDialog/showEditDialog): a warning, an information or a help row.
 */
public enum DialogIcon {
    WARNING,
    INFO,
    HELP
}
