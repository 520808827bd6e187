package app.launcher;

import android.app.Activity;

/**
 * Registered on each activity (API 29 on, ProcessLifecycleCallbacks.onActivityPreCreated): after the activity's own
 * start and resume, counts them in the process-wide ResumeGate.
 */
public final class LifecycleInjector extends ActivityLifecycleAdapter {
    public final ResumeGate gate;

    public LifecycleInjector(ResumeGate gate) {
        this.gate = gate;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        gate.activityStarted();
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        gate.onStart();
    }
}
