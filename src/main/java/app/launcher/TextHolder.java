package app.launcher;

/**
 * A searched text (WordMatch reads its value).
 */
public final class TextHolder {
    public final String value;
    /** The text as shown (an icon pack's drawable name, ShortcutRestoreHelper's icon search); value is its search form. */
    public final String label;

    public TextHolder(String value) {
        this.value = value;
        this.label = value;
    }

    public TextHolder(String label, String value) {
        this.value = value;
        this.label = label;
    }

    /** The searched text (ShortcutRestoreHelper looks the query up in it): the value. */
    public String getText() {
        return value;
    }
}
