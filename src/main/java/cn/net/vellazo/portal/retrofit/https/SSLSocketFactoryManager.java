/*
 * Builds TLS socket factories for HTTPS clients in two ways: one trusts through HttpsTrustManager
 * alone, the other trusts only X.509 certificates read from Android raw resources. Both methods
 * catch any exception and return null, so callers must check for null before installing the
 * factory.
 */
package cn.net.vellazo.portal.retrofit.https;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SSLSocketFactoryManager {

    /**
     * 使用 HttpsTrustManager 创建 SSLSocketFactory，失败时返回 null
     */
    public static SSLSocketFactory getSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            HttpsTrustManager httpsTrustManager = new HttpsTrustManager();
            // SSL context 使用TLS
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key-manager array means no client certificate is offered, and the single
            // trust manager decides which server chains are accepted.
            sslContext.init(null, new TrustManager[]{httpsTrustManager}, new SecureRandom());

            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
        return ssfFactory;
    }

    /**
     * 只信任给定的证书，失败时返回 null
     *
     * @param context     context
     * @param certificate 证书资源ID
     * @return
     */
    public static SSLSocketFactory getSSLSocketFactory(Context context, int[] certificate) {
        // This null check sits outside the try, so a missing context throws instead of being
        // turned into a null result.
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        SSLSocketFactory ssfFactory = null;
        try {
            // 证书工厂
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password creates an empty in-memory store, which must
            // happen before any entry is set.
            keyStore.load(null, null);

            // 证书
            for (int i = 0; i < certificate.length; ++i) {
                InputStream in = context.getResources().openRawResource(certificate[i]);
                // Each certificate is stored under its array index as alias ("0", "1", ...), so
                // aliases never collide. An empty array leaves the store without entries.
                keyStore.setCertificateEntry(String.valueOf(i), certificateFactory.generateCertificate(in));

                if (in != null) {
                    in.close();
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The resulting trust managers accept only chains anchored in the certificates loaded
            // above.
            trustManagerFactory.init(keyStore);

            // 使用TLS
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            return null;
        }

        return ssfFactory;
    }
}
