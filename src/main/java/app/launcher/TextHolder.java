package app.launcher;

/**
 * A searched text (WordMatch reads its value).
 */
public final class TextHolder {
    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
