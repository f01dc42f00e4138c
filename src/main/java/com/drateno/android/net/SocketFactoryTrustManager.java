/*
 * Delegates client and server certificate checks to the platform's default X509 trust manager,
 * which is looked up anew on each check, so chains are judged against the system CA store. A
 * lookup failure, or a factory that yields no X509 manager, surfaces as a CertificateException,
 * and the TLS handshake treats that as a rejected chain.
 */
package com.drateno.android.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class SocketFactoryTrustManager
        implements X509TrustManager
{
    /**
     * The socket factory this manager belongs to; the checks here do not use it.
     */
    final TrustAllSocketFactory owner;

    SocketFactoryTrustManager(TrustAllSocketFactory owner)
    {
        this.owner = owner;
    }

    @Override
    public final void checkClientTrusted(X509Certificate chain[], String authType)
            throws CertificateException
    {
        systemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate chain[], String authType)
            throws CertificateException
    {
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        return null;
    }

    // Platform default trust manager, so chains are verified against the system CAs.
    private static X509TrustManager systemTrustManager()
            throws CertificateException
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers())
            {
                // The first X509TrustManager in the factory's list is used and any others are
                // skipped.
                if (manager instanceof X509TrustManager)
                    return (X509TrustManager) manager;
            }
        }
        catch (GeneralSecurityException e)
        {
            // Wrapping keeps the checked-exception contract of the trust methods, so a setup
            // failure is reported as a failed certificate check.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager available");
    }
}
