package app.launcher;

import dralalio.launcher.R;

/**
 * The Help keyword engine's icon (the help drawable).
 */
public final class HelpIcon {
    public static final int ICON = R.drawable.ic_help_24dp;

    private HelpIcon() {
    }
}
