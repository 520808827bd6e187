package app.launcher;

/**
 * Joining helpers.
 */
public final class JoinUtils {
    private JoinUtils() {
    }

    /** The parts' strings joined with the separator ("a b c" for " "). */
    public static String concatStrings(Iterable<?> parts, String separator) {
        StringBuilder out = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                if (out.length() > 0) {
                    out.append(separator);
                }
                out.append(part);
            }
        }
        return out.toString();
    }
}
