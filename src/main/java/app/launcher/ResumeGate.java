/*
 * Drives one shared LifecycleRegistry from counts of started and resumed activities, sending
 * ON_START and ON_RESUME on each count's first rise and ON_PAUSE or ON_STOP only once a count is
 * back at zero. The two flags pair the events: ON_PAUSE resets firstResume so the next resume
 * sends ON_RESUME again, and ON_STOP resets firstPause so the next start sends ON_START again.
 */
package app.launcher;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ResumeGate implements LifecycleOwner {

    public static final ResumeGate instance = new ResumeGate();
    public int startCount;
    public int resumeCount;
    public Handler handler;
    public boolean firstResume = true;
    public boolean firstPause = true;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final PostLayoutRunnable pauseTask = new PostLayoutRunnable(5, this);
    public final ResumeObserver lifecycleObserver = new ResumeObserver(this);

    public final void onStart() {
        // Only a rise from 0 to 1 acts; a second resumed activity makes the count 2 and changes
        // nothing.
        if (++resumeCount == 1) {
            if (firstResume) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                firstResume = false;
                return;
            }
            // ON_RESUME is still in effect here, so a pause waiting in pauseTask is dropped
            // instead of running.
            handler.removeCallbacks(pauseTask);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
    /** An activity started: the first start after a stop moves the process to ON_START. */
    public final void activityStarted() {
        if (++startCount == 1 && firstPause) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            firstPause = false;
        }
    }

    /** The delayed pause (pauseTask): ON_PAUSE once no activity is resumed. */
    public final void dispatchPauseIfNeeded() {
        if (resumeCount == 0) {
            firstResume = true;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    /** ON_STOP once no activity is started and the pause was sent. */
    public final void dispatchStopIfNeeded() {
        // firstResume is true only while no ON_RESUME is in effect, so ON_STOP never comes before
        // ON_PAUSE.
        if (startCount == 0 && firstResume) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            firstPause = true;
        }
    }
}
