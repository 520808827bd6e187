/*
 * Adapts OkHttp's TLS socket hook to Bouncy Castle JSSE sockets. It accepts only BCSSLSocket
 * instances, writes the ALPN protocol names into their SSL parameters before the handshake, and
 * reads the negotiated protocol back afterwards. Whether the adapter is available depends on
 * BouncyCastlePlatform.isSupported.
 */
package app.launcher

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class AlpnSocketAdapter2 : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        if (matchesSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            // The ALPN list is set on this parameters object, and then the object is assigned back
            // to the socket to apply it.
            val sslParameters = socket.parameters
            val configuredProtocols = Platform.alpnProtocolNames(protocols)
            sslParameters.setApplicationProtocols(configuredProtocols.toTypedArray())
            socket.parameters = sslParameters
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // Callers must pass a socket that matchesSocket accepts, because a socket of any other
        // type makes this cast throw ClassCastException.
        val socket = sslSocket as BCSSLSocket
        val applicationProtocol = socket.applicationProtocol
        // Both null and a value matched by equalsOrEmpty against an empty string give null, which
        // means no protocol was negotiated.
        return if (applicationProtocol == null || CommonUtils.equalsOrEmpty(applicationProtocol, "")) {
            null
        } else {
            applicationProtocol
        }
    }

    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    companion object {
        @JvmField
        val factory = SocketAdapterFactory(0)
    }
}
