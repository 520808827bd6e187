package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's key/value helper, which no registry serves.
 */
public final class KeyValueUtil {
    private KeyValueUtil() {
    }

    /** The value trimmed and cut to at most maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String value) {
        if (value != null) {
            value = value.trim();
            if (value.length() > maxLength) {
                value = value.substring(0, maxLength);
            }
        }
        return value;
    }
}
