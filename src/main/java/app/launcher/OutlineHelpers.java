package app.launcher;

/**
 * Static helpers R8 outlined from several classes: a step of a 31-multiplier hash chain and a
 * message built from text and numbers.
 */
public final class OutlineHelpers {
    private OutlineHelpers() {
    }

    /** Adds the string's hash (0 for null) to the running hash and multiplies by the factor. */
    public static int hashStep(String value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static StringBuilder concat(String a, int b, String c, int d) {
        return new StringBuilder(a).append(b).append(c).append(d);
    }
}
