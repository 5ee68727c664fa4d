/*
 * Validates a server's certificate chain for a hostname through Android's
 * X509TrustManagerExtensions and returns the chain that check yields. Any CertificateException
 * becomes an SSLPeerUnverifiedException, and equality and hashing depend only on the trust
 * manager's identity.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A certificate chain cleaner for Android devices.
 * Uses [X509TrustManagerExtensions] to validate and clean certificate chains.
 *
 * Throws [SSLPeerUnverifiedException] if the certificate chain is invalid.
 */
class AndroidCertificateCleaner(
    val trustManager: X509TrustManager,
    val extensions: X509TrustManagerExtensions,
) : kotlin.jvm.internal.j_2() {

    /**
     * Reference identity matches hashCode's identityHashCode, so equal cleaners always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is AndroidCertificateCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    @Throws(SSLPeerUnverifiedException::class)
    override fun w0(
        hostname: String,
        chain: List<X509Certificate>
    ): List<Certificate> {
        val certificates = chain.toTypedArray()
        try {
            // The auth type is always passed as "RSA", whatever key the certificate holds.
            return extensions.checkServerTrusted(
                certificates, "RSA", hostname
            )
        } catch (ce: CertificateException) {
            // The constructor takes only a message, so initCause keeps the original exception.
            throw SSLPeerUnverifiedException(ce.message).apply {
                initCause(ce)
            }
        }
    }
}
