package app.launcher;

import java.util.concurrent.CountDownLatch;

/**
 * Counts down its single latch on completion, result or error, so a waiter is released whichever
 * arrives first.
 */
public final class BlockingCallback implements ResultListener, CompletionListener, ErrorListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onComplete() {
        this.latch.countDown();
    }

    @Override
    public final void onResult(Object obj) {
        this.latch.countDown();
    }

    @Override
    public final void onError(Exception exc) {
        this.latch.countDown();
    }
}
