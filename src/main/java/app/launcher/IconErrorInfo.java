package app.launcher;

/**
 * An icon that could not be found; iconName is shown in the error dialog.
 */
public final class IconErrorInfo {
    public final String iconName;

    public IconErrorInfo(String iconName) {
        this.iconName = iconName;
    }
}
