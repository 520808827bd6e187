/*
 * Immutable label, description and icon resource id; the constructor takes the label first and the
 * description second.
 */
package app.launcher;

public final class LabelEntry {
    public final String description;
    public final int iconRes;
    public final String label;

    public LabelEntry(String label, String description, int i) {
        this.label = label;
        this.description = description;
        this.iconRes = i;
    }
}
