package app.launcher;

/**
 * A range of chars from start to end, both inclusive (Kotlin's CharProgression with step 1).
 */
public abstract class CharRangeBase {
    public final char start;
    public final char end;

    public CharRangeBase(char start, char end) {
        this.start = start;
        this.end = end;
    }
}
