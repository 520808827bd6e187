package app.launcher;

import android.net.ConnectivityManager;
import android.net.Network;

/** Network callback of a {@link NetworkMonitor} (kind 1): a network gained or lost re-judges internet access. */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public NetworkCallbackImpl(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        NetworkMonitor.updateConnectivity((NetworkMonitor) owner, network, true);
    }

    @Override
    public void onLost(Network network) {
        NetworkMonitor.updateConnectivity((NetworkMonitor) owner, network, false);
    }
}
