/*
 * Runnable whose switching_field picks the work: 0 passes target to FeedHelper.process as an
 * ArrayList with the value 4, and any other value calls refresh on target as a RefreshTask.
 */
package app.launcher;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {
    public final int switching_field;
    public final Object target;
    public final Object terminated;

    public DeferredTask(Object terminated, int i, Object target) {
        this.switching_field = i;
        this.terminated = terminated;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                FeedHelper.process((ArrayList) this.target, 4);
                return;
            // Every non-zero value lands here, so target must then be a RefreshTask or the cast
            // throws.
            default:
                ((RefreshTask) this.target).refresh();
                return;
        }
    }
}
