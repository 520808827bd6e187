/*
 * Adapts OkHttp's TLS setup to sockets made by Conscrypt. Only sockets that Conscrypt recognises
 * are changed: they get session tickets and an ALPN protocol list, and the negotiated protocol is
 * read back from them. Any other socket is left untouched and reports no selected protocol.
 */
package app.launcher

import javax.net.ssl.SSLSocket

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.conscrypt.Conscrypt

class ConscryptPlatform : SocketAdapter {
    companion object {
        @JvmField
        val protocolSupport = this

        @JvmField
        val protocolConfig = SocketAdapterFactory(1)
    }


    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        val supported = matchesSocket(sslSocket)
        if (supported) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val protocolPreference = Platform.Companion
            // OkHttp turns the Protocol values into their ALPN name strings, and Conscrypt needs
            // them as an array.
            Conscrypt.setApplicationProtocols(
                sslSocket, protocolPreference.alpnProtocolNames(protocols).toTypedArray())
        }
    }

    /**
     * Support follows OkHttp's own check for whether Conscrypt is usable.
     */
    override fun isSupported() = okhttp3.internal.platform.ConscryptPlatform.isSupported

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }
}
