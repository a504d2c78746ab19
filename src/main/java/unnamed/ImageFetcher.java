/*
 * Thin wrapper that forwards display requests to the shared Universal Image Loader instance; the
 * Context it is given is not kept.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * 把网络图片显示到ImageView上, 由universal-image-loader异步加载并缓存
 * (加载器的配置在MyApplication里全局初始化).
 */
public class ImageFetcher {

	public ImageFetcher(Context context) {
		// 加载器是全局单例, 不需要保存context
	}

	public void displayImage(ImageView imageView, String url) {
		if (TextUtils.isEmpty(url)) return; // 没有图片地址: 保留视图原有的图片
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
	}
}
