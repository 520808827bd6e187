package app.launcher;

/**
 * The billing logger's helper state: its class is read before a warning is checked for the "BillingLogger" tag;
 * {@link #value} is the number of processors its work is sized by.
 */
public final class LogTags {
    public static final int value = Runtime.getRuntime().availableProcessors();

    private LogTags() {
    }
}
