/*
 * Immutable text label carrying an integer start and end and an optional integer limit.
 */
package app.launcher;

public final class LabelSpec {
    public final String text;
    public final int start;
    public final int end;
    public final int limit;

    /**
     * Without a limit argument the limit field is set to -1.
     */
    public LabelSpec(int start, int end, String text) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.limit = -1;
    }

    public LabelSpec(int start, int end, int limit, String text) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }
}
