package app.launcher;

/** Field names a protobuf-lite message lists in its message info (SettingsMessage's text field). */
public final class FieldNames {
    private FieldNames() {
    }

    /** SettingsMessage's text field, as its message info names it. */
    public static final String name = "title";
}
