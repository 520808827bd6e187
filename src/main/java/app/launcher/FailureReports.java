package app.launcher;

/**
 * Raises the failure a serializer reports for a value it cannot handle.
 */
public final class FailureReports {
    private FailureReports() {
    }

    public static void raise(Object value) {
        throw new IllegalArgumentException("Cannot serialize " + value);
    }
}
