/*
 * Sends one HTTP POST with a UTF-8 body and caller headers and reduces the outcome to a string.
 * Each call builds its own client with two-minute timeouts, TlsSocketFactory for https and
 * RetryHandler for retries, then shuts its connection manager down in finally, so no connection is
 * reused between calls. The result is the body on 200, the text "403" or "401" for those statuses,
 * and null for any other status or any exception.
 */
package unnamed;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper {
	public static String postRequest(String strURL, String body,
			Hashtable heads) {
		String backMsg = "";

		// 设置连接超时和读取超时时间
		HttpParams httpParameters = new BasicHttpParams();
		// 120000 ms is two minutes, both for connecting and for waiting on socket reads.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 120000);
		HttpConnectionParams.setSoTimeout(httpParameters, 120000);
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192 * 10);
		HttpClientParams.setRedirecting(httpParameters, true);

		// 设置用户代理
		String userAgent = "x-host";
		HttpProtocolParams.setUserAgent(httpParameters, userAgent);

		// 注册http和https协议
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", new TlsSocketFactory(), 443));

		HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(httpParameters, "utf8");
		ClientConnectionManager ccm = new ThreadSafeClientConnManager(
				httpParameters, schemeRegistry);

		DefaultHttpClient httpClient = new DefaultHttpClient(ccm, httpParameters);
		// 设置请求重试处理
		httpClient.setHttpRequestRetryHandler(new RetryHandler(5, false));

		InputStream is = null;
		try {
			HttpPost httppost = new HttpPost(strURL);
			// A null or empty body sends the POST with no entity.
			if (body != null && body.length() > 0) {
				httppost.setEntity(new ByteArrayEntity(body.getBytes("UTF-8")));
			}

			// heads must not be null; a null table throws inside the try and the call returns
			// null.
			Iterator ita = heads.keySet().iterator();
			while (ita.hasNext()) {
				String key = (String) ita.next();
				httppost.addHeader(key, (String) heads.get(key));

			}

			HttpResponse response = httpClient.execute(httppost);
			int status = response.getStatusLine().getStatusCode();
			switch (status) {
			case HttpStatus.SC_OK:
				backMsg = EntityUtils.toString(response.getEntity());
				break;
			case HttpStatus.SC_FORBIDDEN:
				backMsg = "403";
				// abort() releases the connection without reading the body of a rejected response.
				httppost.abort();
				break;
			case HttpStatus.SC_UNAUTHORIZED:
				backMsg = "401";
				httppost.abort();
				break;

			default:
				backMsg = null;
				httppost.abort();
				break;
			}
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				// Shutting down this call's manager closes all its connections.
				httpClient.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return backMsg;
	}
}
