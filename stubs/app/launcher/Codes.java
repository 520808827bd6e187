package app.launcher;

/**
 * Stand-in for the in-app billing service's response codes, which no registry serves.
 */
public final class Codes {
    /** BILLING_RESPONSE_RESULT_OK. */
    public static final int VALUE = 0;

    private Codes() {
    }
}
