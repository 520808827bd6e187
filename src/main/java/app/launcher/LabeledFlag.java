/*
 * Holds a label and an on/off value, where the order of the constructor's arguments decides how
 * toString renders it.
 */
package app.launcher;

public final class LabeledFlag {
    // Which constructor built this flag; only kind 1 formats itself in toString.
    public final int kind;
    public final String label;
    public final boolean enabled;

    public LabeledFlag(final String label, final boolean enabled) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
    }

    public LabeledFlag(final boolean enabled, final String label) {
        this.kind = 0;
        this.enabled = enabled;
        this.label = label;
    }

    @Override  // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 1:
                // For label "wifi" and enabled true, this yields "{wifi}true".
                return "{" + this.label + "}" + this.enabled;
            default:
                // Kind 0 falls back to Object's identity string.
                return super.toString();
        }
    }
}
