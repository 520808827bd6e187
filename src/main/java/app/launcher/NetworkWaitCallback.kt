package app.launcher

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting continuation on the given looper once a network with internet access is
 * available, and unregisters itself.
 */
class NetworkWaitCallback(
    private val client: ApiClient,
    private val looper: Looper,
    private val continuation: CancellableContinuation<Unit>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        Handler(looper).post {
            if (continuation.isActive) {
                client.connectivityManager.unregisterNetworkCallback(this)
                continuation.resume(Unit)
            }
        }
    }
}
