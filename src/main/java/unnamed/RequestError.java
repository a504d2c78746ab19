/*
 * Checked exception that pairs an int status code with the underlying cause.
 */
package unnamed;

/**
 * 请求失败：状态码与原因
 */
public class RequestError extends Exception {
	public final int statusCode;

	public RequestError(int statusCode, Throwable cause) {
		super(cause);
		this.statusCode = statusCode;
	}
}
