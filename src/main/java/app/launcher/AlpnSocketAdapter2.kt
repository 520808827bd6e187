package app.launcher

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class AlpnSocketAdapter2 : TlsSocketAdapter {

    override fun isApplicable(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        // Sockets from any other provider are left unchanged.
        if (isApplicable(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val sslParameters = socket.parameters
            // The protocol list is passed through the platform helper before being set as ALPN
            // values.
            val configuredProtocols = PlatformHelpers.configure(protocols)
            sslParameters.setApplicationProtocols(configuredProtocols.toTypedArray())
            // The parameters are written back so the socket applies the new protocol list.
            socket.parameters = sslParameters
        }
    }

    override fun selectedProtocol(sslSocket: SSLSocket): String? {
        val socket = sslSocket as BCSSLSocket
        val applicationProtocol = socket.applicationProtocol
        // A null or empty negotiated protocol is reported as null, meaning none was selected.
        return if (applicationProtocol == null || StringUtils.isEmpty(applicationProtocol, "")) {
            null
        } else {
            applicationProtocol
        }
    }

    override fun isSupported(): Boolean {
        return BcProviderCheck.instance.isAvailable()
    }

    companion object {
        @JvmField
        val factory = SocketAdapterFactory(0)
    }
}
