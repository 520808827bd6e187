package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Turns connectivity-change broadcasts into network-state updates for the model.
 */
public final class ConnectivityReceiver extends ModelReceiver {

    public final ConnectivityManager connectivityManager;

    public ConnectivityReceiver(Context context, ScreenModel model) {
        super(context, model);
        this.connectivityManager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public final IntentFilter getIntentFilter() {
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public final void onReceive(Intent intent) {
        String action = intent.getAction();
        // Any other action is ignored and dispatches nothing.
        if (StringUtils.areEqual(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            Notifier.getInstance();
            int logTag = NetworkStates.logTag;
            dispatch(NetworkStates.getNetworkState(connectivityManager));
        }
    }

    @Override
    public final Object getState() {
        // Reads the current state the same way the broadcast path does, so both report matching
        // values.
        return NetworkStates.getNetworkState(connectivityManager);
    }
}
