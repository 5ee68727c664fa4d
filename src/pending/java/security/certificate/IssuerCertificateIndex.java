/*
 * Indexes CA certificates by subject name and resolves a certificate's issuer by looking up its
 * issuer name. It then tries the certificates stored under that name in insertion order and
 * returns the first whose public key verifies the signature. The constructor builds the map once,
 * and findIssuer only reads it. Equality and hashCode depend solely on the map's contents.
 */
package security.certificate;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import uc.f_2;

public final class IssuerCertificateIndex implements CertificateIssuerResolver {

    public final LinkedHashMap<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        f_2.a1(caCerts, "caCerts");

        LinkedHashMap<X500Principal, Set<X509Certificate>> lookup = new LinkedHashMap<>();

        for (X509Certificate caCert : caCerts) {
            X500Principal principal = caCert.getSubjectX500Principal();
            f_2.Y0(principal, "caCert.subjectX500Principal");

            // CAs that share a subject name go into one insertion-ordered set under that key, so
            // all of them get tried. An identical certificate passed twice is stored once.
            Set<X509Certificate> certificates = lookup.get(principal);
            if (certificates == null) {
                certificates = new LinkedHashSet<>();
                lookup.put(principal, certificates);
            }
            certificates.add(caCert);
        }

        this.certificatesByIssuer = lookup;
    }

    // Returns the CA certificate named as the issuer of cert whose public key verifies its signature, or null.
    @Override
    public X509Certificate findIssuer(X509Certificate cert) {
        f_2.a1(cert, "cert");

        X500Principal issuerPrincipal = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = certificatesByIssuer.get(issuerPrincipal);
        if (candidates == null) {
            return null;
        }

        // Any exception from verify, such as a wrong key or an unsupported algorithm, is ignored
        // and the next candidate is tried. The method returns null when none verifies.
        for (X509Certificate candidate : candidates) {
            boolean verified = false;
            try {
                cert.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception ignored) {
            }

            if (verified) {
                return candidate;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this
                || ((obj instanceof IssuerCertificateIndex) &&
                        f_2.L0(((IssuerCertificateIndex) obj).certificatesByIssuer, this.certificatesByIssuer));
    }

    @Override
    public int hashCode() {
        return certificatesByIssuer.hashCode();
    }
}
