package unnamed;

import com.loopj.android.http.RequestParams;

/**
 * 请求参数（表单参数）
 */
public class ApiParams extends RequestParams {
}
