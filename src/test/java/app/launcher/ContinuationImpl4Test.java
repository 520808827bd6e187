/*
 * Resumes a ContinuationImpl4 frame by hand with a plain value, then checks the frame's stored
 * result, its label and the BillingResult it returns. The completion continuation ignores whatever
 * it receives, so the value returned by invokeSuspend is the only output examined.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.android.billingclient.api.BillingResult;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContinuationImpl4Test {
    @Test
    public void resumingMarksTheFrameAndRunsTrackAgainstUnpaidBilling() {
        EventTracker tracker = new EventTracker(RuntimeEnvironment.getApplication(), Collections.<String>emptyList());
        Continuation<Object> completion = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
        ContinuationImpl4 frame = new ContinuationImpl4(tracker, completion);

        // A bare value is passed rather than a failed Result, so the frame takes its success path
        // and records the value in result.
        Object answer = frame.invokeSuspend("resumed");

        assertEquals("resumed", frame.result);
        // Only the sign of label is checked, not its exact value.
        assertTrue(frame.label < 0);
        // Play Billing isn't reachable here: the connection answers BILLING_UNAVAILABLE.
        assertEquals(3, ((BillingResult) answer).getResponseCode());
    }
}
