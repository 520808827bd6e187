/*
 * Checks billing result handling and the offer states. acknowledge wraps a no-op caller
 * continuation in a CancellableContinuationImpl, passes it to ZeroStateHandler as the
 * acknowledgement listener and reads the result at once. This works because the handler resumes
 * the continuation synchronously, so getResult returns the Boolean instead of a suspension marker.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.android.billingclient.api.BillingResult;
import java.util.UUID;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import org.junit.Test;

public class BillingStateTest {

    private static Object acknowledge(BillingResult result) {
        // Only its context is used; any resume reaching it is ignored.
        Continuation<Boolean> caller = new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
            }
        };
        // Created in resume mode 1 around the caller; initCancellability is called before the
        // handler sees the continuation.
        CancellableContinuationImpl<Boolean> continuation = new CancellableContinuationImpl<>(caller, 1);
        continuation.initCancellability();
        new ZeroStateHandler(continuation).onAcknowledgePurchaseResponse(result);
        return continuation.getResult();
    }

    @Test
    public void acknowledgementSucceedsOnlyOnResponseCodeZero() {
        // Unpaid billing (unavailable) leaves the purchase unacknowledged.
        assertEquals(Boolean.FALSE, acknowledge(BillingResult.newBuilder().build()));
        // Only response code 0 yields true; the builder's default code yields false.
        assertEquals(Boolean.TRUE, acknowledge(BillingResult.newBuilder().setResponseCode(0).build()));
    }

    @Test
    public void notReadyAndUnloadableStatesShowNoOffersAndCompareByUserData() {
        AccountInfo user = new AccountInfo(UUID.randomUUID(), null, "a", null, new AccountInfo.State(false), 1);
        assertNull(new NotReadyOffers(user).getOffers());
        assertNull(new CannotLoadPurchaseDetails(user).getOffers());
        assertEquals(new NotReadyOffers(user), new NotReadyOffers(user));
        // Equality follows the user data: the same user compares equal and a null user does not,
        // and the two state types never equal each other even with the same user.
        assertNotEquals(new NotReadyOffers(user), new NotReadyOffers(null));
        assertNotEquals(new NotReadyOffers(user), new CannotLoadPurchaseDetails(user));
    }
}
