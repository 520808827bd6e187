package app.launcher;

import androidx.lifecycle.ReportFragment;

/**
 * ResumeGate's listener on an activity's report fragment (before API 29): the fragment's start and resume count
 * as the activity's, for the process-wide lifecycle.
 */
public final class ResumeObserver implements ReportFragment.ActivityInitializationListener {
    public final ResumeGate gate;

    public ResumeObserver(ResumeGate gate) {
        this.gate = gate;
    }

    @Override
    public void onCreate() {
        // A created activity changes neither count.
    }

    @Override
    public void onStart() {
        gate.activityStarted();
    }

    @Override
    public void onResume() {
        gate.onStart();
    }
}
