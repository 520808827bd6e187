/*
 * Activity callbacks that keep the counters of a shared ResumeGate up to date and drive its
 * lifecycle registry. Each created activity gets its own LifecycleInjector. The last pause
 * schedules a delayed task, and the last stop sends ON_STOP.
 */
package app.launcher;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleAdapter {
    final ResumeGate resumeGate;

    public ProcessLifecycleCallbacks(ResumeGate resumeGate) {
        this.resumeGate = resumeGate;
    }


    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.registerActivityLifecycleCallbacks(new LifecycleInjector(this.resumeGate));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Below API 29 the observer is attached through the ReportFragment that the lifecycle
        // library adds under this tag. If that fragment is missing, the call throws a
        // NullPointerException.
        if (Build.VERSION.SDK_INT < 29) {
            ((ReportFragment) activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).setProcessListener(this.resumeGate.lifecycleObserver);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ResumeGate resumeGate = this.resumeGate;
        int i = resumeGate.resumeCount - 1;
        resumeGate.resumeCount = i;
        // When the count reaches zero, pauseTask is posted 700 ms later on the gate's handler
        // instead of running at once.
        if (i == 0) {
            resumeGate.handler.postDelayed(resumeGate.pauseTask, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ResumeGate resumeGate = this.resumeGate;
        int i = resumeGate.startCount - 1;
        resumeGate.startCount = i;
        // ON_STOP is sent only when both conditions hold: no activities are still started, and
        // firstResume is set.
        if (i == 0 && resumeGate.firstResume) {
            resumeGate.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            resumeGate.firstPause = true;
        }
    }
}
