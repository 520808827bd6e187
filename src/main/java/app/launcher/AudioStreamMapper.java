package app.launcher;

/**
 * One more catch-all of static helpers (its bind is MathUtils.invoke, README); members are added
 * as files that call them come in.
 */
public final class AudioStreamMapper {
    private AudioStreamMapper() {
    }

    /**
     * A value that the caller's branches don't handle: always throws.
     */
    public static void rejectValue(Object value) {
        throw new IllegalArgumentException("Unexpected value: " + value);
    }

    /**
     * The step an iterator takes for its state (1 = value ready, 3 = exhausted, other = not computed
     * yet): 0 keeps the ready value, 2 reports the end, 1 computes the next value.
     */
    public static int nextStepFor(int state) {
        switch (state) {
            case 1:
                return 0;
            case 3:
                return 2;
            default:
                return 1;
        }
    }
}
