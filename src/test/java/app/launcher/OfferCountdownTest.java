/*
 * Checks the offer countdown's label text and the helper that sets a view's bottom padding.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferCountdownTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TextView label = new TextView(context);

    /**
     * Starts a countdown ending millisLeft from now and runs it inside runBlocking for at most 300
     * ms. withTimeoutOrNull then cancels it, leaving the label with the last text written.
     */
    private void runFor(long millisLeft) throws InterruptedException {
        OfferCountdown countdown = new OfferCountdown(System.currentTimeMillis() + millisLeft,
                () -> context, new OfferCountdownBinding(label));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                TimeoutKt.withTimeoutOrNull(300L, (s, c2) -> countdown.countdown((Continuation) c2), c));
    }

    @Test
    public void anEndedOfferShowsZeroAndStops() throws InterruptedException {
        // An offer that ended five seconds ago must show all zeros.
        runFor(-5000L);
        assertEquals("Offer ends in 00:00:00", label.getText().toString());
    }

    @Test
    public void daysShowApartOnlyAboveThree() throws InterruptedException {
        long hour = 3600_000L;
        // 5 days, 2 hours and 30 s, which is over three days, shows as 5d 02:00:30. The seconds
        // may already read 29 once the run has begun, so the pattern accepts both.
        runFor(5 * 24 * hour + 2 * hour + 30_000L);
        assertTrue(label.getText().toString(), label.getText().toString().matches("Offer ends in 5d 02:00:(29|30)"));
        // 2 days and 5 hours is not over three days, so the days fold into hours: 2 × 24 + 5 = 53.
        runFor(2 * 24 * hour + 5 * hour + 30_000L);
        assertTrue(label.getText().toString(), label.getText().toString().matches("Offer ends in 53:00:(29|30)"));
    }

    @Test
    public void bottomPaddingIsInsetPlusInitialPadding() {
        View view = new View(context);
        view.setPadding(1, 2, 3, 99);
        // Applied twice with the same values to show it does not add up: bottom = 16 + 48 = 64
        // both times. The view's own bottom padding of 99 is replaced.
        BottomPaddingApplier.INSTANCE.invoke(view, Insets.of(0, 0, 0, 16), new Rect(0, 0, 0, 48), new Rect());
        BottomPaddingApplier.INSTANCE.invoke(view, Insets.of(0, 0, 0, 16), new Rect(0, 0, 0, 48), new Rect());
        assertEquals(64, view.getPaddingBottom());
        // Top padding must be left as it was.
        assertEquals(2, view.getPaddingTop());
    }
}
