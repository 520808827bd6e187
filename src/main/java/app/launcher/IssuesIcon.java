package app.launcher;

import dralalio.launcher.R;

/**
 * The Issues keyword engine's icon (the help drawable).
 */
public final class IssuesIcon {
    public static final int ICON = R.drawable.ic_help_24dp;

    private IssuesIcon() {
    }
}
