package app.launcher

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptPlatform : TlsPlatform {
    companion object {
        @JvmField
        val protocolSupport = ProtocolSupport(16, 0)

        @JvmField
        val protocolConfig = ProtocolConfig(1)
    }


    override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Non-Conscrypt sockets are left unchanged, with no session tickets or application
        // protocols set.
        val supported = isConscryptSocket(sslSocket)
        if (supported) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val protocolPreference = ProtocolPreference.DEFAULT
            // Advertises the given protocols by name, in list order, for negotiation on this
            // socket.
            Conscrypt.setApplicationProtocols(
                sslSocket, ProtocolSupport.toProtocolNames(protocols).toTypedArray())
        }
    }

    override fun isSupported() = ConscryptAvailability.isAvailable

    /**
     * Non-Conscrypt sockets report null, the same as no negotiated protocol.
     */
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        if (isConscryptSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun isConscryptSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }
}
