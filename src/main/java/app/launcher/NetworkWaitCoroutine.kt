/*
 * Suspends the caller until an internet connection exists, returning at once when
 * isInternetAvailable already reports one.
 */
package app.launcher

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ApiClient.waitForInternetConnection() {
    val mainHandler = Looper.getMainLooper()

    if (!isInternetAvailable()) {
        // If we're not connected to the internet, wait until we are:
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()

            // The callback is given the continuation and watches networks with the internet
            // capability.
            val callback = NetworkWaitCallback(this, mainHandler, continuation)
            connectivityManager.registerNetworkCallback(request, callback)

            // On cancellation the callback is unregistered, so it does not stay registered.
            continuation.invokeOnCancellation {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        }
    }
}
