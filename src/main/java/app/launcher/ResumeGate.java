package app.launcher;

import android.os.Handler;

/**
 * Process-wide counter that turns start calls into resume events, emitting ON_RESUME only on the
 * very first one.
 */
public final class ResumeGate implements WidgetBase {

    public static final ResumeGate instance = new ResumeGate();
    public int startCount;
    public int resumeCount;
    public Handler handler;
    public boolean firstResume = true;
    public boolean firstPause = true;
    public final AppLifecycle lifecycleRegistry = new AppLifecycle(this);
    public final PostLayoutRunnable pauseTask = new PostLayoutRunnable(5, this);
    public final ResumeObserver lifecycleObserver = new ResumeObserver(this);

    public final void onStart() {
        // Only the transition from 0 to 1 matters. Later resumes cancel a pending pause task,
        // which requires the handler to be set by then.
        if (++resumeCount == 1) {
            if (firstResume) {
                lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                firstResume = false;
                return;
            }
            handler.removeCallbacks(pauseTask);
        }
    }

    @Override
    public final BaseLifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
