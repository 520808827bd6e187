/*
 * Tracks the device's network state for WorkManager constraints, driven by connectivity
 * broadcasts. The initial value from readSystemState and each update in onBroadcastReceive both
 * come from the active network, read through the ConnectivityManager fetched once in the
 * constructor.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.work.Logger;
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class ConnectivityReceiver extends BroadcastReceiverConstraintTracker {

    public final ConnectivityManager connectivityManager;

    public ConnectivityReceiver(Context context, TaskExecutor model) {
        super(context, model);
        this.connectivityManager =
                (ConnectivityManager) getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public final void onBroadcastReceive(Intent intent) {
        String action = intent.getAction();
        // A broadcast with any other action leaves the state unchanged. A matching one re-reads
        // the live network state instead of using the intent extras.
        if (StringUtils.areEqual(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            Logger.get();
            String logTag = Logger.tagWithPrefix("NetworkStateTracker");
            setState(NetworkStateTrackerKt.getActiveNetworkState(connectivityManager));
        }
    }

    @Override
    public final Object readSystemState() {
        return NetworkStateTrackerKt.getActiveNetworkState(connectivityManager);
    }
}
