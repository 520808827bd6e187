/*
 * Supplies an OkHttp socket adapter that sets up ALPN on TLS sockets through the platform
 * SSLSockets API. isSupported limits it to Android at or above MIN_VERSION, and matchesSocket
 * picks the sockets the platform accepts. configureTlsExtensions turns on session tickets and
 * writes the protocol names into the socket's parameters. getSelectedProtocol then reads back what
 * was negotiated.
 */
package app.launcher

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

class AlpnSocketAdapter : SocketAdapter {

    /**
     * ALPN through this adapter requires Android 10 (API 29) or newer, as OkHttp's Android10SocketAdapter.
     */
    override fun isSupported() = Platform.isAndroid && Build.VERSION.SDK_INT >= MIN_VERSION

    override fun matchesSocket(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        try {
            PlatformCompat.enableSessionTickets(socket)
            val params = socket.getSSLParameters()
            val names = Platform.alpnProtocolNames(protocols)
            params.setApplicationProtocols(names.toTypedArray<String>())

            socket.setSSLParameters(params)
        } catch (iae: IllegalArgumentException) {
            // A platform IllegalArgumentException is turned into an IOException, so callers handle
            // it like any other connection failure.
            throw IOException("Android internal error", iae)
        }

    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val proto = socket.getApplicationProtocol()
        // A null or empty protocol both mean nothing was negotiated, and both return null.
        return if (proto == null || CommonUtils.equalsOrEmpty(proto, "")) null else proto
    }

    companion object {

        val MIN_VERSION = Build.VERSION_CODES.Q
    }
}
