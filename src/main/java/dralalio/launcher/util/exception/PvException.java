package dralalio.launcher.util.exception;

/**
 * Thrown when purchase verification fails; {@code errorType} tells the kind of failure (2 = the
 * device clock is wrong, 12 = a collection entry had nothing to verify), {@code purchaseState}
 * whether the purchase itself went through and {@code info} what was being verified.
 */
public class PvException extends RuntimeException {
    public final int errorType;
    public final PurchaseState purchaseState;
    public final Info info;

    public PvException(int errorType, PurchaseState purchaseState, Info info, Throwable cause) {
        super("Purchase verification failure " + errorType, cause);
        this.errorType = errorType;
        this.purchaseState = purchaseState;
        this.info = info;
    }

    /** A failure verifying {@code subject} after the purchase went through (CollectionVerifyLoop). */
    public PvException(int errorType, Object subject, Throwable cause) {
        this(errorType, new PurchaseState(true), new Info(String.valueOf(subject)), cause);
    }

    /** Whether the purchase completed before verification failed. */
    public static final class PurchaseState {
        public final boolean completed;

        public PurchaseState(boolean completed) {
            this.completed = completed;
        }

        public final boolean isCompleted() {
            return completed;
        }
    }

    /** What was being verified, as the error mail's details line shows it. */
    public static final class Info {
        public final String details;

        public Info(String details) {
            this.details = details;
        }

        public final String getDetails() {
            return details;
        }
    }
}
