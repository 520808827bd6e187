package app.launcher

import android.net.ssl.SSLSockets
import java.io.IOException
import javax.net.ssl.SSLSocket

class AlpnSocketAdapter : SocketAdapter {

    /**
     * ALPN through this adapter requires SDK 14.0 or newer.
     */
    override fun isSupported() = MIN_VERSION.isAtLeast()

    override fun isSupportedSocket(socket: SSLSocket) = SSLSockets.isSupportedSocket(socket)

    /**
     * Session tickets are enabled before the ALPN protocol list is set on the socket parameters.
     */
    override fun configureSocket(socket: SSLSocket, hostname: String, protocols: List<@JvmSuppressWildcards ProtocolSupport>) {
        try {
            PlatformCompat.enableSessionTickets(socket)
            val params = socket.getSSLParameters()
            val names = Platform.Companion.protocolNames(protocols)
            params.setApplicationProtocols(names.toTypedArray<String>())

            socket.setSSLParameters(params)
        } catch (iae: IllegalArgumentException) {
            // Rethrown as IOException so callers treat a platform rejection as a connection
            // failure.
            throw IOException("Android internal error", iae)
        }

    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val proto = socket.getApplicationProtocol()
        // An empty protocol string means none was negotiated and is returned as null.
        return if (proto == null || CommonUtils.equalsOrEmpty(proto, "")) null else proto
    }

    companion object {

        val MIN_VERSION = SdkVersion(14, 0)
    }
}
