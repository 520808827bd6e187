/*
 * Releases a one-count latch when any success, failure or completion callback fires, so a waiting
 * thread wakes on the first outcome; later calls leave the count at zero.
 */
package app.launcher;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback implements SuccessCallback, CompletionListener, FailureCallback {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete() {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }
}
