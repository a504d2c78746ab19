/*
 * Subclasses receive either an ApiResponse or a RequestError with a message.
 */
package unnamed;

/**
 * 请求回调
 */
public abstract class JsonResponseHandler {
	public abstract void onSuccess(ApiResponse response);

	public abstract void onFailure(RequestError error, String errMsg);
}
