package app.launcher;

/**
 * OkHttp's checks of a header's name and value (private in its Headers): a name is non-empty
 * printable ASCII, a value printable ASCII or tab. A bad value's message leaves out the value of
 * a sensitive header.
 */
public final class HeaderChecks {

    public static void checkName(String name) {
        if (name.length() == 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException(
                        String.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
    }

    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                String message = String.format("Unexpected char %#04x at %d in %s value", (int) c, i, name);
                throw new IllegalArgumentException(isSensitive(name) ? message : message + ": " + value);
            }
        }
    }

    private static boolean isSensitive(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
