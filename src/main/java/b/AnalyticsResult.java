package b;

/**
 * The failed outcome of an analytics data request (CallbackFunction kind 13 picks the dialog's message by its code and
 * logs the unexpected ones).
 */
public final class AnalyticsResult extends Exception {
    public final Status status;

    public AnalyticsResult(Status status) {
        super("Analytics request failed: " + status.code);
        this.status = status;
    }

    /** The request's status as the server answered it. */
    public static final class Status {
        public final Code code;

        public Status(Code code) {
            this.code = code;
        }
    }

    /** Status codes; kind 13 tells CLOCK_NOT_IN_SYNC (4) and NOTHING_PROCESSED (5) apart from the rest. */
    public enum Code {
        OK, FAILED, UNAUTHORIZED, NOT_FOUND, CLOCK_NOT_IN_SYNC, NOTHING_PROCESSED
    }
}
