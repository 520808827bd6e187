/*
 * Links the billing client's acknowledge-purchase callback to a suspended coroutine. When the
 * response arrives, it resumes the stored continuation with true if the response code is 0 and
 * false for any other code.
 */
package app.launcher;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ZeroStateHandler implements AcknowledgePurchaseResponseListener {
    public final Continuation $continuation;

    public ZeroStateHandler(CancellableContinuationImpl continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        Result.Companion companion = Result.Companion;
        // The Boolean is passed as a plain success value, so the waiting caller gets a result,
        // never an exception, from this callback.
        this.$continuation.resumeWith(Boolean.valueOf(result.getResponseCode() == 0));
    }
}
