package app.launcher

import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

/**
 * The factory a [DeferredSocketAdapter] asks once it meets a socket: kind 0 (AlpnSocketAdapter2.factory) takes
 * BouncyCastle's JSSE sockets, where that provider is present, and makes an [AlpnSocketAdapter2] for them.
 */
class SocketAdapterFactory(@JvmField val kind: Int) : DeferredSocketAdapter.Factory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

    override fun create(sslSocket: SSLSocket): SocketAdapter = AlpnSocketAdapter2()
}
