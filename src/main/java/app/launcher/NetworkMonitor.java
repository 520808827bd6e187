/*
 * Tells a Coil network listener whether any network has the internet capability. The constructor
 * registers a callback, built with this monitor, for networks offering that capability.
 * updateConnectivity rescans every known network, using the given state for the one that changed,
 * and pushes the result to the sink. isOnline does the same scan on demand without notifying
 * anyone, and shutdown unregisters the callback.
 */
package app.launcher;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import coil.network.NetworkObserver;

public final class NetworkMonitor implements NetworkObserver
{
    public final ConnectivityManager connectivityManager;
    public final NetworkCallbackImpl networkCallback;
    public final NetworkObserver.Listener stateSink;

    public NetworkMonitor(final ConnectivityManager connectivityManager,
            final NetworkObserver.Listener stateSink)
    {
        this.connectivityManager = connectivityManager;
        this.stateSink = stateSink;
        this.networkCallback = new NetworkCallbackImpl(1, this);
        // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET
        final NetworkRequest networkRequestBuild = new NetworkRequest.Builder().addCapability(12).build();
        // Registration happens in the constructor, so listening starts as soon as the monitor
        // exists and lasts until shutdown is called.
        connectivityManager.registerNetworkCallback(networkRequestBuild, this.networkCallback);
    }
    
    /**
     * Static, with the monitor passed in. The changed network's state is taken from isConnected
     * rather than looked up, so a network passed with false counts as offline even if capabilities
     * are still reported for it.
     */
    public static final void updateConnectivity(final NetworkMonitor networkMonitor,
                                                final Network networkToExclude, final boolean isConnected) {
        final Network[] allNetworks = networkMonitor.connectivityManager.getAllNetworks();
        // Starts false, so with no networks at all the sink is told there is no connection.
        boolean hasInternet = false;
        for (final Network network : allNetworks) {
            boolean haveInternet;
            // the changed network reports the given state instead of its current capabilities
            if (StringUtils.areEqual(network, networkToExclude)) {
                haveInternet = isConnected;
            }
            else {
                final NetworkCapabilities networkCapabilities = networkMonitor.connectivityManager.getNetworkCapabilities(network);
                haveInternet = (networkCapabilities != null && networkCapabilities.hasCapability(12));
            }
            if (haveInternet) {
                hasInternet = true;
                // One network with internet is enough, so the scan stops at the first one found.
                break;
            }
        }
        // The sink stores the state while its image loader is alive, else shuts itself down.
        networkMonitor.stateSink.onConnectivityChange(hasInternet);
    }

    @Override
    public boolean isOnline() {
        final ConnectivityManager connectivityManager = this.connectivityManager;
        final Network[] allNetworks = connectivityManager.getAllNetworks();
        // Nothing is substituted and nothing is sent to the sink here; the answer is only
        // returned.
        boolean any = false;
        for (final Network network : allNetworks) {
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            // A network whose capabilities come back null, for example one already gone, counts as
            // offline.
            final boolean hasInternet = (networkCapabilities != null && networkCapabilities.hasCapability(12));
            if (hasInternet) {
                any = true;
                break;
            }
        }
        return any;
    }
    
    @Override
    public void shutdown() {
        final ConnectivityManager connectivityManager = this.connectivityManager;
        connectivityManager.unregisterNetworkCallback(this.networkCallback);
    }
}
