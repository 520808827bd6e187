package dralalio.launcher.util.exception;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/**
 * Thrown when a Play Billing call answers with a result other than OK; {@code result} is that
 * answer (null when there was none).
 */
public class BrException extends Exception {
    public final BillingResult result;

    public BrException(BillingResult result) {
        super(result == null ? "No billing result" : "Billing response code " + result.getResponseCode());
        this.result = result;
    }

    /** Whether the failure is transient (connection, service or network trouble), so a retry may succeed. */
    public boolean isRetryable() {
        if (result == null) {
            return false;
        }
        switch (result.getResponseCode()) {
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ERROR:
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                return true;
            default:
                return false;
        }
    }

    /** Whether the billing service was disconnected, so the connection should be made anew before a retry. */
    public boolean shouldReconnect() {
        return result != null && result.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED;
    }
}
