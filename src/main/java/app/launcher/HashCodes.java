package app.launcher;

/**
 * Identity hash helpers.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /**
     * The object's identity hash code in hex (not its own hashCode).
     */
    public static String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
