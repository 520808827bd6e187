/*
 * Groups a PrimaryState, a SettingsStore3 and an ExtraState whose references are fixed at
 * construction, with no equality or hashing.
 */
package app.launcher;

public final class TrioHolder {
    public final PrimaryState first;
    public final SettingsStore3 second;
    public final ExtraState third;

    public TrioHolder(PrimaryState first, SettingsStore3 second, ExtraState third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
