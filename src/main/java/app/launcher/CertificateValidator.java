/*
 * Declares a single hook that takes an X.509 certificate and returns one.
 */
package app.launcher;

import java.security.cert.X509Certificate;

public interface CertificateValidator {
    X509Certificate validateCertificate(X509Certificate cert);
}
