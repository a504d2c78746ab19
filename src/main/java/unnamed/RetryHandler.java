/*
 * Keeps the default retry decision and adds a two-second pause before each retry it allows. An
 * interrupt during the pause ends the wait early and the retry still goes ahead.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 重试前等待的请求重试处理
 */
class RetryHandler extends DefaultHttpRequestRetryHandler {

	RetryHandler(int retrys, boolean requestSentRetryEnabled) {
		super(retrys, requestSentRetryEnabled);
	}

	@Override
	public boolean retryRequest(IOException exception, int executionCount,
			HttpContext context) {
		boolean retry = super.retryRequest(exception, executionCount, context);

		if (!retry) {
			return false;
		} else {
			// 重试前等待2秒
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				return retry;
			}
			return true;
		}
	}

}
