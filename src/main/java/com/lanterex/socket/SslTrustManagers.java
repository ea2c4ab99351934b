package com.lanterex.socket;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * The trust managers of the platform's default trust store, for SocketClient's TLS context.
 */
final class SslTrustManagers
{
	private SslTrustManagers()
	{
	}

	static TrustManager[] createTrustManagers() throws NoSuchAlgorithmException, KeyManagementException
	{
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		try
		{
			factory.init((KeyStore) null);
		}
		catch(KeyStoreException e)
		{
			throw new KeyManagementException(e);
		}
		return factory.getTrustManagers();
	}
}
