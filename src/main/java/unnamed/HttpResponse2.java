package unnamed;

/**
 * 服务器返回的内容
 */
public class HttpResponse2 {
	public final Object content;

	public HttpResponse2(String content) {
		this.content = content;
	}
}
