/*
 * Apache SSLSocketFactory whose sockets come from its own TLS SSLContext. That context is
 * initialised with trust managers built from the given trust store. Layered sockets are checked
 * against the host name before they are returned.
 */
package com.drateno.android.net;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
	
	/**
	 * Field initialisers run after super and before the rest of the constructor, so the context
	 * exists when init is called. A failing getInstance surfaces as the declared
	 * NoSuchAlgorithmException.
	 */
	SSLContext	sslContext	= SSLContext.getInstance("TLS");
	
	public TrustAllSocketFactory(KeyStore truststore)
			throws KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, UnrecoverableKeyException {
		super(truststore);
		
		TrustManagerFactory tmf = TrustManagerFactory
				.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(truststore);
		sslContext.init(null, tmf.getTrustManagers(), null);
	}
	
	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		// The parent's verifier throws an IOException on a host mismatch, so the socket is never
		// returned in that case.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
	
	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket from the same TLS context.
		return sslContext.getSocketFactory().createSocket();
	}
}
