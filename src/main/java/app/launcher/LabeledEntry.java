package app.launcher;

/** An entry with the label it is shown under (ValueExtractor2 reads the label of a pair's first part). */
public final class LabeledEntry {
    public final CharSequence label;

    public LabeledEntry(CharSequence label) {
        this.label = label;
    }
}
