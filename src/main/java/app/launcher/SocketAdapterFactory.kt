package app.launcher

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket
import org.conscrypt.Conscrypt

/**
 * The factory a [DeferredSocketAdapter] asks once it meets a socket: kind 0 (AlpnSocketAdapter2.factory) takes
 * BouncyCastle's JSSE sockets, where that provider is present, and makes an [AlpnSocketAdapter2] for them; kind 1
 * (ConscryptPlatform.protocolConfig) takes Conscrypt's sockets, where Conscrypt is present, and makes a [ConscryptPlatform].
 */
class SocketAdapterFactory(@JvmField val kind: Int) : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        if (kind == 1) {
            okhttp3.internal.platform.ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
        } else {
            BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket
        }

    override fun create(sslSocket: SSLSocket): SocketAdapter =
        if (kind == 1) ConscryptPlatform() else AlpnSocketAdapter2()
}
