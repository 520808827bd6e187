/*
 * Funnels completion, success and failure callbacks into one single-count latch, so a thread
 * waiting on it wakes after whichever callback fires first.
 */
package app.launcher;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements CompletionListener, SuccessCallback, FailureCallback {
    /**
     * The count starts at one, so any later callback leaves the released latch unchanged.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete() {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }
}
