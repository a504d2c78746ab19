/*
 * Carries the decoded response body; the field is typed Object, but this constructor only stores a
 * String.
 */
package unnamed;

/**
 * 服务器返回的内容
 */
public class ApiResponse {
	public final Object content;

	public ApiResponse(String content) {
		this.content = content;
	}
}
