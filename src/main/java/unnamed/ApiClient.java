/*
 * Wraps one AsyncHttpClient with a 15-second timeout. send posts the parameters to the URL and
 * turns the library's byte-level callbacks into ApiResponse or RequestError calls on the given
 * JsonResponseHandler.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.UnsupportedEncodingException;

/**
 * 网络请求：发送请求，并在主线程把服务器返回的文本或失败原因交给回调
 */
public class ApiClient {
	private final AsyncHttpClient client = new AsyncHttpClient();

	public ApiClient() {
		client.setTimeout(15000);
	}

	public void send(HttpMethod method, String url, ApiParams params, final JsonResponseHandler callback) {
		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				try {
					// A null body becomes an empty string; otherwise the bytes are decoded as
					// UTF-8.
					callback.onSuccess(new ApiResponse(body == null ? "" : new String(body, "UTF-8")));
				} catch (UnsupportedEncodingException e) {
					callback.onFailure(new RequestError(statusCode, e), e.getMessage());
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				// The message is String.valueOf(error), so a null error gives the text "null".
				callback.onFailure(new RequestError(statusCode, error), String.valueOf(error));
			}
		});
	}
}
