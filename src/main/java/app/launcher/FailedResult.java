/*
 * Carries the PvException of a failed purchase as a value: two instances are equal when
 * CoroutineUtils.areEqual matches their exceptions, and the hash and text both come from the
 * exception.
 */
package app.launcher;

import dralalio.launcher.util.exception.PvException;

public final class FailedResult extends PurchaseResult {
    public final PvException exception;

    public FailedResult(PvException pvException) {
        this.exception = pvException;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedResult)) {
            return false;
        }
        FailedResult failedResult = (FailedResult) obj;
        return CoroutineUtils.areEqual(this.exception, failedResult.exception);
    }

    @Override
    public final int hashCode() {
        // Dereferences exception directly, so an instance built with null throws
        // NullPointerException here.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(exception=" + this.exception + ")";
    }
}
