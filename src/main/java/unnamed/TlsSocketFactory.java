/*
 * Apache HttpClient socket factory that makes TLS sockets. They come from an SSLContext built
 * lazily with no key managers and a DefaultTrustManager over the default trust store.
 * connectSocket takes the given socket or a new unconnected one, binds it locally if asked,
 * connects with the connection timeout from params, then applies the read timeout. The layered
 * createSocket wraps an existing socket instead. equals and hashCode depend only on the class, so
 * all instances compare equal.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {

	private SSLContext sslContext = null;

	/**
	 * Every failure from getInstance, init or the trust manager becomes an IOException that
	 * carries only the message, not the cause.
	 */
	private static SSLContext createSslContext() throws IOException {
		try {
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new DefaultTrustManager(null) }, null);
			return context;
		}catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	/**
	 * Built on first use per instance and reused afterwards; there is no locking.
	 */
	private SSLContext getSslContext() throws IOException {
		if (sslContext == null) {
			sslContext = createSslContext();
		}
		return sslContext;
	}

	@Override
	public Socket connectSocket(Socket sock, String host, int port,
			InetAddress localAddress, int localPort, HttpParams params)
	throws IOException {

		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		// A supplied socket must be an SSLSocket, or the cast throws ClassCastException.
		SSLSocket sslsock = (SSLSocket)((sock != null) ? sock : createSocket());

		// Binds only when a local address or a positive port is given; for example, a null address
		// with port 8080 binds the wildcard address on 8080.
		if ((localAddress != null) || (localPort > 0)) {
			// we need to bind explicitly
			if (localPort < 0) {
				localPort = 0; // indicates "any"
			}

			InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
			sslsock.bind(isa);
		}

		// A connection timeout of 0 waits without limit, per java.net.Socket.
		sslsock.connect(remoteAddress, connTimeout);
		// The read timeout is set after connect, so it governs only later reads.
		sslsock.setSoTimeout(soTimeout);
		return sslsock;
	}

	@Override
	public Socket createSocket() throws IOException {
		return getSslContext().getSocketFactory().createSocket();
	}

	@Override
	public boolean isSecure(Socket sock) {
		// Reports true for every socket, since this factory makes only TLS sockets.
		return true;
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket, using host and port for the TLS session;
		// autoClose decides whether closing the TLS socket closes the underlying one.
		return getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);
	}

	@Override
	public boolean equals(Object o) {
		return ((o != null) && o.getClass().equals(TlsSocketFactory.class));
	}

	@Override
	public int hashCode() {
		return TlsSocketFactory.class.hashCode();
	}
}
