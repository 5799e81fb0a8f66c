/*
 * Builds an SSL socket factory whose single trust manager passes every check to the platform's
 * default X509 trust manager. Its hostname verifier defers to HttpsURLConnection's default
 * verifier. createSocketFactory wraps any setup failure in a RuntimeException, and the trust
 * manager's constructor throws IllegalStateException, so setup problems surface when these objects
 * are created.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtil {
    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // A null key manager array means no client certificate is offered, and a new
            // SecureRandom seeds the context.
            sslContext.init(null, createTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static HostnameVerifier createHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // The default verifier is looked up on every call, so a later change to
                // HttpsURLConnection's default takes effect here.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
    }

    public static X509TrustManager createTrustManager() {
        return new SystemTrustManager();
    }

    public static TrustManager[] createTrustManagers() {
        return new TrustManager[]{createTrustManager()};
    }

    /**
     * Checks certificates against the platform's default trust store.
     */
    public static final class SystemTrustManager implements X509TrustManager {
        private final X509TrustManager delegate;

        public SystemTrustManager() {
            try {
                // Initialising with a null KeyStore loads the system's default trusted
                // certificates.
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                X509TrustManager found = null;
                // The first X509TrustManager found is used, because a factory may also return
                // other kinds of TrustManager.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        found = (X509TrustManager) manager;
                        break;
                    }
                }
                if (found == null) {
                    throw new IllegalStateException("No X509TrustManager available");
                }
                delegate = found;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * Each check and the accepted-issuers list go straight to the delegate, which throws
         * CertificateException when it rejects a chain.
         */
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return delegate.getAcceptedIssuers();
        }
    }
}
