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
     * Appends value and suffix to the builder and returns its text.
     */
    public static String join(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
