package app.launcher;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
    final ResumeGate resumeGate;

    public ProcessLifecycleCallbacks(ResumeGate resumeGate) {
        this.resumeGate = resumeGate;
    }


    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        ActivityInjector.register(activity, new LifecycleInjector(this.resumeGate));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // onActivityPreCreated exists only from API 29 on. On older versions the observer is
        // attached through the report fragment, which must already be added to the activity.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.flag;
            ((LifecycleReportFragment) activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).lifecycleObserver = this.resumeGate.lifecycleObserver;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ResumeGate resumeGate = this.resumeGate;
        int i = resumeGate.resumeCount - 1;
        resumeGate.resumeCount = i;
        if (i == 0) {
            // When the last resumed activity pauses, the pause handling is deferred by 700 ms
            // instead of running at once.
            resumeGate.handler.postDelayed(resumeGate.pauseTask, 700L);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ResumeGate resumeGate = this.resumeGate;
        int i = resumeGate.startCount - 1;
        resumeGate.startCount = i;
        // ON_STOP is dispatched only when no activity remains started and a resume has already
        // occurred. firstPause is then set.
        if (i == 0 && resumeGate.firstResume) {
            resumeGate.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            resumeGate.firstPause = true;
        }
    }
}
