/*
 * Supplies the TLS pieces for an HTTPS client through the single INSTANCE, since the constructor
 * is private. getSSLSocketFactory builds a socket factory whose SSL context verifies server
 * certificates with the trust manager from getTrustManager. getHostnameVerifier hands back the
 * platform default verifier. Checked security exceptions are rethrown as unchecked
 * RuntimeException, so callers need no throws clause.
 */
package cn.syvavan.kuwanapp.http.https;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertificateManageHelper {

    public static final CertificateManageHelper INSTANCE = new CertificateManageHelper();

    private CertificateManageHelper() { }

    /**
     * 获取SSLSocketFactory
     */
    public final SSLSocketFactory getSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // A null key-manager array means no client certificate is presented; only server
            // certificates are checked, using the trust manager built on each call.
            sslContext.init(null, new X509TrustManager[] { this.getTrustManager() }, new SecureRandom());
            SSLSocketFactory ssfFactory = sslContext.getSocketFactory();
            return ssfFactory;
        } catch (Exception e) {
            // Any failure, such as an unsupported protocol name or a failed init, surfaces here as
            // an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取X509TrustManager
     */
    public final X509TrustManager getTrustManager() {
        // Use the platform's default trust store so server certificates are actually verified
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The factory may return several managers; the first X509TrustManager found is used
            // and any others are ignored.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
            // Reached only when the default factory offers no X509 manager at all.
            throw new IllegalStateException("No X509TrustManager available");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取HostnameVerifier
     */
    public final HostnameVerifier getHostnameVerifier() {
        // Returns the JDK's default verifier rather than a custom one, so host names are checked
        // the standard way.
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
