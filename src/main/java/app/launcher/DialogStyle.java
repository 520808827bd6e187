package app.launcher;

/** How a dialog shown through InfoDialogs.showDialog is styled; only the default style is used. */
public enum DialogStyle {
    DEFAULT
}
