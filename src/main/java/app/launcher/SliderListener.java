package app.launcher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * R8's multi-kind listener; kind selects what it does with its target: 15 releases TaskAwaiter's
 * latch when the task completes.
 */
public final class SliderListener implements OnCompleteListener {
    public final int kind;
    public final Object target;

    public SliderListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 15:
                ((CountDownLatch) this.target).countDown();
                return;
            default:
                throw new IllegalStateException("SliderListener kind " + this.kind + " has no action here");
        }
    }
}
