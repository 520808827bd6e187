/*
 * Checks that AndroidCertChainCleaner turns a rejection from X509TrustManagerExtensions into
 * SSLPeerUnverifiedException, with the original CertificateException kept as its cause. The
 * host-aware check on the extensions is overridden to always throw. An empty chain is therefore
 * enough for clean to reach the failure path. A stub trust manager is still needed because the
 * extensions must be built on a manager that has the three-argument method.
 */
package app.launcher;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidCertChainCleanerTest {

    @Test
    public void aRejectedChainBecomesAnUnverifiedPeerWithTheCertificateFailureAsCause() {
        CertificateException rejection = new CertificateException("untrusted");
        TrustManager trustManager = new TrustManager();
        // Overriding the three-argument checkServerTrusted, the one that takes the host name,
        // rejects every chain whatever it holds.
        X509TrustManagerExtensions extensions = new X509TrustManagerExtensions(trustManager) {
            @Override
            public List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host)
                    throws CertificateException {
                throw rejection;
            }
        };
        try {
            new AndroidCertChainCleaner(trustManager, extensions).clean(Collections.emptyList(), "example.com");
            fail("a rejected chain must not be cleaned");
        } catch (SSLPeerUnverifiedException e) {
            // assertSame checks identity, so the cause must be the very exception thrown by the
            // override and not a wrapped copy.
            assertSame(rejection, e.getCause());
        }
    }

    /** A trust manager with the three-argument check that X509TrustManagerExtensions looks up. */
    public static final class TrustManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        /**
         * This method overrides nothing in X509TrustManager. It is matched by name and parameter
         * types, so renaming it or changing its parameters breaks the lookup that the existing
         * comment describes.
         */
        public List<X509Certificate> checkServerTrusted(X509Certificate[] chain, String authType, String host) {
            return Collections.emptyList();
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
