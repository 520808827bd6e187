/*
 * Copies a source's first and label fields, casting them to PairItem and String.
 */
package app.launcher;

public final class PairHolder {
    public final PairItem first;
    public final String label;

    public PairHolder(PairSource source) {
        this.first = (PairItem) source.first;
        this.label = (String) source.label;
    }
}
