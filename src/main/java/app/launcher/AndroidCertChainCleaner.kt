/*
 * Adapts the platform's X509TrustManagerExtensions to OkHttp's CertificateChainCleaner. clean()
 * passes the peer chain and hostname to the platform check and returns the trusted path it builds,
 * turning a rejection into SSLPeerUnverifiedException. Equality and hashing use the identity of
 * the wrapped trust manager, so two cleaners over the same manager instance compare equal.
 */
package app.launcher

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

class AndroidCertChainCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {

    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<X509Certificate> {
        @Suppress("UNCHECKED_CAST")
        val asArray = (chain as List<X509Certificate>).toTypedArray()

        // The platform verifies the chain for this host and returns the trusted path.
        return try {
            extensions.checkServerTrusted(asArray, "RSA", hostname)
        } catch (e: CertificateException) {
            // Setting the cause keeps the original certificate failure reachable from the thrown
            // peer-unverified exception.
            SSLPeerUnverifiedException(e.message).apply {
                initCause(e)
            }.let { throw it }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is AndroidCertChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
